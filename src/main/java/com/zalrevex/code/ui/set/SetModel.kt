/*
 * ViewModel for a settings screen: `initData` loads lock, mail, copy-verify and language state
 * into live data, and the UI then edits those objects in place. The save methods later persist the
 * current field values through `launchOnIO`, so they do nothing until `initData` has filled the
 * live data. `curLockType` keeps its own copy of the lock type for `isSameLockType`.
 * `changeLanguage` stores the chosen tag, applies it app-wide, then signals `lvLanResult`.
 */
package com.zalrevex.code.ui.set

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import com.zalrevex.code.db.SPField
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TLockRepository
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.db.getSpInstance
import com.zalrevex.code.db.putSpValue
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SetModel(application: Application) : BaseAndroidViewModel(application) {

    val lvLock = BaseLiveData<LockInfo?>()
    val lvMail = BaseLiveData<MailInfo?>()
    val lvVerify = BaseLiveData<Boolean?>()
    val lvLan = BaseLiveData<LanguageInfo?>()

    val lvLanResult = BaseLiveData<Boolean>()

    private val tLockRepository by lazy { TLockRepository(application) }
    private val tMailRepository by lazy { TMailRepository(application) }
    private val tConfigRepository by lazy { TAppConfigRepository(application) }

    /**
     * Starts empty and is set from the loaded lock info.
     */
    private var curLockType = ""


    fun initData(act: FragmentActivity) {
        launch {
            val lockInfo = tLockRepository.getLockInfo(act)
            curLockType = lockInfo.lockType
            lvLock.value = lockInfo
            lvMail.value = tMailRepository.getMailInfo()
            lvVerify.value = tConfigRepository.getCopyVerifyFlag()

            // `curLan` holds the application locales as comma-separated language tags, for example
            // "en-US,fr", and is empty when the app follows the system locale.
            val lInfo = LanguageInfo()
            val curList = AppCompatDelegate.getApplicationLocales()
            lInfo.curLan = curList.toLanguageTags()
            lvLan.value = lInfo
        }
    }

    fun saveVerify() {
        launchOnIO {
            lvVerify.value?.let {
                tConfigRepository.saveCopyVerifyFlag(it)
            }
        }
    }


    /**
     * Called with no argument, this writes `curLockType` back into `lvLock`, undoing an in-place
     * change to `lockType`.
     */
    fun updateCurLockType(type: String = curLockType) {
        lvLock.value?.lockType = type
        curLockType = type
    }

    /**
     * Returns false before lock info is loaded; after that it compares only against `curLockType`,
     * not `lvLock`'s field.
     */
    fun isSameLockType(aimLockType: String): Boolean = lvLock.value?.let {
        aimLockType == curLockType
    } ?: false

    fun saveTrack() {
        launchOnIO {
            lvLock.value?.let {
                tLockRepository.saveTrack(it.hasTrack)
            }
        }
    }

    fun saveShake() {
        launchOnIO {
            lvLock.value?.let {
                tLockRepository.saveShake(it.hasShake)
            }
        }
    }

    fun saveVoice() {
        launchOnIO {
            lvLock.value?.let {
                tLockRepository.saveVoice(it.hasVoice)
            }
        }
    }

    fun saveAppLockFrequency() {
        launchOnIO {
            lvLock.value?.let {
                tLockRepository.saveAppLockFrequency(it.appLockIntervalTime)
            }
        }
    }

    fun saveLockInfoVerifyFrequency() {
        launchOnIO {
            lvLock.value?.let {
                tLockRepository.saveLockInfoVerifyFrequency(it.lockInfoVerifyIntervalTime)
            }
        }
    }

    /**
     * Returns "" both when mail info is not loaded and when its address is null.
     */
    fun getMailAddress(): String = lvMail.value?.let {
        it.address ?: ""
    } ?: ""

    /**
     * Changes only the in-memory address and returns null when no mail info is loaded.
     */
    fun updateMailAddress(mailAddress: String) = lvMail.value?.let {
        it.address = mailAddress
    }

    /**
     * `backupFrequency` is read when the coroutine runs, not when this is called.
     */
    fun saveBackupFrequency() = lvMail.value?.apply {
        launchOnIO {
            tMailRepository.saveBackupFrequency(backupFrequency)
        }
    }


    fun changeLanguage() { // 更新语言
        launchOnIO {
            val lan = lvLan.value?.curLan
            // A null tag is stored as "" but passed unchanged to `forLanguageTags`.
            getApplication<Application>().getSpInstance().putSpValue(SPField.Language, lan ?: "")
            withContext(Dispatchers.Main) {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lan))
            }
            delay(800)
            // Posts rather than sets because, after `withContext` returns, the coroutine is back
            // on `launchOnIO`'s context.
            lvLanResult.postValue(true)
        }
    }

}
