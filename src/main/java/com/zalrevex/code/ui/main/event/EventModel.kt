/*
 * Groups main-screen checks on mail registration, licence expiry and upgrade policy, plus a
 * login-status report to the server. unRegisterMail runs the repository call in a launched
 * coroutine and hands its Boolean back to the suspended caller. checkLicenseValidity compares
 * AppConfig.periodOfValidity against the whole seconds elapsed since a fixed start timestamp and
 * answers true while the period is larger.
 */
package com.zalrevex.code.ui.main.event

import android.app.Application
import com.zalrevex.code.AppConfig
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.net.LoginStatus
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.lib.base.ext.resumeSafely
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.thirdparty.UMApm
import kotlinx.coroutines.suspendCancellableCoroutine

class EventModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * 邮箱相关的内容
     */
    private val tMailRepository = TMailRepository(application)
    private val urlRepository = UrlRepository()


    /**
     * The caller stays suspended until the launched block resumes it with the repository's result.
     */
    suspend fun unRegisterMail(): Boolean = suspendCancellableCoroutine { cont ->
        launch {
            // 首先，判断注册邮箱
            val newStatus = tMailRepository.unRegisterMail()
            // Only a false result signs analytics in again with the registered mail.
            if (!newStatus) {
                // 登录后，再次赋予统计属性
                UMApm.signIn(tMailRepository.getRegisterMail())
            }
            cont.resumeSafely(newStatus)
        }
    }

    /** 检查授权有效期 */
    fun checkLicenseValidity(): Boolean {
        // 上线时间
        val startTime = 1736686010347L

        // 从上线时间已经过去的秒数
        val left = (System.currentTimeMillis() - startTime) / 1000

        //  有效时间 > 已经过去的时间
        return (AppConfig.periodOfValidity > left)
    }

    /** 应用市场升级提示 */
    fun upgradeByMarket(): Boolean {
        // The result always equals AppConfig.upgradeByAppMarket. False is only the starting value.
        var upgrade = false

        // 应用市场升级
        if (AppConfig.upgradeByAppMarket) upgrade = true

        return upgrade
    }

    /**
     * 向服务器同步用户的登录状态
     */
    fun updateLoginStatus() {
        // Sends the registered mail with three fixed strings. The last one equals the version
        // string EvaluateModel compares against.
        val info = LoginStatus(tMailRepository.getRegisterMail(), "tencent", "43", "5.0.2")
        urlRepository.updateLoginStatus(info)
    }
}
