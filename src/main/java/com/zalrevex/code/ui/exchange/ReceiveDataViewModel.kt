/*
 * Sets up the receiving end of a Bluetooth exchange. The constructor fetches the system adapter
 * and flags lvInitFail when the device has none. connectBlue then opens an RFCOMM server socket on
 * an IO coroutine, waits for one peer, publishes its name and address, and hands the accepted
 * socket to the inherited stream monitor. closeSocket closes the inherited socket, then the server
 * socket, and clears the adapter so that a later connectBlue returns at once.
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

/**
 * 接收数据ViewModel
 */
class ReceiveDataViewModel(application: Application) : BlueViewModel(application) {

    private var mBluetoothServerSocket: BluetoothServerSocket? = null

    val lvInitFail: BaseLiveData<Boolean> = BaseLiveData()

    /** 蓝牙连接状态提示语 */
    val lvInitLabel = BaseLiveData<String>()
    private var mBluetoothAdapter: BluetoothAdapter? = null

    init {
        val bluetoothManager =
            getApplication<CodeApplication>().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = bluetoothManager.adapter
        if (mBluetoothAdapter == null) {
            // postValue delivers the flag to observers on the main thread; with a null adapter
            // connectBlue simply does nothing.
            lvInitFail.postValue(true)
        }
    }

    /**
     * 创建蓝牙连接
     */
    fun connectBlue() {
        launchOnIO {
            val adapter = mBluetoothAdapter ?: return@launchOnIO
            try {
                postExchangeLog(R.string.change_receive_create_start)

                mBluetoothServerSocket =
                    adapter.listenUsingRfcommWithServiceRecord("codebook_server", BlueConstants.uuid)
                postExchangeLog(R.string.change_receive_create_end)

                // accept blocks this IO coroutine until a peer connects; the accepted socket is
                // stored in the inherited mBlueSocket before initStreamMonitor runs.
                mBlueSocket = mBluetoothServerSocket!!.accept()
                lvInitLabel.postValue("${mBlueSocket.remoteDevice.name}（${mBlueSocket.remoteDevice.address}）")
                postExchangeLog(
                    formatStr(
                        R.string.change_receive_connected,
                        "${mBlueSocket.remoteDevice.name}（${mBlueSocket.remoteDevice.address}）"
                    )
                )

                // 接收对方的数据
                initStreamMonitor()
            } catch (e: Exception) {
                val msg = formatStr(
                    R.string.change_receive_create_exception,
                    "$e"
                )
                XLog.d(msg, e)
                postExchangeLog(msg)
            }
        }
    }

    override fun closeSocket() {
        super.closeSocket()
        // Closing the server socket makes a pending accept throw, which ends up in the catch block
        // above and is logged.
        mBluetoothServerSocket?.close()
        mBluetoothAdapter = null
    }
}
