/*
 * Reads a single message by UID from one named IMAP folder. getMsg opens a store from the config
 * on the IO dispatcher, opens the folder read-only, and maps the message's date, subject, flags,
 * addresses and first text body into a Msg. findMainBody walks the MIME tree depth-first, and
 * toMailInfo turns each address into a MailInfo.
 */
package com.zalrevex.lib.mailkit

import javax.mail.Address
import javax.mail.Flags
import javax.mail.Folder
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.UIDFolder
import javax.mail.internet.ContentType
import javax.mail.internet.InternetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 邮箱中的一个文件夹（imap），按全名打开
 */
open class MailFolderService(private val config: MailConfig, private val folderName: String) {

    /**
     * The message with this UID. The store is closed when the block ends, even on error.
     */
    @Throws(MessagingException::class)
    suspend fun getMsg(uid: Long): Msg = withContext(Dispatchers.IO) {
        Tools.getStore(config).use { store ->
            val folder = store.getFolder(folderName)
            folder.open(Folder.READ_ONLY)
            // The cast needs a folder that supports UIDs, as IMAP folders do; a UID with no
            // message becomes a MessagingException.
            val message = (folder as UIDFolder).getMessageByUID(uid)
                ?: throw MessagingException("$folderName: no message $uid")
            // A missing sent date becomes 0, and missing recipient lists stay null.
            Msg(
                uid = uid,
                sentDate = message.sentDate?.time ?: 0,
                subject = message.subject,
                flags = Msg.Flags(message.isSet(Flags.Flag.SEEN), message.isSet(Flags.Flag.FLAGGED)),
                from = message.from?.firstOrNull()?.toMailInfo(),
                toList = message.getRecipients(Message.RecipientType.TO)?.map { it.toMailInfo() },
                ccList = message.getRecipients(Message.RecipientType.CC)?.map { it.toMailInfo() },
                mainBody = findMainBody(message)
            )
        }
    }

    /** 正文：第一个文本部分（text/plain 或 text/html） */
    private fun findMainBody(part: Part): Msg.MainBody? {
        // A text part marked as an attachment is skipped, so an attached text file is not taken as
        // the body.
        if (part.isMimeType("text/*") && !Part.ATTACHMENT.equals(part.disposition, true)) {
            return Msg.MainBody(ContentType(part.contentType).baseType.lowercase(), part.content as String)
        }
        val multipart = part.content as? Multipart ?: return null
        for (i in 0 until multipart.count) {
            // Parts are tried in order and the first text found wins, so when text/plain comes
            // before text/html, the plain part is used.
            findMainBody(multipart.getBodyPart(i))?.let { return it }
        }
        return null
    }

    /**
     * Only an InternetAddress yields a separate address and personal name; any other kind keeps
     * just its string form.
     */
    private fun Address.toMailInfo(): Msg.MailInfo =
        if (this is InternetAddress) Msg.MailInfo(address, personal) else Msg.MailInfo(toString())
}
