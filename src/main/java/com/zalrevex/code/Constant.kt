/*
 * Compile-time constants. BACKUP_VALIDATION_TAG, DEBUG_MAIL and APP_STORE_EMAIL all alias
 * MAIL_OUTBOX, so changing it changes all three.
 */
package com.zalrevex.code

object Constant {

    const val VERIFY_CODE_LENGTH = 6        // 验证码位数

    /** 邮件发送者 */
    const val MAIL_OUTBOX = "developer@mail.example"
    /** 备份验证标记 */
    const val BACKUP_VALIDATION_TAG = MAIL_OUTBOX
    /** 报错信息接收人 */
    const val DEBUG_MAIL = MAIL_OUTBOX
    /** 应用商店测试账户 */
    const val APP_STORE_EMAIL = MAIL_OUTBOX
    /** 应用商店验证码 */
    const val APP_STORE_VERIFICATION_CODE = "000000"
    /** QQ群的群号 */
    const val QQ_GROUP = "100000000"
}
