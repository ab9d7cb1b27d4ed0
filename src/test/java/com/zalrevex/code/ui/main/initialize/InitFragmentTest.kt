/*
 * Covers the start-up work that InitFragment and its view models do on the main screen. This
 * includes the login record and licence tip, the upgrade dialog, the rating prompt, the refresh of
 * the user permission and its fallbacks, re-encryption after the lock number changes, and the
 * crash handler. Backups are counted as WorkManager ids that appear after a snapshot taken while
 * the test enters the app, so earlier tests' backups are not counted. Intents the app sends
 * outside are read from AppRun.outside, and permission posts are collected by a forever observer
 * on the event bus.
 */
package com.zalrevex.code.ui.main.initialize

import android.content.Intent
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.CodeDB
import com.zalrevex.code.db.TAccount
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TEvaluateRepository
import com.zalrevex.code.permission.PermCategory
import com.zalrevex.code.permission.PermData
import com.zalrevex.code.permission.UserPermission
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.main.event.MainScreen
import com.zalrevex.code.ui.main.event.MainScreen.app
import com.zalrevex.code.ui.main.event.MainScreen.fragment
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.share.ShareDialogImpl
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.aesDecrypt
import com.zalrevex.code.utils.aesEncrypt
import com.zalrevex.code.utils.getEncryptKey
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.thirdparty.pgy.UpgradeInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class InitFragmentTest {
    /**
     * observeForever has no lifecycle owner, so the observer stays registered. The list gains an
     * entry for every PermissionChange posted after this call.
     */
    private fun permissionPosts(): MutableList<UserPermission> = mutableListOf<UserPermission>().also { posts ->
        LiveEventBus.get(AppLiveEvent.PermissionChange::class.java).observeForever(Observer { posts += it.userPermission })
    }

    @Test
    fun loginStatusReachesTheServerAndTheExpiredLicenceStopsStartUp() {
        val mail = MainScreen.newMail()
        val main = InApp.enter(mail)
        // The stand-in Pgyer check finds no new version, so start-up goes on to the licence check.
        val log = AppRun.server!!.loginLogs.last { it.email == mail }
        assertEquals("55", log.versionCode)
        assertEquals("6.1.260110", log.versionName)
        // The licence tip and an upgrade button are on screen, so start-up stopped at the licence
        // check.
        assertTrue(main.formatStr(R.string.splash_license_tip, "support@mail.example", "12345678") in AppRun.texts())
        assertTrue(main.getString(R.string.action_upgrade) in AppRun.texts())
        // Exit finishes the main activity.
        AppRun.tap(main.getString(R.string.action_exit))
        assertTrue(main.isFinishing)
    }

    @Test
    fun newVersionShowsTheUpgradeDialogAndUpgradingBacksUpOpensTheDownloadAndExits() {
        // Taken inside the enter block, so the count below only sees backups started by this
        // test's start-up and upgrade.
        lateinit var before: Set<UUID>
        // a VIP, whose backups the switch the server turns on lets through
        val main = InApp.enter { InApp.vip(); before = MainScreen.backups() }
        // The download URL is built from the code.baseUrl system property.
        val url = System.getProperty("code.baseUrl") + "/app.apk"
        // The app is told there is a new version, and the dialog text must end with the release
        // notes.
        LiveEventBus.get(AppLiveEvent.AppUpgradeByPush::class.java)
            .post(AppLiveEvent.AppUpgradeByPush(UpgradeInfo(60, "7.0", true, url, "Faster backups", false, false)))
        AppRun.settle()
        assertTrue(AppRun.texts().any { it.endsWith("Faster backups") })
        AppRun.tap(main.getString(R.string.update_positive))
        AppRun.settle()
        // The start-up auto backup and the one before upgrading.
        assertEquals(2, (MainScreen.backups() - before).size)
        // The last intent the app sent outside is a VIEW of the download URL.
        val opened = AppRun.outside.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aForcedUpgradeOffersNoWayToSkipIt() {
        val main = InApp.enter()
        // Apart from its text and URL, this info differs from the previous test only in its sixth
        // argument.
        LiveEventBus.get(AppLiveEvent.AppUpgradeByPush::class.java)
            .post(AppLiveEvent.AppUpgradeByPush(UpgradeInfo(60, "7.0", true, "", "Must update", true, false)))
        AppRun.settle()
        assertTrue(AppRun.texts().any { it.endsWith("Must update") })
        // No negative button is offered.
        assertFalse(main.getString(R.string.update_negative) in AppRun.texts())
    }

    @Test
    fun ratingShowsWhenDueAndCountsEachAnswer() {
        val main = InApp.enter(MainScreen.newMail())
        val repo = TEvaluateRepository(app)
        val model = EvaluateViewModel(app)
        // A new version starts the count; the fifth start after that is due.
        assertEquals(listOf(false, false, false, false, false, true), (1..6).map { runBlocking { model.evaluationScoreFlag() } })

        var closed = 0
        // Shows the dialog, waits 500 ms for it to appear, then taps the given button. Both
        // callbacks count a close.
        fun answer(button: Int) {
            EvaluateDialog({ closed++ }, { closed++ }).show(main.supportFragmentManager)
            AppRun.settle(500)
            AppRun.tap(main.getString(button))
        }
        answer(R.string.eval_confirm)
        // Confirm counts one positive answer and opens a link containing the app's package name.
        assertEquals(1, repo.getEvalPositiveTimes())
        assertTrue(AppRun.outside.last().dataString!!.contains(app.packageName))
        answer(R.string.eval_cancel)
        // Cancel counts one negative answer and sets the positive count back to 0.
        assertEquals(1, repo.getEvalNegativeTimes())
        assertEquals(0, repo.getEvalPositiveTimes())
        answer(R.string.eval_share)
        // Share counts a positive answer again and opens one share dialog.
        assertEquals(1, repo.getEvalPositiveTimes())
        assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<ShareDialogImpl>().size)
        // Each of the three answers closed the dialog once.
        assertEquals(3, closed)
        // A rating holds the next prompt back.
        assertFalse(runBlocking { model.evaluationScoreFlag() })
    }

    @Test
    fun permissionIsRefreshedFromTheServerSavedAndPosted() {
        val main = InApp.enter(MainScreen.newMail())
        val posts = permissionPosts()
        // Calls the refresh directly on the running fragment.
        main.fragment<InitFragment>().updateUserPermission()
        AppRun.settle()
        val saved = TAppConfigRepository(app).getUserPermission()!!
        // The stand-in's normal users have no end; the default permission ends after 90 days.
        assertEquals(4102444800000L, saved.endTime)
        assertEquals(PermCategory.NORMAL, saved.vipCategory)
        // Exactly one permission was posted, and it is the saved one.
        assertEquals(listOf(saved.version), posts.map { it.version })
    }

    @Test
    fun permissionFallsBackToTheStoredOneThenTheDefaultAndResetsAnExpiredVip() {
        // No request gets an answer: the mail is not registered at the server.
        AppRun.reset()
        MainScreen.register(MainScreen.newMail())
        val configs = TAppConfigRepository(app)
        val model = InitViewModel(app)
        val posts = permissionPosts()
        val day = 24 * 3600 * 1000L
        val now = System.currentTimeMillis()
        // A VIP permission that started 400 days ago and ended a day ago.
        val expired = PermData.vip1Perm.copy(startTime = now - 400 * day, endTime = now - day)
        configs.saveAppPermission(expired)
        model.updateUserPermission()
        AppRun.settle()
        // The stored permission is posted as it was, and what is stored afterwards is a normal
        // one.
        assertEquals(expired.version, posts.last().version)
        assertEquals(PermCategory.NORMAL, configs.getUserPermission()!!.vipCategory)

        val stored = configs.getUserPermission()!!
        // A second refresh posts the permission stored by the first.
        model.updateUserPermission()
        AppRun.settle()
        assertEquals(stored.version, posts.last().version)

        // Removes the stored permission row, leaving nothing to fall back on.
        CodeDB.getInstance(app).getConfigDao().delete(CodeDB.getInstance(app).getConfigDao().getItem("user_module_permission")!!)
        model.updateUserPermission()
        AppRun.settle()
        // The default normal permission is posted and saved. Its version differs from the earlier
        // one.
        assertEquals(PermCategory.NORMAL, posts.last().vipCategory)
        assertEquals(posts.last().version, configs.getUserPermission()!!.version)
        assertNotEquals(stored.version, posts.last().version)
    }

    @Test
    fun lockChangedBeforeStartEncryptsThePasswordsAgainAndBacksUp() {
        lateinit var before: Set<UUID>
        // The unlock block answers the lock screen. It resets the number through the security
        // question and sets the new number twice.
        InApp.enter(unlock = {
            // the number is forgotten on the lock screen of the start and a new one is set
            AppRun.tap("Forgot password")
            AppRun.type("Answer", "Rex")
            AppRun.tap("Confirm")
            InApp.typePin("2580")
            InApp.typePin("2580")
        }) {
            // The seeding block runs before that unlock.
            InApp.vip()
            // a password saved under the key of the old number
            AesUtils.encryptKey = getEncryptKey(app)
            CodeDB.getInstance(app).getAccountDao().insert(TAccount(name = "mail", user = "me", pwd = "secret".aesEncrypt()))
            before = MainScreen.backups()
        }
        // The key as it is derived once the new number is set.
        val newKey = getEncryptKey(app)
        // The re-encryption shows its progress for at least two seconds.
        InApp.until { AesUtils.encryptKey == newKey }
        AppRun.settle()
        assertEquals(newKey, AesUtils.encryptKey)
        // The stored password now decrypts with the new key.
        assertEquals("secret", CodeDB.getInstance(app).getAccountDao().getAllAccount().single().pwd.aesDecrypt(newKey))
        assertEquals(app.getString(R.string.encrypt_update_success), ShadowToast.getTextOfLatestToast())
        // The start-up auto backup and the backup after the re-encryption.
        assertEquals(2, (MainScreen.backups() - before).size)
    }

    @Test
    fun crashHandlerInstalledAtStartLogsThroughXLogAndExits() {
        val main = InApp.enter(MainScreen.newMail())
        // UMeng's handler, installed after it, passes the exception on to the app's.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash-under-test"))
        AppRun.settle(500)
        assertTrue(main.isFinishing)
        // The crash message must appear in a file under cacheDir/log.
        val logs = File(app.cacheDir, "log")
        assertTrue(logs.listFiles()!!.any { it.readText().contains("crash-under-test") })
    }
}
