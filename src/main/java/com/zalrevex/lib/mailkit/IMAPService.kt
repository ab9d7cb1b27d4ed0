/*
 * Gives IMAP access for one MailConfig: inbox and draftBox build a new MailKit.MailFolder on each
 * read, and getDefaultFolders opens a store on the IO dispatcher to list folder names.
 */
package com.zalrevex.lib.mailkit

import javax.mail.MessagingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IMAP 服务
 */
open class IMAPService internal constructor(private val config: MailConfig) {

    /**
     * 获取收件箱
     */
    val inbox: MailKit.MailFolder
        get() = MailKit.MailFolder(config, "INBOX")

    /**
     * 获取草稿箱
     */
    val draftBox: MailKit.MailFolder
        get() = MailKit.MailFolder(config, "Drafts")

    @Throws(MessagingException::class)
    suspend fun getDefaultFolders(): MutableList<String> = withContext(Dispatchers.IO) {
        val list = mutableListOf<String>()
        // use closes the store once listing ends, even when listing throws.
        Tools.getStore(config).use { store ->
            for (folder in store.defaultFolder.list()) {
                // Only top-level folders with no subfolders are kept, so a parent folder and its
                // children are both left out.
                if (folder.list().isEmpty()) {
                    list.add(folder.fullName)
                }
            }
        }
        list
    }
}
