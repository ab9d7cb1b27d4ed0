/*
 * Error codes numbered upward from 100000, each with a message. Messages containing %s expect one
 * format argument.
 */
package com.zalrevex.code

import com.zalrevex.lib.base.ErrorField

enum class ErrorInfo(override val code: Int, override var msg: String): ErrorField {
    ENCRYPT_KEY_ERROR(100_000, "加密Key非法：%s，请检查！"),
    PARAM_ERROR(100_001, "参数有误：%s"),
    BACK_IMPORT_FAIL(100_002, "备份文件导入错误"),
    BACK_IMPORT_ERROR_MAIL(100_003, "备份文件中的邮箱信息与应用当前注册邮箱不一致，存在账户数据泄露风险，禁止导入。"),
    CHANNEL_NOT_EXIST(100_004, "在[ChannelEnum]类中未定义渠道，请先定义渠道%s"),
    ;
}
