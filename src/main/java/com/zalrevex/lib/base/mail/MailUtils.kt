package com.zalrevex.lib.base.mail

import com.elvishew.xlog.XLog
import com.zalrevex.lib.base.CoreException
import com.zalrevex.lib.base.Error
import org.apache.commons.mail.EmailAttachment
import org.apache.commons.mail.MultiPartEmail
import java.io.File

/**
 * <pre>
 *     desc   : 使用 Apache Commons Email 发送邮件的工具类
 *     revise : 调用 `initMail()` 初始化发信者配置信息，如需切换发信者或修改默认配置，则重新调用初始化方法即可。
 *              每次调用发送方法都会创建一封新的邮件。
 * </pre>
 */
object MailUtils {

    // 每次读取都返回基础配置的副本，收件人、抄送者和附件均为新的空集合
    private var baseMailInfo: MailInfo? = null
        get() {
            // This throws MAIL_UNINITIALIZED until initMail runs. Each read returns a copy with
            // new empty to, cc and attachment collections, so recipients from one send do not
            // carry into the next.
            field ?: throw CoreException(Error.MAIL_UNINITIALIZED)
            return field!!.copy(to = mutableMapOf(), cc = mutableMapOf(), lAttachment = mutableListOf())
        }

    /**
     * 初始化发信者的配置信息
     */
    fun initMail(from: String, fromAlias: String, pwd: String) {
        // Replaces any earlier sender; hostName and smtpPort take the QQ defaults.
        baseMailInfo = MailInfo(from, fromAlias, pwd)
    }

    /**
     * 发送邮件
     *
     * @param subject     : 主题
     * @param content     : 内容
     * @param toMail      : 收件人邮箱
     * @param lAttachment : 附件列表
     * @throws Exception
     */
    @Throws(CoreException::class)
    fun sendMail(subject: String, content: String, toMail: String, lAttachment: List<String>? = null) {
        val toList = listOf(toMail)
        sendMail(subject, content, listMail2Map(toList), null, lAttachment)
    }

    /**
     * 发送邮件
     *
     * @param subject     : 主题
     * @param content     : 内容（纯文本）
     * @param toMails     : 收件人邮箱列表
     * @param ccMails     : 抄送者邮箱列表
     * @param lAttachment : 附件列表
     * @throws Exception
     */
    fun sendMail(subject: String, content: String, toMails: List<String>, ccMails: List<String>? = null, lAttachment: List<String>? = null) {
        sendMail(subject, content, listMail2Map(toMails), ccMails?.let { listMail2Map(it) }, lAttachment)
    }


    private fun listMail2Map(lMail: List<String>): Map<String, String> {
        return lMail.associateBy({ it }) { it.split("@".toRegex())[0] }
    }

    /**
     * 发送邮件
     *
     * @param subject     : 主题
     * @param content     : 内容（纯文本）
     * @param toMail      : 收件人邮箱
     * @param ccMail      : 抄送者邮箱
     * @param lAttachment : 附件列表
     * @throws Exception
     */
    @Throws(CoreException::class)
    private fun sendMail(subject: String, content: String,
                         toMail: Map<String, String>, ccMail: Map<String, String>?, lAttachment: List<String>?) {
        val mi: MailInfo
        // Each access of baseMailInfo yields a fresh copy, so mutating it here leaves the stored
        // configuration unchanged.
        with(baseMailInfo!!) {
            this.subject = subject
            this.content = content
            to.putAll(toMail)
            ccMail?.let { cc.putAll(it) }
            lAttachment?.let { this.lAttachment.addAll(it) }
            mi = this
        }
        var receive: String?
        try {
            val email = MultiPartEmail()
            email.setAuthentication(mi.from, mi.pwd)
            email.setFrom(mi.from, mi.fromAlias)

            // This throws inside the try, so the catch below rethrows it as MAIL_SEND_EXCEPTION.
            if (mi.to.isEmpty())
                throw CoreException(Error.MAIL_TO_EMPTY)
            for ((key, value) in mi.to)
                email.addTo(key, value)
            // 单独使用bcc可以实现暗送邮件(简易群发功能)
            for ((key, value) in mi.bcc)
                email.addBcc(key, value)
            for ((key, value) in mi.cc)
                email.addCc(key, value)

            email.setSubject(mi.subject)

            email.setMsg(mi.content)

            email.setDebug(false)
            // The value is in milliseconds, so this is 6 seconds.
            email.setSocketTimeout(6000) // 设置默认超时时间
            email.setCharset(Charsets.UTF_8.toString())

            // 用户未填写SMTP时默认使用QQ的SMTP
            email.setHostName(mi.hostName)
            email.setSmtpPort(mi.smtpPort)
            email.setStartTLSEnabled(true)
            email.setSSLOnConnect(true)
            email.setTLS(true)
            email.setSSL(true)

            with(mi.lAttachment) {
                var prefix: String
                var suffix: String
                forEach {
                    // For example, "/sdcard/a/report.pdf" gives the name "report.pdf" and the
                    // description "report"; a name without a dot is its own description.
                    prefix = it.substring(it.lastIndexOf(File.separator) + 1)
                    suffix = prefix.substringBeforeLast(".")
                    email.attach(EmailAttachment().apply {
                        disposition = EmailAttachment.ATTACHMENT
                        description = suffix
                        path = it
                        name = prefix
                    })
                }
            }

            // send() returns the message ID, which is only logged here.
            receive = email.send()
            XLog.e("邮件发送结果：$receive")
        } catch (e: Exception) {
            XLog.e(e)
            // Every failure surfaces as MAIL_SEND_EXCEPTION carrying the original message.
            throw CoreException(Error.MAIL_SEND_EXCEPTION, e.message.orEmpty())
        }
    }
}
