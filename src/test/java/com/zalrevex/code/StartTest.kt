/*
 * Drives the app from its launcher activity through AppRun and checks what each start path leaves
 * behind: the screen texts, the stored agreement flag and config, and the activity on top. The
 * local servers start once per class. Each launch clears in-memory state but keeps files on disk,
 * so a second launch inside one test sees what the first one saved.
 */
package com.zalrevex.code

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.net.ApiUrlImpl
import com.zalrevex.code.net.AppConfigBean
import com.zalrevex.code.net.BaseConfigInfo
import com.zalrevex.code.net.ValidTime
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.main.MainActivity
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.lib.lock.LockProvider
import com.zalrevex.lib.lock.entrance.LockVerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start of the app, run from the launcher activity as a phone would. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = AppRun.startStandIns()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun freshInstallAsksToAcceptTheTerms() {
        AppRun.launch()
        // A fresh install shows only the terms page and its two buttons, in window order.
        assertEquals(listOf("[web page file:///android_asset/protocol.html]", "Decline", "Accept"), AppRun.texts())
    }

    @Test
    fun decliningLeavesTheApp() {
        val splash = AppRun.launch()
        AppRun.tap("Decline")
        assertTrue(splash.isFinishing)
        // Declining finishes the splash screen without storing the agreement flag.
        assertFalse(TAppCacheRepository(app).getAgreementFlag())
    }

    @Test
    fun acceptingSavesTheFlagFetchesTheConfigAndOpensTheLock() {
        AppRun.launch()
        AppRun.tap("Accept")
        assertTrue(TAppCacheRepository(app).getAgreementFlag())
        // Version 3 and the VIP switch are the values the config fetch after Accept is expected to
        // bring from the local AppServer.
        assertEquals(3L, TAppConfigRepository(app).getAppConfigInfo()!!.version)
        assertTrue(AppConfig.vipSwitch)
        assertEquals(LockVerifyActivity::class.java, AppRun.top.javaClass)
    }

    @Test
    fun secondStartDoesNotAskAgain() {
        AppRun.launch()
        AppRun.tap("Accept")
        // The relaunch keeps the flag saved by the first run, so the terms screen is skipped.
        AppRun.launch()
        assertFalse("Accept" in AppRun.texts())
        assertEquals(LockVerifyActivity::class.java, AppRun.top.javaClass)
    }

    @Test
    fun withoutServerTheStoredConfigIsUsed() {
        val stored = AppConfigBean(listOf(ValidTime(123_456L, false)), null, null)
        // The block runs after the reset inside launch, so this unreachable base URL overrides the
        // one the reset restores. The failed fetch must then fall back to the stored config's
        // validity of 123456.
        AppRun.launch {
            TAppConfigRepository(app).saveAppConfigInfo(BaseConfigInfo("app_config_info", 9, stored))
            // nothing listens there (the next start points the app back at the stand-in)
            ApiUrlImpl.baseUrl = "http://127.0.0.1:1"
        }
        AppRun.tap("Accept")
        assertEquals(123_456L, AppConfig.periodOfValidity)
        assertEquals(LockVerifyActivity::class.java, AppRun.top.javaClass)
    }

    @Test
    fun firstStartSetsTheLockThenSecondStartOpensOnTheRightNumberOnly() {
        AppRun.launch()
        // Taps Accept, picks Number, then enters 1234 twice to set and confirm the lock.
        listOf("Accept", "Number", "1", "2", "3", "4", "1", "2", "3", "4").forEach { AppRun.tap(it) }
        AppRun.type("Question", "First pet")
        AppRun.type("Answer", "Rex")
        AppRun.tap("Next")
        AppRun.type("Answer", "Rex")
        AppRun.tap("Save")
        AppRun.tap("Not now")
        assertEquals(MainActivity::class.java, AppRun.top.javaClass)
        // Once the lock is set, the in-memory key must equal the one derived from it.
        assertEquals(LockProvider.getEncryptKeyByLock(app), AesUtils.encryptKey)

        // A wrong code 9999 keeps the verify screen; only 1234 opens the main screen.
        AppRun.launch()
        "9999".forEach { AppRun.tap(it.toString()) }
        assertEquals(LockVerifyActivity::class.java, AppRun.top.javaClass)
        "1234".forEach { AppRun.tap(it.toString()) }
        assertEquals(MainActivity::class.java, AppRun.top.javaClass)
    }

    @Test
    fun mainScreenDrawerLeadsToTheScreens() {
        val main = InApp.enter()
        // The drawer opens without animation, so a short settle is enough before its texts are
        // read.
        main.findViewById<DrawerLayout>(R.id.drawerLayout)!!.openDrawer(GravityCompat.START, false)
        AppRun.settle(500)
        assertTrue(AppRun.texts().containsAll(listOf("Accounts", "Notes", "Functions", "About", "Feedback", "Settings")))
        AppRun.tap("Notes")
        assertEquals(R.id.nav_note, main.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id)
    }
}
