/*
 * Reads and writes lock settings through LockProvider: getLockInfo gathers them into one LockInfo
 * snapshot, and saveLockInfo or the single save methods push changed values back.
 */
package com.zalrevex.code.db

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zalrevex.code.ui.set.LockInfo
import com.zalrevex.lib.lock.LockProvider

class TLockRepository(val context: Context) {
    fun getLockInfo(act: FragmentActivity? = null) =
        LockInfo().apply {
            hasLockInfo = LockProvider.hasLockInfo(context)
            lockType = LockProvider.getLockType(context)
            hasTrack = LockProvider.hasTrack(context)
            hasShake = LockProvider.hasShake(context)
            hasVoice = LockProvider.hasVoice(context)
            appLockIntervalTime = LockProvider.getAppLockIntervalTime(context)
            lockInfoVerifyIntervalTime = LockProvider.getLockInfoVerifyIntervalTime(context)
            // Biometric support is only checked when an activity is given; without one it reads as
            // false.
            supportBiometric = act?.let { LockProvider.supportBiometric(it) } ?: false
            fingerprintFlag = LockProvider.getFingerprintFlag(context)
        }

    /**
     * Writes back only track, shake, voice and the two interval values; hasLockInfo, lockType,
     * supportBiometric and fingerprintFlag in the passed LockInfo are ignored.
     */
    fun saveLockInfo(lockInfo: LockInfo) {
        with(lockInfo) {
            saveTrack(hasTrack)
            saveShake(hasShake)
            saveVoice(hasVoice)
            saveAppLockFrequency(appLockIntervalTime)
            saveLockInfoVerifyFrequency(lockInfoVerifyIntervalTime)
        }
    }

    fun saveTrack(hasTrack: Boolean) = LockProvider.setTrack(context, hasTrack)

    fun saveShake(hasShake: Boolean) = LockProvider.setShake(context, hasShake)

    fun saveVoice(hasVoice: Boolean) = LockProvider.setVoice(context, hasVoice)

    /**
     * Both frequency savers pass the interval on as given; this class does no range check.
     */
    fun saveAppLockFrequency(appLockIntervalTime: Long) = LockProvider.setAppLockIntervalTime(context, appLockIntervalTime)

    fun saveLockInfoVerifyFrequency(lockInfoVerifyIntervalTime: Long) =
        LockProvider.setLockInfoVerifyIntervalTime(context, lockInfoVerifyIntervalTime)
}
