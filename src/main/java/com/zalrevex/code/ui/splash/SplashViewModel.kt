/*
 * Drives the splash screen by setting request headers at construction and then reporting three
 * results through LiveData that the screen observes. These are the stored agreement flag, the app
 * config (fetched, cached and applied to AppConfig) and the key that AesUtils should use. Every
 * background job posts its result, so observers get it on the main thread.
 */
package com.zalrevex.code.ui.splash

import android.app.Application
import com.zalrevex.code.AppConfig
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.net.AppConfigBean
import com.zalrevex.code.net.BaseConfigInfo
import com.zalrevex.code.net.HttpHeaderUtils
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.net.version
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.getEncryptKey
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.net.successful
import kotlinx.coroutines.delay

/**
 * 启动页面ViewModel
 *
 */
class SplashViewModel(application: Application) : BaseAndroidViewModel4CB(application) {
    internal val tAppConfigRepository: TAppConfigRepository by lazy { TAppConfigRepository(application) }
    private val tAppCacheRepository: TAppCacheRepository by lazy { TAppCacheRepository(application) }
    private val tMailRepository: TMailRepository by lazy { TMailRepository(application) }

    private val urlRepository: UrlRepository by lazy { UrlRepository() }

    /**
     * Captured once at construction, so checkLockInfoChanged compares against the key as it was
     * when this view model was created.
     */
    private val oldEncryptKey: String = getEncryptKey(getApplication())

    /** 同意用户条款与隐私授权监听 */
    val lAgreement = BaseLiveData<Boolean>()

    /** 取初始化配置完成监听 */
    val lInitConfig = BaseLiveData<Unit>()

    /** 安全密码锁定监听 */
    val lLockInfo = BaseLiveData<String?>()

    init {
        /// 用注册邮箱初始化网络请求头
        val mail = tMailRepository.getRegisterMail()
        // Runs in init, so headers are set before any request started by this view model's
        // methods.
        HttpHeaderUtils.initHeader(application, mail)
    }

    /** 取用户条款与隐私授权 */
    fun getAgreementFlag() {
        launchOnIO(false) {
            // The flag is posted only after a 500 ms pause.
            delay(500L)
            lAgreement.postValue(tAppCacheRepository.getAgreementFlag())
        }
    }

    /** 保存用户条款与隐私授权 */
    fun saveAgreementFlag(): Long {
        // Runs synchronously on the caller's thread, unlike the read above.
        return tAppCacheRepository.saveAgreementFlag(true)
    }

    /** 初始化应用配置 */
    fun initAppConfig() {
        launchOnIO {
            var configInfo = tAppConfigRepository.getAppConfigInfo()

            /// 获取APP配置信息
            val ver = configInfo.version()
            // The request carries the version of the locally cached config.
            val resp = urlRepository.appConfig(ver)
            val network: BaseConfigInfo<AppConfigBean>? = resp?.obj
            // Inside the callback the local config is re-saved only when the server's version
            // differs from the local one.
            val isSuccess = resp.successful(configInfo) {
                // 版本不一致, 更新配置信息
                if (ver != it.version) {
                    tAppConfigRepository.saveAppConfigInfo(it)
                }
            }
            // Only a successful response with a non-null body replaces the local config; otherwise
            // the cached one is used.
            if (isSuccess && network != null) {
                configInfo = network
            }
            // A null config or value skips AppConfig setup, but lInitConfig is still posted so the
            // screen can continue.
            configInfo?.value?.let {
                AppConfig.initValue(getApplication(), it)
            }
            lInitConfig.postValue(Unit)
        }
    }

    /** 检查安全锁定信息是否变更 */
    fun checkLockInfoChanged() {
        launchOnIO(false) {
            // 密码锁定
            val encryptKey: String = getEncryptKey(getApplication())
            // Checks run in order: blank old key, changed key, then stored lock password.
            if (oldEncryptKey.isBlank()) {
                // 没有旧的密钥，直接用新的密钥
                AesUtils.encryptKey = encryptKey
                lLockInfo.postValue(null)
                return@launchOnIO
            }
            if (oldEncryptKey != encryptKey) {
                // 密钥变更了，用旧的密钥加载数据
                AesUtils.encryptKey = oldEncryptKey
                // A non-null post carries the key AesUtils now uses; null means the freshly
                // computed key is in use.
                lLockInfo.postValue(oldEncryptKey)
                return@launchOnIO
            }

            val lockInfo = tAppCacheRepository.getEncryptKey()
            if (lockInfo.isNullOrBlank()) {
                // 没有安全密码锁定, 用新的密钥加载数据
                AesUtils.encryptKey = encryptKey
                lLockInfo.postValue(null)
            } else {
                // 有安全密码锁定，用锁定密码加载数据
                AesUtils.encryptKey = lockInfo
                lLockInfo.postValue(lockInfo)
            }
        }
    }
}
