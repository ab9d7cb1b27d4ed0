/*
 * Checks PushFragment as the main screen hosts it, against the servers started once for the class.
 * One test hands a custom message, whose extras ask for a tip dialog, to the push agent and
 * expects its content on screen. The other test checks that the server's message shows once, and
 * still shows once after MainActivity is started again.
 */
package com.zalrevex.code.ui.main.push

import android.content.Intent
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import com.zalrevex.code.AppRun
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** PushFragment as the main screen hosts it: messages from the push agent and from the server. */
@RunWith(RobolectricTestRunner::class)
class PushFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = AppRun.startStandIns()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPushedDialogMessageShowsItsText() {
        InApp.enter()
        val message = UMessage().apply {
            display_type = "custom"
            title = "Offer"
            content = "VIP at half price today"
            extra = mapOf("Action" to "Dialog", "Type" to "TipDialog")
        }
        // deliver returns true when the agent accepts the message.
        assertTrue(PushAgent.getInstance(app).deliver(message))
        AppRun.settle()
        assertTrue(AppRun.texts().contains("VIP at half price today"))
    }

    @Test
    fun theServerMessageShowsOnce() {
        val text = "Back up your data by mail from the Backups screen."
        InApp.enter()
        assertEquals(1, AppRun.texts().count { it == text })
        // Starting MainActivity again must not show the server's message a second time.
        AppRun.start(Intent(app, MainActivity::class.java))
        assertEquals(1, AppRun.texts().count { it == text })
    }
}
