package com.zalrevex.code.ui.feedback

import android.os.Build
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.icegreen.greenmail.util.GreenMailUtil
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.ui.TestState
import com.zalrevex.code.db.TMailRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feedback screen (nav_feedback of the app's graph): typed subject and content, sent by menu_send through GreenMail. */
@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = AppRun.startStandIns()
    }

    @Before
    @After
    fun resetState() = TestState.reset()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    private fun open() {
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.mobile_navigation)
            .apply { setStartDestination(R.id.nav_feedback) }
        AppRun.settle(500)
    }

    private fun view(id: Int): EditText = activity.findViewById<EditText>(id)!!

    private fun send(subject: String, content: String) {
        view(R.id.mailEtSubject).setText(subject)
        view(R.id.mailEtContent).setText(content)
        val sent = AppRun.mail!!.receivedMessages.size
        shadowOf(activity).clickMenuItem(R.id.action_send)
        // The send runs on an IO thread and posts its result to the main looper.
        repeat(50) { if (AppRun.mail!!.receivedMessages.size == sent) AppRun.settle(100) }
        AppRun.settle(500)
    }

    @Test
    fun feedbackGoesToTheFeedbackAddressWithTheRegisteredMailAndDeviceDetails() {
        TMailRepository(activity).saveMailAddress("fan@mail.example")
        open()
        send("Dark mode", "Please add a dark mode.")
        val mail = AppRun.mail!!.receivedMessages.last()
        assertEquals("Dark mode", mail.subject)
        assertEquals("feedback@mail.example", mail.allRecipients.single().toString())
        val body = GreenMailUtil.getBody(mail)
        for (part in listOf("Please add a dark mode.", "fan@mail.example", Build.MODEL)) assertTrue(part, part in body)
        assertEquals("", view(R.id.mailEtSubject).text.toString())
    }

    @Test
    fun subjectAndContentAreRequired() {
        TMailRepository(activity).saveMailAddress("fan@mail.example")
        open()
        send(" ", "Text")
        assertEquals(activity.getString(R.string.mail_subject), view(R.id.mailEtSubject).error)
        send("Subject", "")
        assertEquals(activity.getString(R.string.mail_content), view(R.id.mailEtContent).error)
        assertTrue(AppRun.mail!!.receivedMessages.none { it.subject == "Subject" })
    }
}
