package com.zalrevex.code.utils

import com.elvishew.xlog.XLog
import com.zalrevex.lib.base.CoreException
import com.zalrevex.lib.base.Error.MAIL_SEND_EXCEPTION
import com.zalrevex.lib.base.Error.MAIL_UNINITIALIZED
import com.zalrevex.lib.mailkit.Draft
import com.zalrevex.lib.mailkit.MailConfig
import com.zalrevex.lib.mailkit.MailKit
import java.io.File

/**
 * ****************** 邮件工具类
 */
object MailUtils {
  /** QQ SMTP Server host */
  private const val QQ_SMTP_HOST = "smtp.qq.com"
  /** QQ SMTP Server port */
  private const val QQ_SMTP_PORT = 465
  /** QQ SMTP Server is ssl enable? */
  private const val QQ_SMTP_SSL_ENABLE = true
  /** QQ IMAP Server host */
  private const val QQ_IMAP_HOST = "imap.qq.com"
  /** QQ IMAP Server port */
  private const val QQ_IMAP_PORT = 993
  /** QQ IMAP Server is ssl enable? */
  private const val QQ_IMAP_SSL_ENABLE = true

  /**
   * Mail servers (host, port and SSL of SMTP and IMAP): QQ's, unless the system property
   * code.mailHost (with code.smtpPort, code.imapPort; no SSL) or a run or test points them
   * elsewhere, e.g. at 127.0.0.1 where GreenMail serves. Read at each send.
   */
  var server = System.getProperty("code.mailHost")?.let {
    MailConfig(
      "", "", "",
      it, System.getProperty("code.smtpPort", "3025").toInt(), false,
      it, System.getProperty("code.imapPort", "3143").toInt(), false
    )
  } ?: MailConfig(
    "",
    "",
    "",
    QQ_SMTP_HOST,
    QQ_SMTP_PORT,
    QQ_SMTP_SSL_ENABLE,
    QQ_IMAP_HOST,
    QQ_IMAP_PORT,
    QQ_IMAP_SSL_ENABLE
  )

  /**
   * Stays null until initMail runs, so every send fails before then; calling initMail again
   * replaces the sender.
   */
  private var config: MailConfig? = null // 配置

  /** Mail config: the sender from initMail on the current servers */
  private fun getConfig(): MailConfig =
    config?.let { server.copy(account = it.account, password = it.password, nickname = it.nickname) }
      ?: throw CoreException(MAIL_UNINITIALIZED)

  /** 初始化 **/
  fun initMail(from: String, fromAlias: String, pwd: String) {
    // 配置
    config = MailConfig(from, pwd, fromAlias)
  }

  /**
   * ******************** 发送一封邮件
   * @param subject String 主题
   * @param content String 内容
   * @param toMail String 接收地址
   * @param lAttachment List<File>? 附件
   */
  @Throws(CoreException::class)
  suspend fun sendMail(subject: String, content: String, toMail: String, lAttachment: List<File>? = null) {
    // A single address becomes a one-item list with no CC or BCC.
    sendMail(subject, content, listOf(toMail), null, null, lAttachment)
  }

  /**
   * ******************** 发送一封邮件
   * @param subject String 主题
   * @param content String 内容
   * @param toMail List<String> 接收地址s
   * @param ccMail List<String>? 抄送
   * @param bccMail List<String>? 秘密抄送
   * @param lAttachment List<File>? 附件
   */
  @Throws(CoreException::class)
  suspend fun sendMail(
    subject: String,
    content: String,
    toMail: List<String>,
    ccMail: List<String>? = null,
    bccMail: List<String>? = null,
    lAttachment: List<File>? = null
  ) {
    try {
      // A null CC or BCC becomes an empty list. The attachment list is copied, so later changes by
      // the caller do not affect the draft.
      Draft(
        to = toMail,
        ccMail ?: emptyList(),
        bccMail ?: emptyList(),
        subject,
        text = content,
        attachments = lAttachment?.toList()
      ).let {
        // Throws MAIL_UNINITIALIZED when no config is set; the catch below turns that into a send
        // error.
        MailKit.SMTP(getConfig()).send(it)
      }
    } catch (e: Exception) {
      XLog.e(e)
      // Every failure is rethrown as MAIL_SEND_EXCEPTION with only the original message.
      throw CoreException(MAIL_SEND_EXCEPTION, e.message.orEmpty())
    }
  }

}
