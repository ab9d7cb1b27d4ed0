package com.zalrevex.code.app

import android.app.Application
import androidx.work.Configuration
import com.zalrevex.code.BuildConfig
import com.zalrevex.code.Constant
import com.zalrevex.code.R
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.cache.TTagCache
import com.zalrevex.code.cache.VipTipCache
import com.zalrevex.code.permission.VipPermCache
import com.zalrevex.code.ui.main.MainActivity
import com.zalrevex.code.utils.MailUtils
import com.zalrevex.code.utils.getChannel
import com.zalrevex.lib.base.util.XLogUtils
import com.zalrevex.lib.lock.LockProvider
import com.zalrevex.lib.thirdparty.UMUtils
import com.zalrevex.lib.thirdparty.pgy.PgyUtils

/**
 * Runs the start-up inits; WorkManager is initialised on demand from this configuration.
 */
class CodeApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        if (CodeApplicationImpl.instance.isLeakCanaryProcess(this)) return

        XLogUtils.initXLog(this, getString(R.string.app_name), BuildConfig.DEBUG, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
        CrashHandler.init(this)
        UMUtils.preInit(this, "YOUR_UMENG_APP_KEY", getChannel(), BuildConfig.DEBUG)
        // The callbacks drive the lock's idle timer and close the app's pages on exit.
        registerActivityLifecycleCallbacks(LockProvider.init(this, MainActivity::class.java.name))
        LockProvider.addIgnoreActivity(*UMUtils.umIgnoreActivity)
        TTagCache.init(this)
        TItemCache.init(this)
        VipPermCache.init(this)
        VipTipCache.init(this)
        // The sender's password is a setting (system property code.mailPwd), never kept in code.
        MailUtils.initMail(Constant.MAIL_OUTBOX, getString(R.string.app_name), System.getProperty("code.mailPwd", ""))
        PgyUtils.init(this)
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()
}
