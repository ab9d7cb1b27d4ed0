/*
 * Re-encrypts stored account passwords when the key from getEncryptKey differs from the in-memory
 * AesUtils.encryptKey. checkLockInfoIsUpdate runs on IO and caches the current in-memory key.
 * updateAllEncryptPwd then reads that cached key back as the old key and has the account
 * repository convert every password. The outcome is posted through lUpdatePwd.
 */
package com.zalrevex.code.ui.main.initialize

import android.app.Application
import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.getEncryptKey
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue
import kotlinx.coroutines.delay

class LockInfoViewModel(application: Application) : BaseAndroidViewModel4CB(application) {

    /**
     * Carries a string resource id: Success after a converted update, Failure for equal keys or a
     * failed update, nothing if no old key is cached.
     */
    val lUpdatePwd = BaseLiveData<LiveDataValue<Int>>()

    private val tAccountRepository by lazy { TAccountRepository(application) }
    private val tAppCacheRepository by lazy { TAppCacheRepository(application) }

    fun checkLockInfoIsUpdate() {
        launchOnIO {
            if (getEncryptKey(getApplication()) == AesUtils.encryptKey) {
                // 密钥未变化，删除缓存的旧密钥
                tAppCacheRepository.deleteEncryptKey()
                return@launchOnIO
            }
            // Caching first is what lets updateAllEncryptPwd read the old key back.
            tAppCacheRepository.saveEncryptKey(AesUtils.encryptKey)
            updateAllEncryptPwd()
        }
    }

    private suspend fun updateAllEncryptPwd() {
        // old encryptKey
        val oldEncryptKey = tAppCacheRepository.getEncryptKey()

        if (oldEncryptKey.isNullOrBlank()) {
            return
        }
        // new encryptKey
        val newEncryptKey: String = getEncryptKey(getApplication())

        if (oldEncryptKey == newEncryptKey) {
            XLog.i("前后两次密钥一致，无需更新")
            lUpdatePwd.postValue(LiveDataValue.Failure(R.string.encrypt_update_equal))
            tAppCacheRepository.deleteEncryptKey()
            return
        }

        val time = System.currentTimeMillis()
        val isUpdateSuccess: Boolean = tAccountRepository.updateAllPwd(oldEncryptKey, newEncryptKey)
        val timeCost = System.currentTimeMillis() - time

        // Pads the work to at least 2000 ms; an update taking 500 ms waits another 1500 ms.
        val minTime = 2000L
        if (minTime > timeCost) {
            delay(minTime - timeCost)
        }

        if (isUpdateSuccess) {
            lUpdatePwd.postValue(LiveDataValue.Success(R.string.encrypt_update_success))
            tAppCacheRepository.deleteEncryptKey()
            // The cached key and in-memory key change only on success, so a failed run keeps the
            // old key cached.
            AesUtils.encryptKey = newEncryptKey
        } else {
            lUpdatePwd.postValue(LiveDataValue.Failure(R.string.encrypt_update_fail))
        }
    }

}
