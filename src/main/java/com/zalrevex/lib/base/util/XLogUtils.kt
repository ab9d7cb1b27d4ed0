/*
 * Sets up XLog with one configuration that tags every message and adds thread info and a border,
 * then sends each message to two printers. One writes to logcat only when printLog is true. The
 * other writes daily files under the cache directory's log folder, prunes old ones, and starts
 * each new file with a device and app version header.
 */
package com.zalrevex.lib.base.util

import android.content.Context
import android.os.Build
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import com.elvishew.xlog.printer.file.writer.SimpleWriter
import java.io.File

object XLogUtils {

    fun initXLog(
        context: Context,
        tag: String,
        printLog: Boolean,
        versionName: String,
        versionCode: Int
    ) {
        // Int.MIN_VALUE as the level lets messages of every level reach the printers.
        val config = LogConfiguration.Builder().logLevel(Int.MIN_VALUE)
            .tag(tag)
            .enableThreadInfo()
            .enableStackTrace(0)
            .enableBorder()
            .borderFormatter(CustomBorderFormatter())
            .build()

        val androidPrinter: Printer = object : AndroidPrinter() {
            override fun println(logLevel: Int, tag: String?, msg: String) {
                // The flag is captured when initXLog runs and gates only logcat, so file logging
                // continues whatever its value.
                if (printLog) {
                    super.println(logLevel, tag, msg)
                } else {
                    // do nothing
                }
            }
        }

        // 按天生成日志文件，最后修改超过七天的文件会被清理
        val filePrinter: Printer =
            FilePrinter.Builder(File(context.cacheDir.absolutePath, "log").path)
                .fileNameGenerator(DateFileNameGenerator())
                .cleanStrategy(FileLastModifiedCleanStrategy((1000 * 60 * 60 * 24 * 7).toLong()))
                .flattener(ClassicFlattener())
                .writer(object : SimpleWriter() {
                    override fun onNewFileCreated(file: File) {
                        super.onNewFileCreated(file)
                        // The header is appended right after the file is created, before any
                        // message. trimIndent strips the shared indentation, and the trailing
                        // blank line separates the header from the log entries.
                        appendLog(
                            """
                            >>>>>>>>>>>>>>>> File Header >>>>>>>>>>>>>>>>
                            Device Manufacturer: ${Build.MANUFACTURER}
                            Device Model       : ${Build.MODEL}
                            Android Version    : ${Build.VERSION.RELEASE}
                            Android SDK        : ${Build.VERSION.SDK_INT}
                            App VersionName    : $versionName
                            App VersionCode    : $versionCode
                            <<<<<<<<<<<<<<<< File Header <<<<<<<<<<<<<<<<
                            
                            """.trimIndent()
                        )
                    }
                })
                .build()
        // Registers both printers with the config. The seven-day clean window above is 604,800,000
        // ms, small enough to compute as an Int before widening to Long.
        XLog.init(config, androidPrinter, filePrinter)
    }
}
