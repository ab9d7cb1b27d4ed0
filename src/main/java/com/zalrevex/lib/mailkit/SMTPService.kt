/*
 * Sends drafts over SMTP on the IO dispatcher; reply and forward fetch the original message by
 * UID, append its body to the draft, then send.
 */
package com.zalrevex.lib.mailkit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * （发送）
 */
open class SMTPService(private val config: MailConfig) {

    suspend fun send(draft: Draft) = withContext(Dispatchers.IO) {
        // use closes the transport even when sending throws.
        Tools.getTransport(config).use { transport ->
            val message = Tools.toMimeMessageAttachments(config, draft)
            transport.sendMessage(message, message.allRecipients)
        }
    }

    suspend fun reply(draft: Draft, folderName: String, originUID: Long) {
        val msg = MailKit.MailFolder(config, folderName).getMsg(originUID)
        //若是回复邮件，则添加源邮件正文到后面
        draft.text = (draft.text ?: "") + (msg.mainBody?.content ?: "")
        //发送
        send(draft)
    }

    suspend fun forward(draft: Draft, folderName: String, originUID: Long) {
        //转发 与回复逻辑一致
        reply(draft, folderName, originUID)
    }
}
