package com.zalrevex.code.ui.main.event

import androidx.fragment.app.Fragment
import androidx.work.WorkManager
import com.zalrevex.code.AppConfig
import com.zalrevex.code.AppRun
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.net.AppConfigBean
import com.zalrevex.code.net.HttpHeaderUtils
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.net.VIPConfig
import com.zalrevex.code.ui.main.MainActivity
import org.robolectric.RuntimeEnvironment

/**
 * For the tests of the start-up checks and the VIP jobs on the main screen (entered with
 * InApp.enter): a mail of their own known to the server, the backups, the VIP switch.
 */
object MainScreen {
    val app get() = RuntimeEnvironment.getApplication()

    /** A mail of its own for each test: the stand-in server keeps its users and orders between tests. */
    fun newMail() = "user${System.nanoTime()}@mail.example"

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

    inline fun <reified F : Fragment> MainActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()
}
