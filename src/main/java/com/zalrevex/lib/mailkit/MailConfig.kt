/*
 * Holds account credentials plus optional SMTP/IMAP host, port and SSL settings, and formats the
 * sender label as name<account>.
 */
package com.zalrevex.lib.mailkit

// 邮箱配置
data class MailConfig(
    val account: String,   //邮箱账号
    val password: String,

    val nickname: String = "", //显示昵称
    val smtpHost: String? = null,
    val smtpPort: Int = 0,
    val smtpSSLEnable: Boolean = true,

    val imapHost: String? = null,
    val imapPort: Int = 0,
    val imapSSLEnable: Boolean = true
) {
    /**
     * 邮箱展示的名字
     */
    private fun getNickName2Show(): String {
        var name = nickname
        if (name.isBlank()) {
            // A blank nickname falls back to the text before the first '@', e.g. account "a@b"
            // gives "a".
            name = account.split(Regex("@"))[0]
        }
        return name
    }

    /**
     * 邮箱格式化名字
     */
    fun getNickname2Form(): String = "${getNickName2Show()}<${account}>"
}
