package com.zalrevex.lib.lock

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zalrevex.lib.lock.entrance.LockVerifyActivity
import com.zalrevex.lib.lock.number.LockNumberView
import com.zalrevex.lib.lock.utils.EncryptionTools.getMd5
import com.zalrevex.lib.lock.utils.get
import com.zalrevex.lib.lock.utils.getSharedPres
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LockFlowTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val theme = com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar

    private fun host(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(theme) }.setup().get()

    /** Opens the screen the given host's jump2VerifyActivity asked for. */
    private fun openVerify(host: AppCompatActivity): LockVerifyActivity {
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(LockVerifyActivity::class.java, intent)
            .also { it.get().setTheme(theme) }.setup().get()
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun LockVerifyActivity.screen(): View =
        supportFragmentManager.findFragmentById(R.id.lock_container)!!.requireView()

    private fun LockVerifyActivity.typeNumber(pin: String) {
        val pad = screen().find<LockNumberView>(R.id.lock_number)
        pin.forEach { d ->
            val keys = ArrayList<View>().also { pad.findViewsWithText(it, d.toString(), View.FIND_VIEWS_WITH_TEXT) }
            (keys.single() as Button).performClick()
        }
        idle()
    }

    private fun LockVerifyActivity.answer(question: String?, answer: String) {
        val v = screen()
        question?.let { v.find<android.widget.EditText>(R.id.et_question).setText(it) }
        v.find<android.widget.EditText>(R.id.et_answer).setText(answer)
        v.find<View>(R.id.btn_next).performClick()
        idle()
    }

    /** Answers the "turn on fingerprint unlock?" question the security step asks. */
    private fun fingerprintDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    private fun pref(key: String) = app.getSharedPres().get(key, "")

    @Test
    fun firstRunSetsNumberLockAndSecurityQuestionThenKeyFollows() {
        val host = host()
        LockProvider.jump2VerifyActivity(host)
        val act = openVerify(host)
        act.screen().find<View>(R.id.lockTypeNumber).performClick()
        act.typeNumber("1234")
        act.typeNumber("1234")
        act.answer("First pet", "Rex")
        act.answer(null, "Rex")
        fingerprintDialog(DialogInterface.BUTTON_NEGATIVE)

        assertTrue(act.isFinishing)
        assertEquals(AppCompatActivity.RESULT_OK, shadowOf(act).resultCode)
        assertEquals("type_number", LockProvider.getLockType(app))
        assertEquals(getMd5("1234"), pref("lock_pwd"))
        assertEquals(getMd5("Rex"), pref("security_answer"))
        val key = LockProvider.getEncryptKeyByLock(app)
        assertEquals(getMd5(getMd5("1234") + getMd5("First pet") + getMd5("Rex")), key)
        assertTrue(key.matches(Regex("[0-9A-F]{32}")))
    }
}
