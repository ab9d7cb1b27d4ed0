/*
 * Acts as the listening side of a Bluetooth RFCOMM exchange. It looks up the adapter at
 * construction and reports a missing one through lvInitFail. connectBlue then opens a server
 * socket under BlueConstants.uuid and blocks until a peer connects. The accepted socket goes into
 * the inherited mBlueSocket and is watched by initStreamMonitor, and the peer's name and address
 * go to lvInitLabel.
 */
package com.zalrevex.code.ui.exchange

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothServerSocket
import android.content.Context

import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.app.CodeApplication
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.BaseLiveData

class ReceiveDataModel(application: Application) : BlueStreamViewModel(application) {

    /**
     * 状态
     */
    val lvInitFail = BaseLiveData<Boolean>()
    /**
     * 数据
     */
    val lvInitLabel = BaseLiveData<String>()

    /**
     * 蓝牙适配器
     */
    private var mBluetoothAdapter: BluetoothAdapter?


    private lateinit var mBluetoothServerSocket: BluetoothServerSocket

    init {
        /**
         * 获取蓝牙适配器
         */
        val bluetoothManager = getApplication<CodeApplication>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = bluetoothManager.adapter
        // A null adapter means the device has no Bluetooth. The flag is posted here, and
        // connectBlue then returns at once.
        if (null == mBluetoothAdapter) {
            lvInitFail.postValue(true)
        }
    }

    /**
     * 开启服务端,等待连接
     */
    fun connectBlue() {
        launchOnIO {
            // 只有在成功获取到蓝牙适配器时才能开启支持线程
            val adapter = mBluetoothAdapter ?: return@launchOnIO
            try {
                postExchangeLog(R.string.change_receive_create_start)
                // The uuid is the same one SendDataModel uses for its client socket, which lets
                // the two sides find each other.
                mBluetoothServerSocket = adapter.listenUsingRfcommWithServiceRecord("codebook_server", BlueConstants.uuid)
                postExchangeLog(R.string.change_receive_create_end)
                // 一直阻塞,等待连接
                mBlueSocket = mBluetoothServerSocket.accept()
                // 获取设备信息
                val device = mBlueSocket!!.remoteDevice
                // The label reads as the device name followed by its address in full-width
                // parentheses.
                val msg = "${device.name}（${device.address}）"
                lvInitLabel.postValue(msg)
                postExchangeLog(formatStr(R.string.change_receive_connected, msg))
                // 监视读取数据
                initStreamMonitor()
            } catch (e: Exception) {
                // Any failure in create, accept or the later setup lands here and is both logged
                // and shown in the exchange log.
                val logMsg = formatStr(R.string.change_receive_create_exception, e.toString())
                XLog.d(logMsg, e)
                postExchangeLog(logMsg)
            }
        }
    }

    override fun closeSocket() {
        super.closeSocket()
        // This guard is needed because closeSocket may run before connectBlue has created the
        // server socket, and touching an uninitialized lateinit would throw.
        if (::mBluetoothServerSocket.isInitialized) {
            mBluetoothServerSocket.close()
        }
        // Dropping the adapter makes any later connectBlue call stop at its null check.
        mBluetoothAdapter = null
    }
}
