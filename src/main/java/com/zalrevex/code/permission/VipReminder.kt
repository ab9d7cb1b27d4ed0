/*
 * Tracks one VIP expiry window and hands out each of three reminders at most once per object. Each
 * flag flips when the remaining time first falls into its band.
 */
package com.zalrevex.code.permission

import android.annotation.SuppressLint
import android.os.Parcelable
import com.zalrevex.code.permission.VipReminderInterval.DAY15
import com.zalrevex.code.permission.VipReminderInterval.DAY3
import com.zalrevex.code.permission.VipReminderInterval.DAY7
import kotlinx.parcelize.Parcelize
import kotlin.math.ceil

/**
 * VIP过期提醒实体。
 *
 * @param startTime 开始时间
 * @param endTime 结束时间
 * @param day3 3天提醒标记。false:未提醒
 * @param day7 7天提醒标记
 * @param day15 15天提醒标记
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class VipReminder(
    val startTime: Long,
    val endTime: Long,
    var day3: Boolean = false,
    var day7: Boolean = false,
    var day15: Boolean = false
) : Parcelable {
    /**
     * 剩余天数
     * @return Int
     */
    fun getRemainingDays(): Int {
        val s = (endTime - System.currentTimeMillis())
        // The bands are 7 days to just past 15, then 3 to 7, then 0 to 3. For example, 5.5 days
        // left sets day7 and returns ceil(5.5) = 6, and a second call in that band returns -1.
        when {
            (DAY7 <= s && s < DAY15 + 1) && !day15 -> {
                day15 = true
            }
            (DAY3 <= s && s < DAY7) && !day7 -> {
                day7 = true
            }
            (0 <= s && s < DAY3) && !day3 -> {
                day3 = true
            }
            else -> return -1
        }
        return ceil(s * 1f / (24 * 60 * 60 * 1000)).toInt()
    }
}
