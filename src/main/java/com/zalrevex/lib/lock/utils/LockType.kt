package com.zalrevex.lib.lock.utils

/**
 * Plain string tags; keep each one distinct and unchanged, since values that compare equal cannot
 * be told apart.
 */
internal object LockType {
    /**  首次锁屏样式选择 */
    const val TYPE_CHOICE = "type_choice"
    /**  首次锁屏开启忘记选项屏 */
    const val TYPE_SECURITY_QUESTION = "type_security_question"

    /**  首次锁屏样式设置 第一排数字有序 & 默认为：随机键盘 */
    const val TYPE_NUMBER = "type_number"
    /**  首次锁屏样式设置 图形手势 */
    const val TYPE_GESTURE = "type_gesture"

    const val TYPE_CLEAR = "type_clear"

    /**  首次设置指纹开关 开启： */
    const val TYPE_FINGERPRINT_OPEN = "type_fingerprint_open"
    /**  首次设置指纹开关 关闭： */
    const val TYPE_FINGERPRINT_CLOSE = "type_fingerprint_close"
}
