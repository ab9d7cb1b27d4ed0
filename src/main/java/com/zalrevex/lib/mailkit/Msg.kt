/*
 * Mutable data model for one mail message and its nested parts; every field defaults to zero or
 * null, so a message can be filled in step by step.
 */
package com.zalrevex.lib.mailkit

data class Msg(
    var uid: Long = 0,
    var sentDate: Long = 0,
    var subject: String? = null, // 主题
    var flags: Flags? = null,    // 已读、星标
    var from: MailInfo? = null,  // 发件人
    var toList: List<MailInfo>? = null,   // 收件人
    var ccList: List<MailInfo>? = null,   // 抄送人

    var mainBody: MainBody? = null
) {
    data class MailInfo(
        val address: String,
        val nickname: String? = null
    ) {

        //如果名字为空，则返回邮箱地址中@前的内容；否则返回名字
        val nickName2Show: String
            get() {
                if (nickname.isNullOrBlank()) {
                    return address.split("@".toRegex())[0]
                }
                return nickname
            }

    }

    data class Flags(var isSeen: Boolean = false, var isStar: Boolean = false)

    //主要内容
    data class MainBody(var type: String? = null, var content: String? = null)
}
