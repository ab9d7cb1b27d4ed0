package com.zalrevex.code.app

import android.content.Context
import com.elvishew.xlog.XLog
import com.zalrevex.code.ext.exitAppNow

/**
 * 全局捕获所有线程未捕获的异常
 */
class CrashHandler(val context: Context): Thread.UncaughtExceptionHandler {
    /**
     * Initialised before the init block installs this handler, so it holds the previous default,
     * or null when none was set.
     */
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        XLog.e("UncaughtExceptionHandler 线程信息：$t", e)
        // The previous handler runs first. exitAppNow is reached only if that call returns.
        mDefaultHandler?.uncaughtException(t, e)
        context.exitAppNow()
    }

    companion object {
        private var instance: CrashHandler? = null
        @Synchronized
        fun init(context: Context) {
            if(instance == null) {
                synchronized(CrashHandler::class) {
                    instance = CrashHandler(context.applicationContext)
                }
            }
        }
    }
}
