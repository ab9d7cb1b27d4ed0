/*
 * Checks mail settings on the IO dispatcher by getting an SMTP transport and/or an IMAP store from
 * Tools, then closing it at once.
 */
package com.zalrevex.lib.mailkit

import javax.mail.MessagingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 验证 smtp imap 是否有效
 */
internal class AuthService(private val config: MailConfig) {

    @Throws(MessagingException::class)
    suspend fun auth(): Boolean = withContext(Dispatchers.IO) {
        // Counts each protocol whose host is non-blank and port positive.
        var count = 0

        config.run {
            if (!smtpHost.isNullOrBlank() && smtpPort > 0) {
                Tools.getTransport(config).use { _ -> count++ }
            }
            if (!imapHost.isNullOrBlank() && imapPort > 0) {
                Tools.getStore(config).use { _ -> count++ }
            }
        }

        // With neither protocol configured the call throws instead of returning false, so a normal
        // return is always true.
        if (count <= 0) {
            throw MessagingException("请正确填写 smtp imap 信息")
        }
        true
    }
}
