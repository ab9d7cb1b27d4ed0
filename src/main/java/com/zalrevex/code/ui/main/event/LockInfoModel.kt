/*
 * A view model that moves locally encrypted account passwords to a new key. On an IO coroutine,
 * checkLockInfoIsUpdate compares the getEncryptKey value with the in-memory AesUtils.encryptKey.
 * If they match, it only clears the cached key. Otherwise it caches the in-memory key and calls
 * updateAllEncryptPwd. That method reads the cached key back as the old key, re-encrypts from it
 * to the getEncryptKey value, and reports the outcome through lUpdatePwd.
 */
package com.zalrevex.code.ui.main.event

import android.app.Application
import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.getEncryptKey
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue
import kotlinx.coroutines.delay

/**
 * des:更新数据加密密钥
 */
class LockInfoModel(application: Application) : BaseAndroidViewModel(application) {

    private val tAccountRepository by lazy { TAccountRepository(application) }
    private val tAppCacheRepository by lazy { TAppCacheRepository(application) }

    /**
     * 更新数据的进行状态事件通知
     */
    val lUpdatePwd = BaseLiveData<LiveDataValue<Int>>()

    /**
     * 1.检查是否需要重新加密本地数据
     */
    fun checkLockInfoIsUpdate() {
        launchOnIO {
            val oldEncryptKey = getEncryptKey(getApplication())
            if (oldEncryptKey == AesUtils.encryptKey) {
                // 无可重新加密，删除密钥
                tAppCacheRepository.deleteEncryptKey()
                return@launchOnIO
            }

            // Caching must come first, because updateAllEncryptPwd takes its old key from this
            // cache rather than from memory.
            tAppCacheRepository.saveEncryptKey(AesUtils.encryptKey)
            updateAllEncryptPwd()
        }
    }

    /**
     * 2.以旧密钥为key，解密所有本地已安全编码的本地数据，再重新以新密钥加密数据
     */
    private suspend fun updateAllEncryptPwd() {
        val oldEncryptKey = tAppCacheRepository.getEncryptKey()
        // With nothing cached it returns without posting, so observers of lUpdatePwd get no
        // result.
        if (oldEncryptKey.isNullOrBlank()) return

        val newEncryptKey = getEncryptKey(getApplication())
        if (oldEncryptKey == newEncryptKey) {
            XLog.i("前后两次密钥一致，无需更新，old：$oldEncryptKey；new：$newEncryptKey")
            lUpdatePwd.postValue(LiveDataValue.Failure(R.string.encrypt_update_equal))
            tAppCacheRepository.deleteEncryptKey()
            return
        }

        val startTime = System.currentTimeMillis()
        val isSuccess = tAccountRepository.updateAllPwd(oldEncryptKey, newEncryptKey)
        val diff = System.currentTimeMillis() - startTime
        val showTime = 2000 // 最小显示时常
        // Keeps the progress state visible for at least 2000 ms: a 500 ms update waits 1500 ms
        // more, and a 2500 ms update does not wait.
        if (showTime > diff) delay(showTime - diff)

        if (isSuccess) {
            //更新成功 1）删除缓存密钥
            //      2）更新内存密钥
            lUpdatePwd.postValue(LiveDataValue.Success(R.string.encrypt_update_success))
            // The cached key is removed only on success; after a failure it stays cached.
            tAppCacheRepository.deleteEncryptKey()
            // Later encryption then uses the new key.
            AesUtils.encryptKey = newEncryptKey
        } else {
            lUpdatePwd.postValue(LiveDataValue.Failure(R.string.encrypt_update_fail))
        }
    }
}
