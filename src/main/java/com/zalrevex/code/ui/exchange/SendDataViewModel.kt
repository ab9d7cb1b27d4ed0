/*
 * Opens a client Bluetooth connection to the chosen device on an IO coroutine. It keeps the socket
 * in the inherited mBlueSocket, starts the inherited stream monitor, then posts lvBackUp so the
 * fragment starts the export. Any failure is logged and posted to the exchange log, and lvBackUp
 * is then never posted.
 */
package com.zalrevex.code.ui.exchange

import android.app.Application
import android.bluetooth.BluetoothDevice
import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.BaseLiveData

/**
 * [SendDataViewModel]
 */
class SendDataViewModel(application: Application) : BlueViewModel(application) {
    val lvBackUp = BaseLiveData<Boolean>()

    /**
     * 连接指定的设备
     */
    fun connectBlue(device: BluetoothDevice) {
        launchOnIO {
            try {
                postExchangeLog(R.string.change_send_con_start)
                val bluetoothSocket = device.createRfcommSocketToServiceRecord(BlueConstants.uuid)
                // If connect throws, the socket is closed before rethrowing, so the outer catch
                // reports the error and no unconnected socket is stored.
                try {
                    bluetoothSocket.connect()
                } catch (e: Exception) {
                    runCatching { bluetoothSocket.close() }
                    throw e
                }
                // Stored only after connect succeeds, so sends always use a connected socket.
                this@SendDataViewModel.mBlueSocket = bluetoothSocket
                postExchangeLog(R.string.change_send_con_end)
                // 连接已建立，开始接收消息
                initStreamMonitor()
                // Posted last, so the export starts only once the monitor is reading replies.
                lvBackUp.postValue(true)
            } catch (e: Exception) {
                val msg = getApplication<Application>().formatStr(R.string.change_send_con_exception, e.toString())
                XLog.d(msg, e)
                postExchangeLog(msg)
            }
        }
    }

    fun sendTestMsg() {
        launchOnIO {
            // The timestamp makes each test message distinct.
            sendMsg("蓝牙通讯文本测试(${System.currentTimeMillis()})")
        }
    }
}
