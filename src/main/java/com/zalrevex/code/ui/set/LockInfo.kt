/*
 * Observable lock settings for data binding. Each Boolean flag is derived from one backing value:
 * the type flags compare lockType with a string, and the interval flags compare
 * appLockIntervalTime or lockInfoVerifyIntervalTime with fixed thresholds. Setting a flag to true
 * writes its value into the backing property, and false leaves it unchanged. Only the lockType
 * setter calls notifyPropertyChanged.
 */
package com.zalrevex.code.ui.set

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zalrevex.code.BR

class LockInfo : BaseObservable() {
    private val verify15s: Long = 15000
    private val verify30s: Long = 30000
    private val verify60s: Long = 60000
    private val info3d: Long = 259200000
    private val info7d: Long = 604800000
    private val info15d: Long = 1296000000

    /**
     * Expected to be "type_number" or "type_gesture"; any other value, including the empty
     * default, makes both type flags read false.
     */
    var lockType: String = ""
        set(lockType) {
            field = lockType
            notifyPropertyChanged(BR.lockTypeNumber)
            notifyPropertyChanged(BR.lockTypeGesture)
        }
    var appLockIntervalTime: Long = 0
    var lockInfoVerifyIntervalTime: Long = 0
    var fingerprintFlag = false
    var supportBiometric = false
    var hasLockInfo = false

    /**
     * 声音
     */
    var hasVoice = false

    /**
     * 振动
     */
    var hasShake = false

    /**
     * 记录入侵信息中的轨迹
     */
    var hasTrack = false

    @get:Bindable
    var lockTypeNumber: Boolean = false
        get() = "type_number" == lockType
        set(lockTypeNumber) {
            field = lockTypeNumber
            if (lockTypeNumber) {
                lockType = "type_number"
            }
        }

    @get:Bindable
    var lockTypeGesture: Boolean = false
        get() = "type_gesture" == lockType
        set(lockTypeGesture) {
            field = lockTypeGesture
            if (lockTypeGesture) {
                lockType = "type_gesture"
            }
        }

    /**
     * The three verify flags split appLockIntervalTime into ranges: at most 15000, 15001 to 30000,
     * and above 30000. For example, 20000 makes only verify30Sec read true, and the default 0
     * makes verify15Sec read true. The setters write 15000, 30000 or 60000.
     */
    var verify15Sec: Boolean = false
        get() = appLockIntervalTime <= verify15s
        set(verify) {
            field = verify
            if (verify) {
                appLockIntervalTime = verify15s
            }
        }

    var verify30Sec: Boolean = false
        get() = verify15s + 1 <= appLockIntervalTime && appLockIntervalTime <= verify30s
        set(verify) {
            field = verify
            if (verify) {
                appLockIntervalTime = verify30s
            }
        }

    var verify60Sec: Boolean = false
        get() = appLockIntervalTime > verify30s
        set(verify) {
            field = verify
            if (verify) {
                appLockIntervalTime = verify60s
            }
        }

    /**
     * The same three-range split applies to lockInfoVerifyIntervalTime at info3d and info7d. The
     * default 0 makes lockInfo3Day read true. lockInfo15Day's setter writes info15d, which is
     * above info7d, so that flag reads back as selected.
     */
    var lockInfo3Day: Boolean = false
        get() = lockInfoVerifyIntervalTime <= info3d
        set(lockInfo) {
            field = lockInfo
            if (lockInfo) {
                lockInfoVerifyIntervalTime = info3d
            }
        }

    var lockInfo7Day: Boolean = false
        get() = info3d + 1 <= lockInfoVerifyIntervalTime && lockInfoVerifyIntervalTime <= info7d
        set(lockInfo) {
            field = lockInfo
            if (lockInfo) {
                lockInfoVerifyIntervalTime = info7d
            }
        }

    var lockInfo15Day: Boolean = false
        get() = lockInfoVerifyIntervalTime > info7d
        set(lockInfo) {
            field = lockInfo
            if (lockInfo) {
                lockInfoVerifyIntervalTime = info15d
            }
        }
}
