package com.zalrevex.code.ui.feedback

import android.os.Build
import com.icegreen.greenmail.util.GreenMailUtil
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.CodeDB
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.lib.base.mvvm.LiveDataValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Feedback as FeedbackFragment sends it (menu_send), mailed through GreenMail. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = AppRun.startStandIns()
    }

    /** CodeDB keeps its instance in a static field, which outlives one test's files. */
    @Before
    @After
    fun closeDatabase() {
        val field = CodeDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as CodeDB?)?.close()
        field.set(null, null)
    }

    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = FeedbackViewModel(app)

    private fun send(subject: String?, content: String?): LiveDataValue<Int>? {
        viewModel.lvSubject.value = subject
        viewModel.lvContent.value = content
        viewModel.lvSendMail.value = null
        viewModel.sendMail()
        // The send runs on an IO thread and posts its result to the main looper.
        repeat(100) { if (viewModel.lvSendMail.value == null) AppRun.settle(100) }
        return viewModel.lvSendMail.value
    }

    private fun failure(value: LiveDataValue<Int>?) = (value as LiveDataValue.Failure).errorCode

    @Test
    fun feedbackGoesToTheFeedbackAddressWithTheRegisteredMailAndDeviceDetails() {
        TMailRepository(app).saveMailAddress("fan@mail.example")
        val result = send("Dark mode", "Please add a dark mode.")
        assertEquals(R.string.mail_send_success, (result as LiveDataValue.Success).data)
        val mail = AppRun.mail!!.receivedMessages.last { it.subject == "Dark mode" }
        assertEquals("feedback@mail.example", mail.allRecipients.single().toString())
        val body = GreenMailUtil.getBody(mail)
        for (part in listOf("Please add a dark mode.", "fan@mail.example", Build.MODEL)) assertTrue(part, part in body)
        assertEquals("", viewModel.lvSubject.value)
    }

    @Test
    fun subjectContentAndARegisteredMailAreRequired() {
        assertEquals(R.string.mail_subject, failure(send(" ", "Text")))
        assertEquals(R.string.mail_content, failure(send("Subject", "")))
        assertEquals(R.string.tip_register_mail, failure(send("Subject", "Text")))
        assertTrue(AppRun.mail!!.receivedMessages.none { it.subject == "Subject" })
    }
}
