/*
 * Groups the string keys the lock code uses for arguments (ARG_) and fields (FIELD_). Each value
 * is a distinct literal, and lookups match on that text, so changing a value stops it from
 * matching anything already passed or saved under the old text.
 */
package com.zalrevex.lib.lock.utils

internal object LockArgs {
    /**锁屏的样式*/
    const val ARG_LOCK_TYPE_OLD = "lock_type_old"
    /**第二次的锁屏样式*/
    const val ARG_LOCK_TYPE_NEW = "lock_type_new"
    /**锁屏的密码*/
    const val ARG_LOCK_PWD = "lock_pwd"
    /**忘记密码界面所需要的密保问题*/
    const val ARG_SECURITY_QUESTION = "security_question"
    /**忘记密码界面所需要的密保答案*/
    const val ARG_SECURITY_ANSWER = "security_answer"
    /**第一次设置锁屏密码的进度 */
    const val ARG_LOCK_STATUS = "lock_status"
    /**是否退出应用程序或者移动到后台 */
    const val ARG_CANCEL_EXIT_APP = "cancel_4_exit_app"
    /**
     * Only the key name is held here; what gets read or written under it is up to the callers.
     */
    const val FIELD_FINGERPRINT_STATUS = "field_fingerprint_status"
    /**
     * 锁屏时间间隔
     */
    const val FIELD_APP_LOCK_INTERVAL_TIME = "field_app_lock_interval_time"

    const val FIELD_VERIFY_INTERVAL_TIME = "field_verify_interval_time"

    const val FIELD_VERIFY_TIME = "field_verify_time"
    /**震动-开关*/
    const val FIELD_SHAKE = "field_shake"
    /**轨道-开关*/
    const val FIELD_TRACK = "field_track"
    /**声音-开关*/
    const val FIELD_VOICE = "field_voice"

}
