/*
 * Distinct string tags for the first-time and second-time password steps, from entering and
 * confirming a password to updating or resetting it.
 */
package com.zalrevex.lib.lock.utils

internal object LockStatus {
    /**第一次-校验都输入的密码（进入锁屏主页面）*/
    const val VERIFY_INPUT = "verify_input"
    /**第一次-输入密码*/
    const val INPUT_FIRST = "input_first"
    /**第二次-输入密码*/
    const val INPUT_SECOND = "input_second"
    /**第二次-校验更换的密码*/
    const val VERIFY_UPDATE = "verify_update"
    /**第二次-校验跳过更换直接重置*/
    const val VERIFY_RESET = "verify_reset"
}
