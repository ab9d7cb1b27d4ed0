/*
 * Exchanges text messages and a backup file over a connected Bluetooth socket, and reports
 * progress as log entries through LiveData. A caller assigns mBlueSocket and then calls
 * initStreamMonitor, which wraps the socket streams and starts a background loop that reads
 * frames. sendMsg and sendFile write frames to the same output stream. Each frame is one tag byte,
 * an eight-byte length, then that many payload bytes. Tag 61 carries text, and tag 62 carries
 * backup bytes that are saved and announced through lvReceive.
 */
package com.zalrevex.code.ui.exchange

import android.app.Application
import android.bluetooth.BluetoothSocket
import android.net.Uri

import androidx.core.net.toUri

import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.work.BackUpFile
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.BaseLiveData

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.FileOutputStream
import java.io.FileInputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BlueViewModel(application: Application) : BaseAndroidViewModel4CB(application) {
    /**
     * Holds either a string resource id or plain text, and postExchangeLog sets it on the main
     * thread.
     */
    val lvLog = BaseLiveData<Any>()
    /**
     * Gets the disconnect message resource id when the read loop decides the peer has gone.
     */
    val lvBlueSocketDisconnect = BaseLiveData<Int>()
    val lvReceive = BaseLiveData<Uri>()

    /**
     * Must hold a connected socket before initStreamMonitor is called.
     */
    lateinit var mBlueSocket: BluetoothSocket
    private lateinit var mInputStream: DataInputStream
    internal lateinit var mOutputStream: DataOutputStream

    suspend fun sendMsg(text: String) {
        try {
            val msgBytes = text.toByteArray()

            // writeByte keeps only the low eight bits, so 202301 (790 × 256 + 61) goes out as 61,
            // the text tag that startReceiveMsg expects.
            mOutputStream.writeByte(202301)
            // The length is a byte count, not a character count, so readText consumes exactly the
            // payload.
            mOutputStream.writeLong(msgBytes.size.toLong())
            mOutputStream.write(msgBytes)
            mOutputStream.flush()

            postExchangeLog(text)
        } catch (e: Exception) {
            val eStr =
                formatStr(R.string.change_send_stream_exception, e.toString())
            XLog.d(eStr, e)
            postExchangeLog(eStr)
        }
    }

    fun sendFile(absPath: String) {
        launchOnIO {
            var inputStream: FileInputStream? = null
            try {
                // A blank path is only logged here, and opening it below then throws into the
                // catch block.
                if (absPath.isBlank()) {
                    postExchangeLog(R.string.change_send_file_path_empty)
                } else {
                    postExchangeLog(
                        formatStr(
                            R.string.change_send_file_path,
                            absPath
                        )
                    )
                }

                var bufferLen = 32 * 1024
                val buffer = ByteArray(bufferLen)
                inputStream = FileInputStream(absPath)
                // The receiver reads exactly this many bytes after the header, so the header and
                // the payload must agree.
                val fileLen = inputStream.available()

                // After truncation to the low byte this goes out as 62, the backup-file tag on the
                // reading side.
                mOutputStream.writeByte(202302)
                mOutputStream.writeLong(fileLen.toLong())
                mOutputStream.flush()

                postExchangeLog(R.string.change_send_file_start)

                var send = 0L
                var readLen = inputStream.read(buffer, 0, bufferLen)
                while (readLen != -1) {
                    mOutputStream.write(buffer, 0, readLen)
                    mOutputStream.flush()
                    send += readLen
                    // Whole percent, for example 65536 of 131072 bytes sent gives 50.
                    val percent = (100 * send) / fileLen
                    postExchangeLog(
                        formatStr(
                            R.string.change_send_file_percent,
                            percent
                        )
                    )

                    readLen = inputStream.read(buffer, 0, bufferLen)
                }

                inputStream.close()

                postExchangeLog(R.string.change_send_file_done)
            } catch (e: Exception) {
                val eStr =
                    formatStr(R.string.change_send_stream_exception, e.toString())
                XLog.d(eStr, e)
                postExchangeLog(eStr)
            } finally {
                // Closes the file if an exception skipped the close above.
                inputStream?.close()
            }
        }
    }

    @Throws(IOException::class)
    suspend fun initStreamMonitor() {
        // Both streams must exist before the read loop starts and before sendMsg or sendFile write
        // to them.
        mInputStream = DataInputStream(mBlueSocket.inputStream)
        mOutputStream = DataOutputStream(mBlueSocket.outputStream)

        postExchangeLog(R.string.change_receive_init_stream_deon)

        startReceiveMsg()
    }

    private fun startReceiveMsg() {
        launchOnIO(false) {
            while (true) {
                try {
                    // This is the only exit from the loop, and other IO errors are logged while
                    // reading goes on.
                    if (!mBlueSocket.isConnected) break
                    val tag = mInputStream.readByte().toInt()
                    // Any other tag is dropped without reading a length, so the bytes that follow
                    // are parsed as new frames.
                    when (tag) {
                        61 -> {//消息
                            readText(mInputStream.readLong())
                        }
                        62 -> {//本地备份文件
                            readBkFile(mInputStream.readLong())
                        }
                    }
                } catch (e: IOException) {
                    val eStr =
                        formatStr(
                            R.string.change_receive_stream_exception,
                            e.toString()
                        )
                    postExchangeLog(eStr)
                    XLog.d(eStr, e)
                    // End of stream or a closed-socket message counts as a disconnect, and closing
                    // the socket makes the next isConnected check end the loop.
                    if (e is EOFException || eStr.contains("socket closed")) {//断开链接了
                        postExchangeLog(R.string.change_blue_socket_disconnect)
                        lvBlueSocketDisconnect.postValue(R.string.change_blue_socket_disconnect)
                        closeSocket()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private suspend fun readText(msgLength: Long) {
        // Rejects lengths that cannot fit a byte array before reading anything.
        if (msgLength < 0 || msgLength > Int.MAX_VALUE) {
            throw IOException("Invalid message length: $msgLength")
        }
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8 * 1024)
        var len = 0L
        while (len < msgLength) {
            // Reads no more than the remaining bytes, so the next frame stays in the stream.
            val toRead = minOf(buffer.size.toLong(), msgLength - len).toInt()
            val read = mInputStream.read(buffer, 0, toRead)
            // A stream that ends mid-message surfaces as EOFException, which the read loop treats
            // as a disconnect.
            if (read < 0) throw EOFException()
            out.write(buffer, 0, read)
            len += read
        }
        val msg = String(out.toByteArray())
        postExchangeLog(msg)
    }

    @Throws(IOException::class)
    private suspend fun readBkFile(fileDataLen: Long) {
        val file = BackUpFile.getBackupFile(getApplication())
        postExchangeLog(
            formatStr(
                R.string.change_receive_save_file,
                file.absoluteFile
            )
        )

        val buffer = ByteArray(1 * 1024 * 1024)
        // Passing false truncates any earlier backup. A length of zero or less skips the loop and
        // leaves an empty file.
        val fileOutputStream = FileOutputStream(file, false)
        try {
            var recToZhenLin = 0L
            while (recToZhenLin < fileDataLen) {
                val toRead = minOf(buffer.size.toLong(), fileDataLen - recToZhenLin).toInt()
                val read = mInputStream.read(buffer, 0, toRead)
                if (read < 0) throw EOFException()
                fileOutputStream.write(buffer, 0, read)
                recToZhenLin += read
                // Logged after each chunk, so in a 4 MiB transfer the first full 1 MiB chunk
                // reports 25.
                postExchangeLog(
                    formatStr(
                        R.string.change_receive_file_percent,
                        100 * recToZhenLin / fileDataLen
                    )
                )
            }
            fileOutputStream.flush()
        } finally {
            fileOutputStream.close()
        }

        postExchangeLog(R.string.change_receive_file_done)
        // Posted only after the file has been fully written and closed.
        lvReceive.postValue(file.toUri())
    }

    /**
     * A LiveData value may only be set on the main thread, so the call switches there and returns
     * once the value is set.
     */
    suspend fun postExchangeLog(log: Any) = withContext(Dispatchers.Main) {
        lvLog.value = log
    }

    open fun closeSocket() {
        // Each close has its own try, so one failure does not skip the others. An input stream
        // that was never assigned throws inside the first try and is caught there.
        if (::mBlueSocket.isInitialized) {
            if (mBlueSocket.isConnected) {
                try {
                    mInputStream.close()
                } catch (t: Throwable) {
                    t.printStackTrace()
                    XLog.e(t)
                }

                try {
                    mOutputStream.flush()
                    mOutputStream.close()
                } catch (t: Throwable) {
                    t.printStackTrace()
                    XLog.e(t)
                }

                try {
                    mBlueSocket.close()
                } catch (t: Throwable) {
                    t.printStackTrace()
                    XLog.e(t)
                }
            }
        }
    }
}
