/*
 * Acts as the connecting side of the same Bluetooth exchange. connectBlue opens an RFCOMM client
 * socket to a chosen device under BlueConstants.uuid. Only after connect succeeds does it store
 * the socket in mBlueSocket, start initStreamMonitor and signal lvBackUp. sendTestMsg pushes
 * timestamped text through the inherited sendMsg.
 */
package com.zalrevex.code.ui.exchange

import android.app.Application
import android.bluetooth.BluetoothDevice

import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.BaseLiveData

class SendDataModel(application: Application) : BlueStreamViewModel(application) {

    /**
     * 连接服务端成功,备份连接数据
     */
    val lvBackUp = BaseLiveData<Boolean>()

    /**
     * 连接指定设备
     * @param device BluetoothDevice
     */
    fun connectBlue(device: BluetoothDevice) {
        launchOnIO {
            try {
                postExchangeLog(R.string.change_send_con_start)
                // 在这里,对Soket连接放入子线程,进行堵塞式连接,直到连接成功为止
                val soket = device.createRfcommSocketToServiceRecord(BlueConstants.uuid)
                // On a failed connect the fresh socket is closed, ignoring close errors, and the
                // error is rethrown so the outer catch logs it; mBlueSocket stays unset.
                try {
                    soket.connect()
                } catch (e: Exception) {
                    runCatching { soket.close() }
                    throw e
                }
                // The socket is assigned only after connect returns, so this path never stores an
                // unconnected socket.
                mBlueSocket = soket
                postExchangeLog(R.string.change_send_con_end)
                // 监视读取数据
                initStreamMonitor()
                // 触发备份事件
                lvBackUp.postValue(true)
            } catch (e: java.lang.Exception) {
                val logMsg = getApplication<Application>().formatStr(R.string.change_send_con_exception, e.toString())
                XLog.d(logMsg, e)
                postExchangeLog(logMsg)
            }
        }
    }
    
    fun sendTestMsg() {
        launchOnIO {
            // The millisecond timestamp makes each test message distinct in the log.
            val msg = "蓝牙通讯文本测试(${System.currentTimeMillis()})"
            sendMsg(msg)
        }
    }
}
