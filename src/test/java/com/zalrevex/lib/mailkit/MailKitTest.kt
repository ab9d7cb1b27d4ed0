/*
 * Exercises MailKit's password check, default-folder listing, message reading and forwarding
 * against a GreenMail SMTP/IMAP server. The server is started before each test and stopped after
 * it. config() points both protocols at the server's dynamic ports without SSL. store() writes a
 * message straight into a folder through GreenMail's IMAP host manager, so read tests need nothing
 * sent first. setUp forces the lazily created user right after the server starts, so the account
 * exists before any test touches folders.
 */
package com.zalrevex.lib.mailkit

import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import com.icegreen.greenmail.util.ServerSetupTest
import java.util.Date
import javax.mail.AuthenticationFailedException
import javax.mail.Flags
import javax.mail.Multipart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The mail kit against GreenMail (SMTP and IMAP on 127.0.0.1, free ports, no SSL). */
class MailKitTest {

    private val greenMail = GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_IMAP))
    /**
     * Lazy so that the account is created only on a started server; setUp reads it for that
     * reason.
     */
    private val user by lazy { greenMail.setUser(ACCOUNT, ACCOUNT, PASSWORD) }
    private val imap get() = greenMail.managers.imapHostManager

    /**
     * The password parameter lets one test pass a wrong password while the host and ports still
     * match the running server. The ports are read at each call, after setUp has started
     * GreenMail.
     */
    private fun config(password: String = PASSWORD) = MailConfig(
        ACCOUNT, password, "App",
        "127.0.0.1", greenMail.smtp.port, false,
        "127.0.0.1", greenMail.imap.port, false
    )

    /** Puts a plain text mail into the user's folder; returns its UID. */
    private fun store(folder: String, subject: String, body: String): Long =
        imap.getFolder(user, folder, true).appendMessage(
            GreenMailUtil.newMimeMessage("From: friend@mail.example\r\nTo: $ACCOUNT\r\nSubject: $subject\r\n\r\n$body"),
            Flags(), Date()
        )

    @Before
    fun setUp() {
        greenMail.start()
        // Reading the lazy property creates the account.
        user
    }

    @After
    fun tearDown() = greenMail.stop()

    @Test
    fun authAcceptsTheRightPasswordAndRefusesAWrongOne() = runBlocking {
        assertTrue(MailKit.auth(config()))
        // runCatching keeps the exception so its type can be checked. If auth simply returned
        // false, this would be null and the assertion would fail.
        val refused = runCatching { MailKit.auth(config("wrong")) }.exceptionOrNull()
        assertTrue(refused is AuthenticationFailedException)
    }

    @Test
    fun defaultFoldersAreTheLeafFolders() = runBlocking {
        imap.createMailbox(user, "Drafts")
        imap.createMailbox(user, "Work")
        // GreenMail nests "Work.2024" under "Work", so "Work" is not a leaf and is expected to
        // drop out of the default folders.
        imap.createMailbox(user, "Work.2024")
        // Sorted so the check does not depend on the order the server lists folders in.
        assertEquals(listOf("Drafts", "INBOX"), MailKit.IMAP(config()).getDefaultFolders().sorted())
    }

    @Test
    fun inboxAndDraftBoxGiveTheirMessages() = runBlocking {
        val inboxUid = store("INBOX", "Hello", "Inbox text")
        imap.createMailbox(user, "Drafts")
        val draftUid = store("Drafts", "Plan", "Draft text")
        val mailKit = MailKit.IMAP(config())

        val msg = mailKit.inbox.getMsg(inboxUid)
        assertEquals("Hello", msg.subject)
        assertEquals("friend@mail.example", msg.from?.address)
        // The stored mail has no Content-Type header, so it is read with the MIME default,
        // text/plain.
        assertEquals(Msg.MainBody("text/plain", "Inbox text"), msg.mainBody)
        assertEquals("Draft text", mailKit.draftBox.getMsg(draftUid).mainBody?.content)
    }

    @Test
    fun forwardSendsTheDraftWithTheOriginalBody() = runBlocking {
        val uid = store("INBOX", "Hello", "Original text")
        MailKit.SMTP(config()).forward(Draft(listOf("friend@mail.example"), subject = "Fwd: Hello", text = "See below\n"), "INBOX", uid)

        // single() also checks that exactly one message reached the recipient.
        val sent = greenMail.getReceivedMessagesForDomain("friend@mail.example").single()
        assertEquals("Fwd: Hello", sent.subject)
        // The "\n" ending the draft text arrives as "\r\n", and the original body follows it
        // directly inside the first body part.
        assertEquals("See below\r\nOriginal text", (sent.content as Multipart).getBodyPart(0).content)
    }

    private companion object {
        const val ACCOUNT = "app@mail.example"
        const val PASSWORD = "app-pwd"
    }
}
