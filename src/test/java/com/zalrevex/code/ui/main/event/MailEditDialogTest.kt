package com.zalrevex.code.ui.main.event

import android.view.View
import android.widget.EditText
import com.icegreen.greenmail.util.GreenMailUtil
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.function.InApp.app
import javax.mail.Multipart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MailEditDialog as the running app opens it (at start, from Settings), the codes mailed through GreenMail. */
@RunWith(RobolectricTestRunner::class)
class MailEditDialogTest {
    private val repository get() = TMailRepository(app)

    /** A mail of its own for each test: the stand-in server keeps its users between tests. */
    private fun newMail(name: String) = "$name${System.nanoTime()}@mail.example"

    private fun view(id: Int): EditText = InApp.view(id)

    private fun click(id: Int) {
        InApp.view<View>(id).performClick()
        AppRun.settle()
    }

    /** The mails GreenMail received for [to], oldest first (its list is by mailbox, not by time). */
    private fun mailsTo(to: String) = AppRun.mail!!.receivedMessages.filter { it.allRecipients.single().toString() == to }

    /** Types the address, asks for a code and reads it from the mail GreenMail received for it. */
    private fun sendCode(address: String? = null): String {
        address?.let { view(R.id.mailEtAddress).setText(it) }
        val to = view(R.id.mailEtAddress).text.toString()
        val sent = mailsTo(to).size
        click(R.id.mailBtnCode)
        InApp.until { mailsTo(to).size > sent }
        val text = GreenMailUtil.getBody((mailsTo(to).last().content as Multipart).getBodyPart(0))
        return Regex("is (\\d{6})").find(text)!!.groupValues[1]
    }

    private fun confirm(code: String) {
        view(R.id.mailEtCode).setText(code)
        click(R.id.mailBtnConfirm)
    }

    /** The app started with no mail registered, up to the dialog asking for one. */
    private fun enterUnregistered() {
        InApp.enter(mail = null)
        InApp.waitFor(app.getString(R.string.set_mail_tip))
    }

    @Test
    fun atFirstStartTheMailedCodeRegistersTheAddress() {
        enterUnregistered()
        val address = newMail("new")
        confirm(sendCode(address))
        InApp.until { repository.getRegisterMail() == address }
        assertEquals(address, repository.getRegisterMail())
        // start-up goes on with the new address: the server logs its login
        InApp.until { AppRun.server!!.loginLogs.any { it.email == address } }
        assertTrue(AppRun.server!!.loginLogs.any { it.email == address })
    }

    @Test
    fun aMalformedAddressOrAWrongCodeIsRefused() {
        enterUnregistered()
        view(R.id.mailEtAddress).setText("not-an-address")
        confirm("123456")
        assertEquals(app.getString(R.string.set_mail_edit_title), view(R.id.mailEtAddress).error)

        val code = sendCode(newMail("other"))
        confirm(if (code == "111111") "222222" else "111111")
        assertEquals(app.getString(R.string.set_mail_code_fail), view(R.id.mailEtCode).error)
        assertEquals("", repository.getRegisterMail())
    }

    @Test
    fun theTestAddressIsMailedACodeAsAnyOther() {
        enterUnregistered()
        sendCode("tester@mail.example")
        assertEquals("", view(R.id.mailEtCode).text.toString())
    }

    @Test
    fun settingsChangeTheAddressAfterVerifyingTheOldOne() {
        InApp.enter()
        InApp.drawer("Settings")
        // the mail's "Change", below the security question's
        val changes = ArrayList<View>()
        AppRun.top.window.decorView.findViewsWithText(changes, app.getString(R.string.action_update), View.FIND_VIEWS_WITH_TEXT)
        changes.last().performClick()
        AppRun.settle()
        assertEquals(InApp.MAIL, view(R.id.mailEtAddress).text.toString())
        val oldCode = sendCode()
        confirm(oldCode)
        val address = newMail("changed")
        // the old address's code does not register the new one
        view(R.id.mailEtAddress).setText(address)
        confirm(oldCode)
        assertEquals(app.getString(R.string.set_mail_code_fail), view(R.id.mailEtCode).error)
        confirm(sendCode(address))
        InApp.until { repository.getRegisterMail() == address }
        assertEquals(address, repository.getRegisterMail())
        assertTrue(address in AppRun.server!!.users)
        InApp.until { address in AppRun.texts() }
        assertTrue(address in AppRun.texts())
    }
}
