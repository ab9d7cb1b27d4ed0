/*
 * Reconciles a cached VIP reminder with a changed user permission and posts a message resource id
 * and its argument to lPermResult. It also turns mail unregistration into a suspend call and
 * stores pay logs in a background launch.
 */
package com.zalrevex.code.ui.main.event

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.db.TPayLog
import com.zalrevex.code.db.TPayLogRepository
import com.zalrevex.code.permission.UserPermission
import com.zalrevex.code.permission.VipPermCache
import com.zalrevex.code.permission.VipReminder
import com.zalrevex.lib.base.ext.resumeSafely
import com.zalrevex.lib.base.mvvm.BaseLiveData
import kotlinx.coroutines.suspendCancellableCoroutine

class EventViewModel(application: Application) : BaseAndroidViewModel4CB(application) {

    private val tAppCacheRepository by lazy { TAppCacheRepository(application) }
    private val tPayLogRepository by lazy { TPayLogRepository(application) }
    internal val tMailRepository by lazy { TMailRepository(application) }

    /**权限状态*/
    val lPermResult = BaseLiveData<Pair<Int, String>>()

    // 用户权限发生了变化
    fun permissionChange(perm: UserPermission) {
        // 第一时间更新缓存
        launchOnIO(false) {
            VipPermCache.clear()
            var vipReminder = tAppCacheRepository.vipReminder
            if (perm.vipNearExpiration) {
                // A cached reminder is kept as is; a new one is built from the permission's start
                // and end times only when none is cached.
                if (vipReminder == null) {
                    vipReminder = VipReminder(perm.startTime, perm.endTime)
                }
                val remainingDays = vipReminder.getRemainingDays()
                // With zero or negative days nothing is saved or posted; for example, 3 days saves
                // the reminder and posts (vip_remaining_days, "3").
                if (remainingDays > 0) {
                    tAppCacheRepository.saveVipReminder(vipReminder)
                    lPermResult.postValue(R.string.vip_remaining_days to "$remainingDays")
                }
            } else {
                // The overdue message fires only once, because the reminder is deleted and a later
                // call finds null.
                if (vipReminder != null) {
                    tAppCacheRepository.deleteVipReminder()
                    lPermResult.postValue(R.string.vip_overdue to "")
                }
            }
        }
    }

    suspend fun unRegisterMail(): Boolean {
        // The caller suspends until the inner launch resumes it with the repository's result.
        return suspendCancellableCoroutine {
            launch {
                it.resumeSafely(tMailRepository.unRegisterMail())
            }
        }
    }

    fun savePayLog(tPayLog: TPayLog) {
        launchOnIO(false) {
            tPayLogRepository.insert(tPayLog)
        }
    }
}
