/*
 * Exchanges text messages and files with a peer over a connected Bluetooth socket, framing each
 * message as one request byte, an eight-byte big-endian length and the payload. The caller assigns
 * mBlueSocket and then calls initStreamMonitor, which wraps the socket streams and starts a
 * background receive loop; sendMsg and sendFile write to mOutputStream, so they depend on that
 * step. The loop uses the request byte to choose readText or readBkFile, and each of those reads
 * exactly the announced length. Logs go to lvLog on the main thread, and the Uri of a saved file
 * goes to lvReceive.
 */
package com.zalrevex.code.ui.exchange

import android.app.Application
import android.bluetooth.BluetoothSocket
import android.net.Uri
import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.work.BackUpFile
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 包含 蓝牙通信数据流 和 蓝牙连接套接字对象
 */
open class BlueStreamViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Must be assigned before initStreamMonitor; closeSocket checks isInitialized, so it can run
     * before any connection without throwing.
     */
    lateinit var mBlueSocket: BluetoothSocket
    lateinit var mOutputStream: DataOutputStream

    // 消息结构：（1Byte请求码）+（8Byte数据长度）+（data...）
    // 请求码只取写入值的低 8 位：202301 -> 61 为文本，202302 -> 62 为文件
    private lateinit var mInputStream: DataInputStream
    /**
     * Holds either a ready string or a string resource id, whichever was passed to
     * postExchangeLog.
     */
    val lvLog = BaseLiveData<Any>()
    /**
     * Carries a string resource id, posted only when the receive loop treats the link as gone.
     */
    val lvBlueSocketDisconnect = BaseLiveData<Int>()
    val lvReceive = BaseLiveData<Uri>()

    /**
     * 发送文本信息
     */
    suspend fun sendMsg(text: String) {
        try {
            val bytes = text.toByteArray()
            // writeByte keeps only the low eight bits: 202301 = 790 × 256 + 61, so 61 is sent and
            // matches the 0x3D branch.
            mOutputStream.writeByte(202301)
            // The length is the UTF-8 byte count, not the character count, so readText reads
            // exactly these bytes.
            mOutputStream.writeLong(bytes.size.toLong())
            mOutputStream.write(bytes)
            mOutputStream.flush()
            postExchangeLog(text)
        } catch (e: Exception) {
            val log = formatStr(R.string.change_send_stream_exception, e.toString())
            XLog.d(log, e)
            postExchangeLog(log)
        }
    }

    /**
     * 根据文件绝对路径向套接字对应输出流发送文件数据
     */
    fun sendFile(absPath: String) {
        launchOnIO {
            try {
                // A blank path is only logged; the code still tries to open it, so any failure
                // lands in the catch below.
                if (absPath.isBlank()) {
                    postExchangeLog(R.string.change_send_file_path_empty)
                } else {
                    postExchangeLog(formatStr(R.string.change_send_file_path, absPath))
                }
                val bufferSize = 32768
                val buffer = ByteArray(bufferSize)
                FileInputStream(absPath).use { fileInputStream ->
                    val fileDataLen = fileInputStream.available().toLong()
                    val requestCode = 202302
                    mOutputStream.writeByte(requestCode)
                    mOutputStream.writeLong(fileDataLen)
                    mOutputStream.flush()
                    postExchangeLog(R.string.change_send_file_start)
                    var readCount: Int
                    var tempSize = 0L
                    while (fileInputStream.read(buffer, 0, buffer.size).apply { readCount = this } != -1) {
                        mOutputStream.write(buffer, 0, readCount)
                        mOutputStream.flush()
                        tempSize += readCount
                        // Multiplying first keeps the percent from truncating: 16384 of 65536
                        // bytes gives 1638400 / 65536 = 25. An empty file never enters the loop.
                        val log = formatStr(R.string.change_send_file_percent, 100 * tempSize / fileDataLen)
                        postExchangeLog(log)
                    }
                }
                postExchangeLog(R.string.change_send_file_done)
            } catch (e: Exception) {
                val log = formatStr(R.string.change_send_stream_exception, e.toString())
                XLog.d(log, e)
                postExchangeLog(log)
            }//捕获发送过程中抛出的异常
        }
    }

    /**
     * 初始化数据流监听
     */
    @Throws(IOException::class)
    suspend fun initStreamMonitor() {
        // Both streams are rebuilt from the current socket, so this must run after mBlueSocket is
        // set and before any send.
        mInputStream = DataInputStream(mBlueSocket.inputStream)
        mOutputStream = DataOutputStream(mBlueSocket.outputStream)
        postExchangeLog(R.string.change_receive_init_stream_deon)
        startReceiveMsg()
    }

    /**
     * 开始接收消息
     */
    private fun startReceiveMsg() {
        launchOnIO(false) {
            while (mBlueSocket.isConnected) {
                try {
                    /** 消息结构：（1Byte请求码）+（8Byte数据长度） */
                    val requestCode = mInputStream.readByte()
                    // Any other byte matches no branch and is dropped, so the next pass reads the
                    // following byte as a request code.
                    when (requestCode) {
                        // 61 为接收到文本消息
                        0x3D.toByte() -> {
                            val textDataLen = mInputStream.readLong()
                            readText(textDataLen)
                        }
                        // 62 为接收到文件流
                        0x3E.toByte() -> {
                            val fileDataLen = mInputStream.readLong()
                            readBkFile(fileDataLen)
                        }
                    }
                } catch (e: IOException) {
                    val log = formatStr(R.string.change_receive_stream_exception, e.toString())
                    postExchangeLog(log)
                    XLog.d(log, e)
                    // Only end of stream or a message containing "socket closed" counts as a
                    // disconnect; other IO errors are logged and the loop, which ends once
                    // closeSocket makes isConnected false, keeps reading.
                    if (e is EOFException || log.contains("socket closed")) {
                        postExchangeLog(R.string.change_blue_socket_disconnect)
                        lvBlueSocketDisconnect.postValue(R.string.change_blue_socket_disconnect)
                        closeSocket()
                    }
                }//捕获接收过程中抛出的异常
            }
        }
    }

    /** 读取文本数据 */
    @Throws(IOException::class)
    private suspend fun readText(msgLength: Long) {
        // The upper bound lets the whole text fit in one byte array.
        if (msgLength < 0 || msgLength > Int.MAX_VALUE) {
            throw IOException("Invalid text length: $msgLength")
        }
        val output = ByteArrayOutputStream()
        // A zero length gives an empty buffer, skips the loop and logs an empty string.
        val buffer = ByteArray(minOf(msgLength, 8192L).toInt())
        var tempSize = 0L
        var readCount: Int
        while (tempSize < msgLength) {
            // Each read is capped by the bytes still owed, so it never consumes the next header;
            // 10000 bytes arrive as 8192 then 1808.
            readCount = mInputStream.read(buffer, 0, minOf(buffer.size.toLong(), msgLength - tempSize).toInt())
            if (readCount == -1) throw EOFException()
            output.write(buffer, 0, readCount)
            tempSize += readCount
        }
        // Kotlin's String(ByteArray) decodes UTF-8, matching toByteArray in sendMsg.
        val réel = String(output.toByteArray())
        postExchangeLog(réel)
    }

    /** 读取文件数据并保存到备份目录 */
    @Throws(IOException::class)
    private suspend fun readBkFile(fileDataLen: Long) {
        if (fileDataLen < 0) {
            throw IOException("Invalid file length: $fileDataLen")
        }
        val backupFile = BackUpFile.getBackupFile(getApplication())
        val log = formatStr(R.string.change_receive_save_file, backupFile.absoluteFile)
        postExchangeLog(log)
        val buffer = ByteArray(8 * 128 * 1024)
        var tempSize = 0L
        var readCount: Int
        // Passing false truncates, so each received file replaces the old backup content.
        FileOutputStream(backupFile, false).use { fileOutputStream ->
            while (tempSize < fileDataLen) {
                readCount = mInputStream.read(buffer, 0, minOf(buffer.size.toLong(), fileDataLen - tempSize).toInt())
                if (readCount == -1) {
                    throw EOFException()
                }
                fileOutputStream.write(buffer, 0, readCount)
                tempSize += readCount
                val percent = 100 * tempSize / fileDataLen
                val log = formatStr(R.string.change_receive_file_percent, percent)
                postExchangeLog(log)
            }
            fileOutputStream.flush()
        }
        postExchangeLog(R.string.change_receive_file_done)
        val uri = Uri.fromFile(backupFile)
        // Posted only after use has flushed and closed the file.
        lvReceive.postValue(uri)
    }

    /** 在主线程更新交换日志 */
    suspend fun postExchangeLog(log: Any) {
        // withContext suspends the caller until the value is set, so log lines keep their order.
        withContext(Dispatchers.Main) { lvLog.value = log }
    }

    /** 關閉插口 */
    open fun closeSocket() {
        // Nothing is closed if the socket was never set or is already disconnected.
        if (this::mBlueSocket.isInitialized && mBlueSocket.isConnected) {
            try {
                // Each close has its own try, so one failure does not stop the others from
                // closing.
                mInputStream.close()//异常只记录不抛出
            } catch (e: Throwable) {
                e.printStackTrace()
                XLog.e(e)
            }
            try {
                mOutputStream.flush()
                mOutputStream.close()//异常只记录不抛出
            } catch (e: Throwable) {
                e.printStackTrace()
                XLog.e(e)
            }
            try {
                mBlueSocket.close()//异常只记录不抛出
            } catch (e: Throwable) {
                e.printStackTrace()
                XLog.e(e)
            }
        }
    }

}
