/*
 * Drives the sending side of a Bluetooth data migration. Navigation hands in the target device,
 * which initData stores. lazyInit asks the view model to connect. When the view model reports the
 * connection through lvBackUp, the fragment exports a migration backup and passes the resulting
 * file path back to the view model to send. Progress for each step is written to the on-screen
 * log.
 */
package com.zalrevex.code.ui.exchange

import android.bluetooth.BluetoothDevice
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrevex.code.R
import com.zalrevex.code.work.BackUpWork
import com.zalrevex.lib.base.ext.formatStr

/**
 * [SendDataFragment]迁移数据（移动设备）
 */
class SendDataFragment : BaseDataFragment<SendDataViewModel>() {
    companion object {
        /**
         * Opens this screen from the scan screen, packing the device into the argument bundle that
         * initData reads back.
         */
        fun skip(fragment: Fragment, device: BluetoothDevice) {
            fragment.findNavController().navigate(
                R.id.action_scanBlueFragment_to_sendDataFragment,
                SendDataFragmentArgs.Builder(device).build().toBundle()
            )
        }
    }

    /**
     * Assigned only in initData, so initView and lazyInit must run after it or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBlueDevice: BluetoothDevice

    override fun getViewModel(): SendDataViewModel =
        ViewModelProvider(this)[SendDataViewModel::class.java]

    override fun initData() {
        // 打开ActionBar菜单
        setHasOptionsMenu(true)
        val args = SendDataFragmentArgs.fromBundle(requireArguments())
        mBlueDevice = args.device
    }

    override fun initView() {
        val label = "${mBlueDevice.name}（${mBlueDevice.address}）"
        setLabel(label)
        printLog(formatStr(R.string.change_send_init, label))
    }

    override fun initLiveData() {
        super.initLiveData()
        // Fires once connectBlue has posted true after a successful connect, and the posted value
        // itself is ignored.
        mViewModel.lvBackUp.observe(viewLifecycleOwner, {
            extractionData()
        })
    }

    /**
     * 准备数据
     *
     * 先导出数据，然后发送该文件
     */
    private fun extractionData() {
        printLog(R.string.change_send_backup_data)
        // On success the exported file's absolute path goes to sendFile; on failure the message is
        // only logged and nothing is sent.
        BackUpWork.startBackUp(this, true, functionName = "fBackUpMigrateData", successAction = { tip: String, absPath: String ->
            printLog(tip)
            mViewModel.sendFile(absPath)
        }, failAction = {
            printLog(it)
        })
    }

    override fun lazyInit() {
        super.lazyInit()
        // 开始连接蓝牙
        mViewModel.connectBlue(mBlueDevice)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_exchange_send, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Re-exports and resends over the socket already held, without reconnecting.
            R.id.action_replay -> {
                printLog(R.string.change_send_again)
                extractionData()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun getLabelSuffix(): Int = R.string.change_send_label
}
