/*
 * Drives the lock library's verify screen in hosts built with Robolectric. It covers setting a
 * number lock and security question on first run, verifying numbers and gestures, answering the
 * question to reset, changing and clearing the lock, the idle timer, pressing back twice to exit,
 * and turning fingerprint on and off. Each flow calls LockProvider.jump2VerifyActivity on a plain
 * AppCompatActivity host, builds LockVerifyActivity from the intent the host started, and works
 * the views of its current fragment. The checks read what the library stored: the lock type, the
 * MD5 of the lock and answer in shared preferences, and the key derived from them.
 */
package com.zalrevex.lib.lock

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zalrevex.code.AppRun
import com.zalrevex.lib.lock.entrance.LockVerifyActivity
import com.zalrevex.lib.lock.number.LockNumberView
import com.zalrevex.lib.lock.utils.EncryptionTools.getMd5
import com.zalrevex.lib.lock.utils.get
import com.zalrevex.lib.lock.utils.getSharedPres
import com.zalrevex.lib.lock.utils.setVerifyTime
import java.security.Security
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LockFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set on each activity before setup, so its views are inflated under this theme.
     */
    private val theme = com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar

    /** The lock's idle countdown as a new process has it, not as an earlier test left it. */
    @Before
    fun fresh() = AppRun.reset()

    /**
     * A plain activity to start the lock from, brought up with setup.
     */
    private fun host(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(theme) }.setup().get()

    /** Opens the screen the given host's jump2VerifyActivity asked for. */
    private fun openVerify(host: AppCompatActivity): LockVerifyActivity {
        // nextStartedActivity takes the intent off the host's started list, so each jump has to be
        // opened exactly once.
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(LockVerifyActivity::class.java, intent)
            .also { it.get().setTheme(theme) }.setup().get()
    }

    /**
     * Throws on a missing view instead of returning null.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Runs everything queued on the main looper, so posted work lands before the checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fragment in lock_container is the current lock step, and its view changes as the flow
     * moves on.
     */
    private fun LockVerifyActivity.screen(): View =
        supportFragmentManager.findFragmentById(R.id.lock_container)!!.requireView()

    private fun LockVerifyActivity.typeNumber(pin: String) {
        // Each digit's key is the single Button whose text is that digit; idling after the last
        // digit lets the screen react to the full number.
        val pad = screen().find<LockNumberView>(R.id.lock_number)
        pin.forEach { d ->
            val keys = ArrayList<View>().also { pad.findViewsWithText(it, d.toString(), View.FIND_VIEWS_WITH_TEXT) }
            (keys.single() as Button).performClick()
        }
        idle()
    }

    private fun LockVerifyActivity.answer(question: String?, answer: String) {
        val v = screen()
        // A null question leaves that field untouched, for steps that only ask for the answer.
        question?.let { v.find<EditText>(R.id.et_question).setText(it) }
        v.find<EditText>(R.id.et_answer).setText(answer)
        v.find<View>(R.id.btn_next).performClick()
        idle()
    }

    /** Answers the "turn on fingerprint unlock?" question the security step asks. */
    private fun fingerprintDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Lets the screen act on the chosen button.
        idle()
    }


    /** A number lock "1234" with a security question, verified just now (as the first run leaves it). */
    private fun savedNumberLock() {
        // Stores the MD5 of the PIN and of the answer, and setVerifyTime marks the lock as
        // verified now.
        LockUpdate4Code.saveLockInfo(app, "type_number", getMd5("1234"))
        LockUpdate4Code.saveSecurityInfo(app, "First pet", getMd5("Rex"))
        app.setVerifyTime()
    }

    /**
     * Draws through the given points, in order, on this activity.
     */
    private fun LockVerifyActivity.drawGesture(vararg points: Int) = AppRun.drawGesture(this, *points)

    /**
     * Reads a raw value from the lock library's shared preferences, empty when it is absent.
     */
    private fun pref(key: String) = app.getSharedPres().get(key, "")

    /**
     * First run: pick the number lock, type 1234 twice, set the question and answer, repeat the
     * answer, then say no to fingerprint.
     */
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
        // The key is the MD5 of the three MD5s of PIN, question and answer joined in that order,
        // and it must be 32 upper-case hex characters.
        assertEquals(getMd5(getMd5("1234") + getMd5("First pet") + getMd5("Rex")), key)
        assertTrue(key.matches(Regex("[0-9A-F]{32}")))
    }
    /**
     * A wrong number toasts and keeps the screen open; the right one finishes it with RESULT_OK.
     */
    @Test
    fun verifyPassesOnTheRightNumberOnly() {
        savedNumberLock()
        val host = host()
        LockProvider.jump2VerifyActivity(host)
        val act = openVerify(host)
        act.typeNumber("9999")
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)
        act.typeNumber("1234")
        assertTrue(act.isFinishing)
        assertEquals(AppCompatActivity.RESULT_OK, shadowOf(act).resultCode)
    }

    /**
     * Fewer than four points are refused. Five points drawn twice set the gesture, stored as the
     * MD5 of the point numbers joined, here "01258".
     */
    @Test
    fun gestureIsSetTwiceThenVerified() {
        val host = host()
        LockProvider.jump2VerifyActivity(host)
        val act = openVerify(host)
        act.screen().find<View>(R.id.lockTypeGesture).performClick()
        idle()
        act.drawGesture(0, 1, 2)
        assertEquals("Connect at least 4 points", ShadowToast.getTextOfLatestToast())
        act.drawGesture(0, 1, 2, 5, 8)
        act.drawGesture(0, 1, 2, 5, 8)
        assertEquals("type_gesture", LockProvider.getLockType(app))
        assertEquals(getMd5("01258"), pref("lock_pwd"))

        // Adds the security info and marks the lock as verified, the state a first run leaves,
        // before verifying again.
        LockUpdate4Code.saveSecurityInfo(app, "First pet", getMd5("Rex"))
        app.setVerifyTime()
        LockProvider.jump2VerifyActivity(host)
        val verify = openVerify(host)
        // Four points that differ from the gesture set above.
        verify.drawGesture(6, 7, 8, 5)
        assertEquals("Wrong gesture", ShadowToast.getTextOfLatestToast())
        verify.drawGesture(0, 1, 2, 5, 8)
        assertTrue(verify.isFinishing)
    }

    /**
     * After a wrong answer the answer field shows an error; after the right one a new number is
     * typed twice, and the key is derived again from the new PIN with the same question and
     * answer.
     */
    @Test
    fun forgotPasswordAnswerResetsTheLock() {
        savedNumberLock()
        val host = host()
        LockProvider.jump2VerifyActivity(host)
        val act = openVerify(host)
        act.screen().find<View>(R.id.tv_forget).performClick()
        act.answer(null, "Max")
        assertEquals("Wrong answer", act.screen().find<EditText>(R.id.et_answer).error)
        act.answer(null, "Rex")
        // Moves the main looper's clock on by 200 ms so the next step can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        act.typeNumber("5678")
        act.typeNumber("5678")
        assertTrue(act.isFinishing)
        assertEquals(getMd5("5678"), pref("lock_pwd"))
        assertEquals(getMd5(getMd5("5678") + getMd5("First pet") + getMd5("Rex")), LockProvider.getEncryptKeyByLock(app))
    }

    /**
     * A change to gesture first asks for the current number, then the new gesture twice. A clear
     * then asks for the gesture, removes the lock and leaves an empty key.
     */
    @Test
    fun changeFromSettingsThenClearFromWriteOff() {
        savedNumberLock()
        val host = host()
        LockProvider.jump2VerifyActivity(host, "type_gesture", true)
        val change = openVerify(host)
        change.typeNumber("1234")
        change.drawGesture(0, 3, 6, 7, 8)
        change.drawGesture(0, 3, 6, 7, 8)
        assertTrue(change.isFinishing)
        assertEquals("type_gesture", LockProvider.getLockType(app))

        LockProvider.jump2VerifyActivity(host, "type_clear", true)
        val clear = openVerify(host)
        clear.drawGesture(0, 3, 6, 7, 8)
        assertTrue(clear.isFinishing)
        assertFalse(LockProvider.hasLockInfo(app))
        assertEquals("", LockProvider.getEncryptKeyByLock(app))
    }

    /**
     * With the callbacks from init registered, 20 s of idle start nothing, and 11 s more, 31 s in
     * all, open the verify screen with lock_status verify_input. The idle limit therefore lies
     * between 20 and 31 s.
     */
    @Test
    fun screenTimerReopensVerifyAfterIdleTimeInFront() {
        savedNumberLock()
        app.registerActivityLifecycleCallbacks(LockProvider.init(app, AppCompatActivity::class.java.name))
        val host = host()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertNull(shadowOf(host).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(LockVerifyActivity::class.java.name, intent.component!!.className)
        assertEquals("verify_input", intent.getStringExtra("lock_status"))
    }

    @Test
    fun aCancelledTouchRestartsTheIdleCountdown() {
        savedNumberLock()
        app.registerActivityLifecycleCallbacks(LockProvider.init(app, AppCompatActivity::class.java.name))
        val host = host()
        // After a DOWN and then a CANCEL, 31 s of idle still lead to the verify screen.
        LockProvider.onTouchEvent(host, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        LockProvider.onTouchEvent(host, MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(LockVerifyActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
    }

    /**
     * The first back only toasts and keeps both activities open; the second finishes both the lock
     * screen and the host.
     */
    @Test
    fun backTwiceOnTheLockScreenExitsTheApp() {
        savedNumberLock()
        app.registerActivityLifecycleCallbacks(LockProvider.init(app, AppCompatActivity::class.java.name))
        val host = host()
        LockProvider.jump2VerifyActivity(host)
        val act = openVerify(host)
        act.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(host.isFinishing || act.isFinishing)
        act.onBackPressed()
        assertTrue(host.isFinishing && act.isFinishing)
    }

    @Test
    fun fingerprintTurnedOnVerifiesThenTurnedOff() {
        // Removing the provider before adding it keeps a single registration when tests share the
        // process.
        Security.removeProvider(TestKeyStore.name)
        Security.addProvider(TestKeyStore)
        savedNumberLock()
        val host = host()
        // Settings: turn fingerprint on (verify the number first), then scan.
        LockProvider.jump2VerifyActivity(host, "type_fingerprint_open", false)
        val on = openVerify(host)
        on.typeNumber("1234")
        // Completes the biometric prompt that the fingerprint step opened, as if the finger
        // matched.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(on.isFinishing)
        assertTrue(LockProvider.getFingerprintFlag(app))
        // Next verify opens on the fingerprint screen; a rejected finger keeps it open.
        LockProvider.jump2VerifyActivity(host)
        val verify = openVerify(host)
        // One failed scan shows the error text but leaves the screen open.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        idle()
        assertEquals("Fingerprint not recognised", verify.screen().find<TextView>(R.id.tv_error).text.toString())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(verify.isFinishing)
        // Settings: turn it off, confirmed with the number.
        LockProvider.jump2VerifyActivity(host, "type_fingerprint_close", true)
        // Turning fingerprint off needs only the number.
        openVerify(host).typeNumber("1234")
        assertFalse(LockProvider.getFingerprintFlag(app))
    }
}
