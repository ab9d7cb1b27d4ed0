package com.zalrevex.code.ui.main.event

/**
 * Register and Verify carry data per instance; Update and UpdateStep2 are single shared objects.
 */
sealed class MailEditType {
    /**注册流程：synchronizedUserInfo 是否需要同步邮箱地址到 用户信息*/
    class Register(val synchronizedUserInfo: Boolean = true) : MailEditType()

    /**编辑模式*/
    object Update : MailEditType()

    /**编辑模式-步骤二*/
    object UpdateStep2 : MailEditType()

    /**验证模式:  email 传入的是要验证的 Mail*/
    class Verify(val email: String = "") : MailEditType()
}
