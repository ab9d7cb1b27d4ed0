/*
 * Backs a settings screen. initData loads lock, mail, copy-verify and language state into LiveData
 * that the screen then edits in place. Each save method writes one field back through a repository
 * on the IO launcher. initData must run first, because the save methods read the current LiveData
 * value and do nothing while it is null. Two private fields keep the lock type and backup
 * frequency as they were before editing, so later edits can be compared against them or rolled
 * back.
 */
package com.zalrevex.code.ui.set

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.cache.VipTipCache
import com.zalrevex.code.db.SPField
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TLockRepository
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.db.getSpInstance
import com.zalrevex.code.db.putSpValue
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.thirdparty.LanguageUtils
import kotlinx.coroutines.delay

class SetViewModel(application: Application) : BaseAndroidViewModel4CB(application) {

    private val tConfigRepository by lazy { TAppConfigRepository(application) }
    private val tLockRepository by lazy { TLockRepository(application) }
    private val tMailRepository by lazy { TMailRepository(application) }

    val lvLock: BaseLiveData<LockInfo> = BaseLiveData()
    val lvMail: BaseLiveData<MailInfo> = BaseLiveData()
    val lvVerify: BaseLiveData<Boolean> = BaseLiveData()
    val lvLan: BaseLiveData<LanguageInfo> = BaseLiveData()
    val lvLanResult: BaseLiveData<Boolean> = BaseLiveData()

    fun initData(act: FragmentActivity) {
        launch {
            // The loaded type is copied into curLockType before lvLock is published, so
            // isSameLockType starts from the stored type.
            lvLock.value = tLockRepository.getLockInfo(act).also {
                curLockType = it.lockType
            }
            lvMail.value = tMailRepository.getMailInfo().also {
                // The loaded frequency becomes the baseline that saveBackupFrequency restores when
                // its first callback runs.
                backupFrequencyBeforeUpdate = it.backupFrequency
            }
            lvVerify.value = tConfigRepository.getCopyVerifyFlag()
            lvLan.value = LanguageInfo().apply {
                curLan = AppCompatDelegate.getApplicationLocales().toLanguageTags()
            }
        }
    }

    fun saveVerify() {
        launchOnIO {
            lvVerify.value?.also {
                tConfigRepository.saveCopyVerifyFlag(it)
            }
        }
    }

    private var curLockType = "" // 不要通过判断 lvLock.value.lockType 值来获取当前的锁类型, 这是由在设置界面后续操作中, 执行 updateCurLockType() 后, lockType 会同步更新, 此时就是改变后的 锁类型, 就对判断是否是当前的 锁类型 无效, 因此需要专门变量保存
    /**
     * Calling with no argument copies curLockType back into the LiveData, undoing an unsaved edit.
     * Passing a type makes it the new current type.
     */
    fun updateCurLockType(type: String = curLockType) {
        lvLock.value?.lockType = type
        curLockType = type
    }

    /**
     * This returns false until lvLock holds a value. After that it compares only against
     * curLockType and ignores the edited lockType in the LiveData.
     */
    fun isSameLockType(aimLockType: String) =
        lvLock.value?.let { aimLockType == curLockType } ?: false

    fun saveTrack() {
        launchOnIO {
            lvLock.value?.also {
                tLockRepository.saveTrack(it.hasTrack)
            }
        }
    }

    fun saveShake() {
        launchOnIO {
            lvLock.value?.also {
                tLockRepository.saveShake(it.hasShake)
            }
        }
    }

    fun saveVoice() {
        launchOnIO {
            lvLock.value?.also {
                tLockRepository.saveVoice(it.hasVoice)
            }
        }
    }

    fun saveAppLockFrequency() {
        launchOnIO {
            lvLock.value?.also {
                tLockRepository.saveAppLockFrequency(it.appLockIntervalTime)
            }
        }
    }

    fun saveLockInfoVerifyFrequency() {
        launchOnIO {
            lvLock.value?.also {
                tLockRepository.saveLockInfoVerifyFrequency(it.lockInfoVerifyIntervalTime)
            }
        }
    }

    /**
     * Only the address field of the existing MailInfo changes; lvMail.value itself is not
     * reassigned.
     */
    fun updateMailAddress() = lvMail.value?.let { it.address = tMailRepository.getRegisterMail() }

    private var backupFrequencyBeforeUpdate = 0L // 未变更前的 自动备份邮件发送频率
    /**
     * The current MailInfo, or null if none is loaded, is returned immediately while the save runs
     * asynchronously.
     */
    fun saveBackupFrequency() = lvMail.value?.let {
        launchOnIO {
            // The first lambda puts back the last saved frequency and returns true. The trailing
            // block saves the new value and moves the baseline to it, so a later rollback returns
            // to that value.
            checkPermission(
                "mBackUp", "fAutoBackUp",
                {
                    // 无权限时恢复为变更前的频率
                    it.backupFrequency = backupFrequencyBeforeUpdate
                    true
                },
            ) {
                tMailRepository.saveBackupFrequency(it.backupFrequency)
                backupFrequencyBeforeUpdate = it.backupFrequency
            }
        }

        it
    }

    fun changeLanguage() {
        launch {
            val value = lvLan.value
            val curLan = value?.curLan
            // A null tag is stored as an empty string, but the tag is passed to forLanguageTags
            // unchanged.
            getApplication<Application>().getSpInstance().putSpValue(SPField.Language, curLan ?: "")

            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(curLan))
            LanguageUtils.reset()

            VipTipCache.resetLanguage() // 更新 Vip 信息中的文案
            // lvLanResult is posted only after an 800 ms pause that follows the locale and cache
            // resets.
            delay(800)
            lvLanResult.postValue(true)
        }
    }

}
