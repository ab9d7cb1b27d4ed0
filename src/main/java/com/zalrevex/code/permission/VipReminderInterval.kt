package com.zalrevex.code.permission

/**
 * VIP提醒间隔时间
 */
object VipReminderInterval {
    /**
     * 1天
     */
    const val DAY1 = 24 * 60 * 60 * 1000L

    /**
     * 3天
     */
    const val DAY3 = 3 * DAY1

    /**
     * 7天
     */
    const val DAY7 = 7 * DAY1

    /**
     * 15天
     */
    const val DAY15 = 15 * DAY1
}
