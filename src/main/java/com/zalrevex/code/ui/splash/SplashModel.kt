/*
 * Drives the splash screen by reading the stored agreement flag, loading app configuration and
 * choosing the key that AesUtils will use. Each query runs in a launchOnIO coroutine and reports
 * back through a LiveData that the screen observes, so callers act on the posted value rather than
 * a return value. initAppConfig prefers the network config but writes it to the database only when
 * its version differs from the stored one, then copies settings into AppConfig.
 * checkLockInfoChanged compares the key captured when the model was built with a freshly read one
 * to decide which key AesUtils gets.
 */
package com.zalrevex.code.ui.splash

import android.app.Application

import com.zalrevex.code.AppConfig
import com.zalrevex.code.app.CodeApplication
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.getChannel
import com.zalrevex.code.utils.getEncryptKey
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData

import kotlinx.coroutines.delay

/**
 * 开屏界面viewModel
 */
class SplashModel(application: Application) : BaseAndroidViewModel(application) {

    // 老的加密密钥
    private val oldEncryptKey = application.getEncryptKey()
    private val tAppCacheRepository = TAppCacheRepository(application)
    private val tAppConfigRepository = TAppConfigRepository(application)
    private val urlRepository = UrlRepository()

    // 同意协议标记
    val lAgreement = BaseLiveData<Boolean>()

    // 初始化配置完成
    val lInitConfig = BaseLiveData<Unit>()

    // 锁信息
    val lLockInfo = BaseLiveData<String?>()

    /**
     * 获取是否有同意协议标记
     */
    fun getAgreementFlag() {
        launchOnIO(false) {
            // The flag is posted no sooner than 500 ms after the call.
            delay(500)
            lAgreement.postValue(tAppCacheRepository.getAgreementFlag())
        }
    }

    /**
     * 保存同意协议标记
     */
    fun saveAgreementFlag(): Long {
        // Unlike the other methods this runs on the calling thread and returns the repository's
        // result unchanged.
        return tAppCacheRepository.saveAgreementFlag(true)
    }

    /**
     * 网络初始化App配置
     */
    fun initAppConfig() {
        launchOnIO {
            // 网络获取app配置信息
            val resp = urlRepository.appConfig()
            // A null response or null obj leaves the stored config in use.
            val obj = resp?.obj
            // 数据库的配置信息
            var dbConfig = tAppConfigRepository.getAppConfigInfo()
            // 保存app配置信息
            if (obj != null) {
                // Example: stored version equals network version, so nothing is written and the
                // stored copy is used.
                if (dbConfig == null || obj.version != dbConfig.version) {
                    tAppConfigRepository.saveAppConfigInfo(obj)
                    dbConfig = obj
                }
            }
            // 初始化有效期配置
            dbConfig?.run {
                // Skipped entirely when neither network nor database has a config.
                AppConfig.baseUrl = baseUrl
                // 获取有效期信息
                val lValidTimeInfo = lValidTime
                if (!lValidTimeInfo.isNullOrEmpty()) {
                    val application = getApplication<CodeApplication>()
                    val channel = application.getChannel()
                    for (validTimeInfo in lValidTimeInfo) {
                        // The first entry that matches wins because of the break, so list order
                        // decides which validity settings apply.
                        if (validTimeInfo.matchCondition(application, channel)) {
                            AppConfig.periodOfValidity = validTimeInfo.validTime
                            AppConfig.upgradeByAppMarket = validTimeInfo.upgradeByAppMarket
                            break
                        }
                    }
                }
            }

            // Posted on every path, even when no config was found, so the screen can always
            // continue.
            lInitConfig.postValue(Unit)
        }
    }

    /**
     * 检查锁加密秘钥是否发生了改变
     */
    fun checkLockInfoChanged() {
        launchOnIO(false) {
            val newEncryptKey = getApplication<Application>().getEncryptKey()
            // Which key is used: blank old key gives the new key and null, a changed key gives the
            // old key, and otherwise the cached key or else the new key.
            if (oldEncryptKey.isBlank()) {
                // 没有老的加密密钥
                AesUtils.encryptKey = newEncryptKey
                lLockInfo.postValue(null)
            } else if (oldEncryptKey != newEncryptKey) {
                // 加密密钥发生了改变
                AesUtils.encryptKey = oldEncryptKey
                // The key read at construction is kept for AesUtils and posted to the observer.
                lLockInfo.postValue(oldEncryptKey)
            } else {
                // 加密密钥未改变，查询锁信息
                val encryptKey = tAppCacheRepository.getEncryptKey()
                // 找到锁信息
                if (!encryptKey.isNullOrBlank()) {
                    // 初始化加密秘钥
                    AesUtils.encryptKey = encryptKey
                    lLockInfo.postValue(encryptKey)
                } else {
                    // 没找到锁信息
                    AesUtils.encryptKey = newEncryptKey
                    // Null tells the observer that no lock information exists.
                    lLockInfo.postValue(null)
                }
            }
        }
    }
}
