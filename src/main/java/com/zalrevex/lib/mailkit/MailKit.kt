/*
 * Single entry point that exposes the mail services under MailKit names, each built from a
 * MailConfig.
 */
package com.zalrevex.lib.mailkit

object MailKit {

    suspend fun auth(config: MailConfig): Boolean {
        // A new AuthService is built on every call.
        val authService = AuthService(config)
        return authService.auth()
    }

    class IMAP(config: MailConfig) : IMAPService(config)
    class SMTP(config: MailConfig) : SMTPService(config)
    class MailFolder(config: MailConfig, folderName: String) :
        MailFolderService(config, folderName)
}
