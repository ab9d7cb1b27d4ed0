package com.zalrevex.code.ui.feedback

import android.os.Build
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.icegreen.greenmail.util.GreenMailUtil
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.function.InApp.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The feedback screen as the drawer opens it in the running app, sent by menu_send through GreenMail. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {
    private fun view(id: Int): EditText = InApp.view(id)

    private fun open() {
        InApp.enter()
        InApp.drawer("Feedback")
        assertEquals(R.id.nav_feedback, InApp.nav.currentDestination!!.id)
    }

    /** The mails GreenMail received for the feedback address (its list is by mailbox, not by time). */
    private fun feedback() = AppRun.mail!!.receivedMessages.filter { it.allRecipients.single().toString() == "feedback@mail.example" }

    private fun send(subject: String, content: String) {
        view(R.id.mailEtSubject).setText(subject)
        view(R.id.mailEtContent).setText(content)
        val sent = feedback().size
        AppRun.top.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_send, 0)
        // The send runs on an IO thread and posts its result to the main looper.
        repeat(50) { if (feedback().size == sent) AppRun.settle(100) }
        AppRun.settle(500)
    }

    @Test
    fun feedbackGoesToTheFeedbackAddressWithTheRegisteredMailAndDeviceDetails() {
        open()
        send("Dark mode", "Please add a dark mode.")
        val mail = feedback().last()
        assertEquals("Dark mode", mail.subject)
        val body = GreenMailUtil.getBody(mail)
        for (part in listOf("Please add a dark mode.", InApp.MAIL, Build.MODEL)) assertTrue(part, part in body)
        assertEquals(app.getString(R.string.mail_send_success), ShadowToast.getTextOfLatestToast())
        assertTrue(R.id.nav_feedback != InApp.nav.currentDestination!!.id)
    }

    @Test
    fun subjectAndContentAreRequired() {
        open()
        send(" ", "Text")
        assertEquals(app.getString(R.string.mail_subject), view(R.id.mailEtSubject).error)
        send("Subject", "")
        assertEquals(app.getString(R.string.mail_content), view(R.id.mailEtContent).error)
        assertTrue(feedback().none { it.subject == "Subject" })
    }
}
