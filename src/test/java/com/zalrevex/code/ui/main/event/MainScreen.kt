package com.zalrevex.code.ui.main.event

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.zalrevex.code.AppConfig
import com.zalrevex.code.AppRun
import com.zalrevex.code.cache.VipTipCache
import com.zalrevex.code.db.CodeDB
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.net.AppConfigBean
import com.zalrevex.code.net.HttpHeaderUtils
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.net.VIPConfig
import com.zalrevex.code.permission.VipPermCache
import com.zalrevex.code.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The main screen as the lock screen opens it, for the tests of the start-up checks and the VIP
 * jobs: the stand-in server, a fresh database, a registered mail known to the server, the VIP switch.
 */
object MainScreen {
    val app get() = RuntimeEnvironment.getApplication()

    /** A mail of its own for each test: the stand-in server keeps its users and orders between tests. */
    fun newMail() = "user${System.nanoTime()}@mail.example"

    var opened: ActivityController<MainActivity>? = null
        private set

    /**
     * Drops what the last test left: its screens, whose fragments still listen to the app-wide
     * events, the open database, the caches, the view model factory and the switch.
     */
    fun reset() {
        AppRun.closeAll()
        opened?.run { if (!get().isDestroyed) pause().stop().destroy() }
        opened = null
        CodeDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.also { f ->
            (f.get(null) as CodeDB?)?.close()
            f.set(null, null)
        }
        // AndroidX keeps the first test's Application for the view models of all later ones.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        VipPermCache.clear()
        VipTipCache.clear()
        vipSwitch(false)
    }

    /** The backups started so far, earlier tests' included. */
    fun backups() = WorkManager.getInstance(app).getWorkInfosByTag("workRequest_back_up").get().map { it.id }.toSet()

    /** On: the stand-in server's config, which turns the VIP switches on; off: a config turning them off. */
    fun vipSwitch(on: Boolean) = AppConfig.initValue(app, if (on) {
        AppRun.startStandIns()
        UrlRepository().appConfig(-1)!!.obj!!.value!!
    } else AppConfigBean(null, listOf(VIPConfig(false, false)), null))

    /** Registers [mail] in the app and, through the request header, as the sender of its requests. */
    fun register(mail: String) {
        AppRun.startStandIns()
        TMailRepository(app).saveMailAddress(mail)
        HttpHeaderUtils.initHeader(app, mail)
    }

    fun open(encryptKey: String? = null): ActivityController<MainActivity> {
        AppRun.startStandIns()
        val intent = Intent(app, MainActivity::class.java).putExtra("encrypt_key", encryptKey)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened = it; AppRun.settle() }
    }

    /** Lets the app run, in real time too, until [done] holds or ten seconds have passed. */
    fun until(done: () -> Boolean) {
        repeat(100) {
            AppRun.settle(100)
            if (done()) return
            Thread.sleep(100)
        }
    }

    inline fun <reified F : Fragment> MainActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()
}
