/*
 * Enumerates error codes with message templates; %s and %d placeholders are filled through
 * formatInfo when building a CoreException.
 */
package com.zalrevex.lib.base

/**
 * 描述：错误码
 */
enum class Error(override val code: Int, override var msg: String) : ErrorField {
    /* 邮件发送错误 */
    MAIL_UNINITIALIZED(800000, "未执行初始化操作，请先调用初始化方法初始化数据"),
    MAIL_TO_EMPTY(800001, "请填写收件箱地址"),
    MAIL_SEND_EXCEPTION(800002, "邮件发送异常：%s"),

    /* 获取资源时错误 */
    PARAM_NOT_FOUND(800003, "未找到对应ID的相关资源：%d"),

    /* 未知错误 */
    UNKNOWN(999999, "未知错误")
}
