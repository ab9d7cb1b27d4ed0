/*
 * Builds javax.mail objects from a MailConfig. Each call makes a fresh Session with SMTP auth and
 * the SSL flags set. It then either opens an SMTP Transport or IMAP Store with the account and
 * password, or turns a Draft into a multipart MimeMessage. The services come back already
 * connected, so closing them is left to the caller.
 */
package com.zalrevex.lib.mailkit

import java.util.Properties
import javax.mail.Message
import javax.mail.Session
import javax.mail.Store
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart

/**
 * javax.mail 的会话、已连接的 smtp/imap 服务，以及由草稿生成的邮件
 */
internal object Tools {

    /**
     * Session.getInstance returns a new, unshared session, so each config's flags apply without
     * reaching other calls.
     */
    private fun getSession(config: MailConfig): Session = Session.getInstance(Properties().apply {
        put("mail.smtp.auth", "true")
        // The flags are stored as strings because javax.mail reads them through
        // Properties.getProperty, which ignores non-String values.
        put("mail.smtp.ssl.enable", config.smtpSSLEnable.toString())
        put("mail.imap.ssl.enable", config.imapSSLEnable.toString())
    })

    /** smtp 发送服务，已用账号密码连接 */
    fun getTransport(config: MailConfig): Transport = getSession(config).getTransport("smtp").apply {
        connect(config.smtpHost, config.smtpPort, config.account, config.password)
    }

    /** imap 收件服务，已用账号密码连接 */
    fun getStore(config: MailConfig): Store = getSession(config).getStore("imap").apply {
        connect(config.imapHost, config.imapPort, config.account, config.password)
    }

    /** 草稿转为邮件：发件人、收件人、抄送、密送、主题，正文（文本、网页）与附件各为一部分 */
    fun toMimeMessageAttachments(config: MailConfig, draft: Draft): MimeMessage =
        MimeMessage(getSession(config)).apply {
            setFrom(InternetAddress(config.getNickname2Form()))
            setRecipients(Message.RecipientType.TO, draft.to.toAddresses())
            setRecipients(Message.RecipientType.CC, draft.cc.orEmpty().toAddresses())
            setRecipients(Message.RecipientType.BCC, draft.bcc.orEmpty().toAddresses())
            setSubject(draft.subject, Charsets.UTF_8.name())
            setContent(MimeMultipart().apply {
                // Parts go in the order text, html, attachments, inside a default mixed multipart;
                // any part whose draft field is null is skipped.
                draft.text?.let { addBodyPart(MimeBodyPart().apply { setText(it, Charsets.UTF_8.name()) }) }
                draft.html?.let { addBodyPart(MimeBodyPart().apply { setText(it, Charsets.UTF_8.name(), "html") }) }
                draft.attachments?.forEach { addBodyPart(MimeBodyPart().apply { attachFile(it) }) }
            })
        }

    private fun List<String>.toAddresses(): Array<InternetAddress> = map { InternetAddress(it) }.toTypedArray()
}
