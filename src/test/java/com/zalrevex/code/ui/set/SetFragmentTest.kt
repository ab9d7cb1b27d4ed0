/*
 * Drives the settings screen of the running app: each test enters with InApp.enter, opens Settings
 * through the drawer, taps options and checks both what the screen shows and what was stored.
 * checked reads an option's state from the first compound button holding its text, searching the
 * top window first. The tests cover the lock's idle and verify times, the switch from a number
 * lock to a gesture with stored passwords still readable, a backup frequency the VIP check
 * refuses, copy verify guarded by the lock, and a language change that restarts the app at the
 * splash.
 */
package com.zalrevex.code.ui.set

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.zalrevex.code.AppRun
import com.zalrevex.code.R as AppR
import com.zalrevex.code.db.CodeDB
import com.zalrevex.code.db.SPField
import com.zalrevex.code.db.TAccount
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.getSpInstance
import com.zalrevex.code.db.getSpValue
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.function.InApp.app
import com.zalrevex.code.ui.function.InApp.drawer
import com.zalrevex.code.ui.function.InApp.tapWhenShown
import com.zalrevex.code.ui.main.initialize.InitFragment
import com.zalrevex.code.ui.main.MainActivity
import com.zalrevex.code.ui.splash.SplashActivity
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.aesDecrypt
import com.zalrevex.code.utils.aesEncrypt
import com.zalrevex.lib.base.db.TConfigRepository
import com.zalrevex.lib.lock.LockProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screen as the drawer opens it in the running app. */
@RunWith(RobolectricTestRunner::class)
class SetFragmentTest {

    /** The shown views holding [text], top window first. */
    private fun withText(text: String): List<View> = AppRun.windows().reversed().flatMap { root ->
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
    }

    /**
     * Takes the first CompoundButton among the matching views, so a plain TextView with the same
     * label is passed over. It throws NoSuchElementException when no such button is shown.
     */
    private fun checked(text: String) = withText(text).filterIsInstance<CompoundButton>().first().isChecked

    /**
     * Leaving for Functions and coming back makes the screen show its options again, so the checks
     * run against the screen as it is shown afresh and against the lock library's stored values.
     */
    @Test
    fun lockSettingsAreSavedAndShownAgain() {
        InApp.enter()
        drawer("Settings")
        AppRun.tap("Vibrate")
        AppRun.tap("7 days")
        // an idle time of 30 s comes last: the taps here are clicks, not touches, and the lock counts from the last touch
        AppRun.tap("30 s")
        drawer("Functions")
        drawer("Settings")
        // One tap turned Vibrate off, while Sound, never tapped, is still on.
        assertFalse(checked("Vibrate"))
        assertTrue(checked("Sound"))
        assertTrue(checked("30 s"))
        assertTrue(checked("7 days"))
        // The lock library reports the same choices: no shake once Vibrate is off.
        assertFalse(LockProvider.hasShake(app))
        // 30 s is 30 × 1000 = 30000 ms, and 7 days is 7 × 24 × 60 × 60 × 1000 = 604800000 ms.
        assertEquals(30000L, LockProvider.getAppLockIntervalTime(app))
        assertEquals(604800000L, LockProvider.getLockInfoVerifyIntervalTime(app))
    }

    /**
     * A password stored under the number lock's key must still read back once the lock becomes a
     * gesture and the key changes.
     */
    @Test
    fun anAccountSavedUnderTheNumberLockStillDecryptsAfterTheSwitchToAGesture() {
        InApp.enter()
        // The key before the switch is kept so the wait below can tell when the new key has been
        // taken.
        val numberKey = AesUtils.encryptKey
        TAccountRepository(app).insert(TAccount(name = "Bank", pwd = "s3cret".aesEncrypt()))
        drawer("Settings")
        // Choosing Gesture asks for a confirmation, then the current number lock, then the new
        // gesture twice.
        AppRun.tap("Gesture")
        AppRun.tap("OK")
        InApp.typePin()
        // The same five points twice: the first draw sets the gesture and the second confirms it.
        AppRun.drawGesture(AppRun.top, 0, 3, 6, 7, 8)
        AppRun.drawGesture(AppRun.top, 0, 3, 6, 7, 8)
        // the passwords are encrypted again on a background thread, then the new key is taken
        InApp.until { AesUtils.encryptKey != numberKey }
        assertEquals("type_gesture", LockProvider.getLockType(app))
        assertNotEquals(numberKey, AesUtils.encryptKey)
        // The new key is the one the lock library derives for the gesture lock, and the old
        // password decrypts under it.
        assertEquals(LockProvider.getEncryptKeyByLock(app), AesUtils.encryptKey)
        assertEquals("s3cret", TAccountRepository(app).getAllAccount().single().pwd.aesDecrypt())
        assertTrue(checked("Gesture"))
    }

    /**
     * A backup frequency picked on this screen is refused, the choice goes back to By hand, and
     * nothing is saved.
     */
    @Test
    fun theBackupFrequencyComesBackWhenTheVipCheckDeniesAutoBackup() {
        val main = InApp.enter()
        // the licence check keeps the start from asking for the permissions: asked for directly
        (main.supportFragmentManager.findFragmentById(AppR.id.initFragment) as InitFragment).updateUserPermission()
        // Polls until the asked-for permissions are stored, before the settings screen is opened.
        InApp.until { TAppConfigRepository(app).getUserPermission() != null }
        drawer("Settings")
        assertTrue(checked("By hand"))
        AppRun.tap("Every 30 days")
        // settle lets the refusal run and the choice be put back before the checks.
        AppRun.settle()
        assertTrue(checked("By hand"))
        assertFalse(checked("Every 30 days"))
        // There is no backup_frequency item in the config table, so the refused choice was never
        // saved.
        assertNull(TConfigRepository(CodeDB.getInstance(app).getConfigDao()).getItem("backup_frequency"))
    }

    /**
     * Copy verify can only be turned off through the lock: the flag stays on after the tap and
     * goes off once the PIN is typed.
     */
    @Test
    fun turningCopyVerifyOffAsksForTheLockFirst() {
        InApp.enter()
        drawer("Settings")
        assertTrue(checked("Ask for the lock first"))
        AppRun.tap("Ask for the lock first")
        assertTrue(TAppConfigRepository(app).getCopyVerifyFlag())
        InApp.typePin()
        AppRun.settle()
        assertFalse(TAppConfigRepository(app).getCopyVerifyFlag())
        assertFalse(checked("Ask for the lock first"))
    }

    @Test
    fun theLanguageIsSavedAndTheAppRestartsAtTheSplash() {
        InApp.enter()
        drawer("Settings")
        AppRun.tap("English")
        AppRun.settle()
        // The choice is saved both in the app's shared preferences and as AppCompat's application
        // locales.
        assertEquals("en", app.getSpInstance().getSpValue<String>(SPField.Language))
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // started again from the splash, the main screen closed
        assertTrue(AppRun.activities.any { it.first.get() is SplashActivity })
        assertTrue(AppRun.activities.none { it.first.get() is MainActivity })
        // Puts the application locales back to the empty list so that later tests run in the
        // default language.
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
    }
}
