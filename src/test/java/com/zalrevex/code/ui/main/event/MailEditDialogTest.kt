package com.zalrevex.code.ui.main.event

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.icegreen.greenmail.util.GreenMailUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.ui.TestState
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.ui.base.AppLiveEvent
import javax.mail.Multipart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** MailEditDialog as EventFragment opens it, with the codes mailed through GreenMail. */
@RunWith(RobolectricTestRunner::class)
class MailEditDialogTest {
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
    private val repository = TMailRepository(activity)
    private var confirmed: String? = null

    private fun open(type: MailEditType) {
        MailEditDialog(type, confirmAction = { confirmed = it }).show(activity.supportFragmentManager)
        AppRun.settle(500)
    }

    private fun <T : View> find(id: Int): T = AppRun.windows().reversed().firstNotNullOf { it.findViewById<T>(id) }

    private fun view(id: Int): EditText = find(id)

    private fun click(id: Int) {
        find<View>(id).performClick()
        AppRun.settle()
    }

    /** Types the address, asks for a code and reads it from the mail GreenMail received for it. */
    private fun sendCode(address: String? = null): String {
        address?.let { view(R.id.mailEtAddress).setText(it) }
        val to = view(R.id.mailEtAddress).text.toString()
        val sent = AppRun.mail!!.receivedMessages.size
        click(R.id.mailBtnCode)
        waitFor { AppRun.mail!!.receivedMessages.size > sent }
        val mail = AppRun.mail!!.receivedMessages.last()
        assertEquals(to, mail.allRecipients.single().toString())
        val text = GreenMailUtil.getBody((mail.content as Multipart).getBodyPart(0))
        return Regex("is (\\d{6})").find(text)!!.groupValues[1]
    }

    /** Lets the app's IO threads and main looper work until [done], for at most some 10 s. */
    private fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) AppRun.settle(100) }

    private fun confirm(code: String) {
        view(R.id.mailEtCode).setText(code)
        click(R.id.mailBtnConfirm)
    }

    @Test
    fun theMailedCodeRegistersTheAddress() {
        var synchronized = false
        LiveEventBus.get(AppLiveEvent.SynchronizeUserInfo::class.java).observeForever { synchronized = true }
        open(MailEditType.Register())
        confirm(sendCode("new.user@mail.example"))
        waitFor { confirmed != null }
        assertEquals("new.user@mail.example", repository.getRegisterMail())
        assertEquals("new.user@mail.example", confirmed)
        assertTrue(synchronized)
    }

    @Test
    fun aMalformedAddressOrAWrongCodeIsRefused() {
        open(MailEditType.Register())
        view(R.id.mailEtAddress).setText("not-an-address")
        confirm("123456")
        assertEquals(activity.getString(R.string.set_mail_edit_title), view(R.id.mailEtAddress).error)

        val code = sendCode("other.user@mail.example")
        confirm(if (code == "111111") "222222" else "111111")
        assertEquals(activity.getString(R.string.set_mail_code_fail), view(R.id.mailEtCode).error)
        assertEquals("", repository.getRegisterMail())
    }

    @Test
    fun changingTheAddressVerifiesTheOldOneThenStoresTheNewOneOnTheServer() {
        repository.saveMailAddress("old@mail.example")
        AppRun.server!!.users["old@mail.example"] = System.currentTimeMillis()
        open(MailEditType.Update)
        confirm(sendCode())
        confirm(sendCode("changed@mail.example"))
        waitFor { confirmed != null }
        assertEquals("changed@mail.example", repository.getRegisterMail())
        assertTrue("changed@mail.example" in AppRun.server!!.users)
    }
}
