/*
 * Lists nearby named Bluetooth devices found by discovery and, on a tap, pairs with the chosen one
 * before moving to the sending screen. A broadcast receiver registered when the view is created
 * and unregistered when it is destroyed drives the list. Discovery start and finish toggle the
 * refresh spinner and the trailing scan-done row, each found device is appended once, and bond
 * changes show or hide loading. Discovery starts on resume when the list is empty and on
 * pull-to-refresh, and it is stopped on pause and before each pairing attempt.
 */
package com.zalrevex.code.ui.exchange

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.base.BaseViewModel4CB
import com.zalrevex.code.databinding.FragmentExchangeScanBlueBinding
import com.zalrevex.code.databinding.FragmentExchangeScanBlueDoneBinding
import com.zalrevex.lib.base.adapter.rv.BaseRecyclerViewAdapter
import com.zalrevex.lib.base.adapter.rv.OnItemClickListener
import com.zalrevex.lib.base.adapter.rv.SimpleItem
import com.zalrevex.lib.base.mvvm.MVVMConfig

class ScanBlueFragment : BaseFragment4CB<BaseViewModel4CB, FragmentExchangeScanBlueBinding>() {
    private var mBluetoothAdapter: BluetoothAdapter? = null
    private val mAdapter = BaseRecyclerViewAdapter()
    private val scanDoneItem =
        SimpleItem<FragmentExchangeScanBlueDoneBinding, Any>(R.layout.fragment_exchange_scan_blue_done)

    override fun createMVVMConfig(): MVVMConfig<BaseViewModel4CB, FragmentExchangeScanBlueBinding> {
        return MVVMConfig(
            R.layout.fragment_exchange_scan_blue, null,
            ViewModelProvider(this).get(BaseViewModel4CB::class.java)
        )
    }

    /**
     * initData runs first so that mBluetoothAdapter is set before the refresh listener or onResume
     * can start discovery.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        val bluetoothManager =
            requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = bluetoothManager.adapter
        if (mBluetoothAdapter == null) {
            // Without an adapter the fragment leaves; startDiscovery and cancelDiscovery do
            // nothing while the adapter is null.
            onBackPressed()
        }
    }

    private fun initView() {
        mDataBinding.rvContent.adapter = mAdapter
    }

    private fun initListener() {
        mDataBinding.srlRefresh.setOnRefreshListener {
            startDiscovery()
        }
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val data = mAdapter.getItem(position) as ScanItem?
                if (data != null) {
                    // Discovery is stopped before pairing or navigation starts.
                    cancelDiscovery()
                    // 跳转到蓝牙交换数据界面
                    bondedDevice(data.blueItem)
                }
            }
        })
        // This is paired with the unregister in onDestroyView, so the two must stay balanced
        // across view re-creation; the filter holds exactly the four actions that handleOnReceive
        // branches on.
        requireContext().registerReceiver(
            blueBroadcastReceiver,
            IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                addAction(BluetoothDevice.ACTION_FOUND)
                addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            }
        )
    }

    private val blueBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                handleOnReceive(intent)
            }
        }
    }

    /**
     * 绑定蓝牙设备
     */
    private fun bondedDevice(device: BluetoothDevice) {
        // Only unbonded devices go through pairing. An already bonded one goes straight to the
        // exchange screen, while a newly created bond is picked up later through
        // ACTION_BOND_STATE_CHANGED in handleBondedStateChanged.
        if (BluetoothDevice.BOND_BONDED != device.bondState) {
            // 请求配对
            try {
                // createBond is called by reflection and its result is only logged; any reflection
                // failure is shown as a toast carrying the exception text.
                XLog.i("蓝牙请求配对结果：" + BluetoothDevice::class.java.getMethod("createBond")
                    .invoke(device))
            } catch (e: Exception) {
                toastInfo(R.string.change_scan_bounded_exception, "$e")
            }
        } else {
            skip2ExchangeData(device)
        }
    }

    /**
     * 跳转到数据交换界面
     */
    private fun skip2ExchangeData(device: BluetoothDevice) {
        SendDataFragment.skip(this, device)
    }

    /**
     * 处理 蓝牙广播监听
     */
    private fun handleOnReceive(intent: Intent): Intent {
        // EXTRA_DEVICE is absent for the discovery start and finish actions, so only the two
        // device branches check it for null.
        val device: BluetoothDevice? =
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
        when (intent.action) {
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                mDataBinding.srlRefresh.isRefreshing = true
                // The scan-done footer is hidden while scanning and added back when discovery
                // finishes.
                mAdapter.removeExtraItem()
            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                mAdapter.setExtraItem(scanDoneItem)
                mDataBinding.srlRefresh.isRefreshing = false
            }
            BluetoothDevice.ACTION_FOUND -> {
                // 搜索到的不是已经在列表中的设备
                val isExists = mAdapter.data.any {
                    ((it as ScanItem).blueItem == device)
                }
                // Devices with a null or blank name are skipped, so the list shows named devices
                // only.
                if (!isExists && device != null && !device.name.isNullOrBlank()) {
                    mAdapter.addData(ScanItem(device))
                }
            }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                if (device != null) {
                    handleBondedStateChanged(device)
                }
            }
        }
        return intent
    }

    /**
     * 刷新配对状态
     */
    private fun handleBondedStateChanged(device: BluetoothDevice) {
        // BOND_BONDING shows loading and BOND_NONE, as after a failed attempt, hides it.
        // BOND_BONDED hides it and opens the exchange screen.
        when (device.bondState) {
            BluetoothDevice.BOND_NONE -> {
                dismissLoading()
            }
            BluetoothDevice.BOND_BONDING -> {
                showLoading()
            }
            BluetoothDevice.BOND_BONDED -> {
                dismissLoading()
                skip2ExchangeData(device)
            }
            else -> {}
        }
    }

    /**
     * 开启扫描功能
     */
    private fun startDiscovery(): Boolean? {
        // Returns null when there is no adapter; otherwise any running scan is cancelled first, so
        // a refresh restarts discovery and returns its result.
        return mBluetoothAdapter?.let {
            cancelDiscovery()
            it.startDiscovery()
        }
    }

    /**
     * 停止扫描
     */
    private fun cancelDiscovery(): Unit? {
        return mBluetoothAdapter?.run {
            if (isDiscovering) {
                cancelDiscovery()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Discovery starts automatically only when nothing has been found, so a list still held in
        // mAdapter is not rescanned on resume.
        if (mAdapter.data.isEmpty()) {
            startDiscovery()
        }
    }

    override fun onPause() {
        super.onPause()
        cancelDiscovery()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().unregisterReceiver(blueBroadcastReceiver)
    }
}
