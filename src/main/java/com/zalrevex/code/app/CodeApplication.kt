package com.zalrevex.code.app

import android.app.Application
import androidx.work.Configuration
import com.zalrevex.code.BuildConfig
import com.zalrevex.code.Constant
import com.zalrevex.code.R
import com.zalrevex.code.utils.MailUtils
import com.zalrevex.lib.base.util.XLogUtils

/**
 * Runs the start-up inits; WorkManager is initialised on demand from this configuration.
 */
class CodeApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        if (CodeApplicationImpl.instance.isLeakCanaryProcess(this)) return

        XLogUtils.initXLog(this, getString(R.string.app_name), BuildConfig.DEBUG, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
        // The sender's password is a setting (system property code.mailPwd), never kept in code.
        MailUtils.initMail(Constant.MAIL_OUTBOX, getString(R.string.app_name), System.getProperty("code.mailPwd", ""))
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
