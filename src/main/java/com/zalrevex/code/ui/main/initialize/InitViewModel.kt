/*
 * Holds the startup steps the main screen calls: analytics sign-in, a license period check, an
 * app-market upgrade flag, HTTP header setup, and login status reporting. Sign-in, headers and
 * login status all use the registered mail from TMailRepository. updateUserPermission asks the
 * server for permissions and falls back first to the cached value, then to defaults. It stores the
 * result when it changed, resets storage to defaults when a VIP period has ended, and announces
 * the result on the event bus.
 */
package com.zalrevex.code.ui.main.initialize

import android.app.Application
import com.zalrevex.code.AppConfig
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.net.HttpHeaderUtils
import com.zalrevex.code.net.LoginStatus
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.net.version
import com.zalrevex.code.permission.PermData
import com.zalrevex.code.permission.UserPermission
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.utils.getChannel
import com.zalrevex.lib.base.net.successful
import com.zalrevex.lib.thirdparty.UMApm
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * <pre>
 * desc   : 初始化 ViewModel
 * </pre>
 */
class InitViewModel(application: Application) : BaseAndroidViewModel4CB(application) {

    private val tAppConfigRepository by lazy { TAppConfigRepository(application) }
    private val tMailRepository by lazy { TMailRepository(application) }
    private val urlRepository by lazy { UrlRepository() }

    /** 友盟登录 */
    fun umSignIn() {
        launchOnIO {
            UMApm.signIn(tMailRepository.getRegisterMail())
        }
    }

    /** 检测软件有效期 */
    fun checkLicenseValidity(): Boolean {
        // True while the time elapsed since a fixed millisecond reference is below
        // AppConfig.periodOfValidity.
        return System.currentTimeMillis() - 1767965866033L < AppConfig.periodOfValidity
    }

    /** 是否需要从应用市场更新 */
    fun upgradeByMarket(): Boolean = AppConfig.upgradeByAppMarket

    /** 初始化 http header 信息 */
    fun initHttpHeaderInfo() {
        // Reads the mail on the caller's thread, unlike the methods here that use launchOnIO.
        val registerMail = tMailRepository.getRegisterMail()
        HttpHeaderUtils.initHeader(getApplication(), registerMail)
    }

    /** 上传登录状态 */
    fun updateLoginStatus() {
        launchOnIO(false) {
            val registerMail = tMailRepository.getRegisterMail()
            urlRepository.updateLoginStatus(
                LoginStatus(
                    registerMail,
                    getApplication<Application>().getChannel(),
                    "55",
                    "6.1.260110",
                )
            )
        }
    }

    /** 更新权限信息 */
    fun updateUserPermission() {
        launchOnIO(false) {
            val cachePermData = tAppConfigRepository.getUserPermission()
            // The cached version is sent with the request and is compared below to decide whether
            // to save.
            val version = cachePermData.run { version() }

            val registerMail = tMailRepository.getRegisterMail()
            val responseUserPermission = urlRepository.getUserPermission(registerMail, version)
            val defaultPerm = PermData.defaultPerm

            val finalPermData = responseUserPermission
                ?.takeIf { it.successful() }
                ?.obj                               // 请求成功，采用服务端的
                ?: cachePermData                    // 请求失败，采用本地的
                ?: defaultPerm                      // 请求失败，本地也没有数据，采用默认的

            // 保存新的权限信息
            if (cachePermData?.vipCategory != finalPermData.vipCategory || version != finalPermData.version) {
                tAppConfigRepository.saveAppPermission(finalPermData)
            }

            // 已经到期的 vip 权限，自动重置为默认权限
            if (finalPermData.isVIP && finalPermData.vipOverdue) {
                // Overwrites what was just saved, so storage holds the defaults once a VIP period
                // has ended.
                tAppConfigRepository.saveAppPermission(defaultPerm)
            }

            // 权限更改通知
            val permData = finalPermData.run { UserPermission(this.version, vipCategory, startTime, endTime) }
            // Posted after every refresh, whether or not anything was saved.
            LiveEventBus.get(AppLiveEvent.PermissionChange::class.java).post(AppLiveEvent.PermissionChange(permData))
        }
    }
}
