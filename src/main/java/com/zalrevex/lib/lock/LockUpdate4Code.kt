/*
 * Provides a deprecated object that forwards saving of lock information and security questions to
 * the utils functions, for use only during a specific app upgrade.
 */
package com.zalrevex.lib.lock

import android.content.Context

/** # Description: 《密码本》升级时添加，其它项目不能使用，后期会删除此接口 */
@Deprecated("《密码本》升级时添加，其它项目不能使用，后期会删除此接口")
object LockUpdate4Code {
    @JvmStatic
    fun saveLockInfo(context: Context, lockType: String, pwd: String) =
        com.zalrevex.lib.lock.utils.saveLockInfo(context, lockType, pwd)

    /** # Description: 保存安全信息
     * @param question 安全问题
     * @param answer 安全问题答案 */
    @JvmStatic
    fun saveSecurityInfo(context: Context, question: String, answer: String) =
        com.zalrevex.lib.lock.utils.saveSecurityInfo(context, question, answer)
}
