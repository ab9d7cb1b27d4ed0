package com.zalrevex.code.ui.function

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.ui.main.MainActivity
import com.zalrevex.code.ui.main.event.MainScreen
import com.zalrevex.code.ui.main.initialize.InitViewModel
import com.zalrevex.code.ui.vip.PaymentPlatform
import com.zalrevex.lib.lock.LockUpdate4Code
import com.zalrevex.lib.lock.utils.EncryptionTools.getMd5
import com.zalrevex.lib.lock.utils.setVerifyTime
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as a user reaches its screens: started from the launcher, unlocked, drawer taps. */
object InApp {
    const val PIN = "1234"
    const val MAIL = "user@mail.example"
    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * A number lock [PIN] and a registered [mail] (none if null), as an earlier run leaves them; then
     * the launcher activity (AppRun.launch), the agreement accepted and the lock opened by [unlock],
     * up to the first screen. [before] sets up what the earlier run left beside them, just before
     * the launch.
     */
    fun enter(mail: String? = MAIL, unlock: () -> Unit = { typePin() }, before: () -> Unit = {}): MainActivity {
        AppRun.startStandIns()
        AppRun.launch {
            LockUpdate4Code.saveLockInfo(app, "type_number", getMd5(PIN))
            LockUpdate4Code.saveSecurityInfo(app, "First pet", getMd5("Rex"))
            app.setVerifyTime()
            mail?.let { TMailRepository(app).saveMailAddress(it) }
            before()
        }
        tapWhenShown("Accept")
        unlock()
        repeat(20) { if (AppRun.top is MainActivity) return AppRun.top as MainActivity; AppRun.settle() }
        return AppRun.top as MainActivity
    }

    /**
     * For [enter]'s `before`: a mail of its own that paid for VIP at the server (only a test may
     * mark an order paid), and the VIP permissions the app fetched for it in that earlier run.
     */
    fun vip(): String {
        val mail = MainScreen.newMail()
        MainScreen.register(mail)
        AppRun.server!!.users[mail] = System.currentTimeMillis()
        UrlRepository().vipPurchase("plan-month", PaymentPlatform.WE_CHAT.platform)
        AppRun.server!!.orders.last { it.email == mail }.paymentTime = System.currentTimeMillis()
        InitViewModel(app).updateUserPermission()
        // in real time only: no app runs yet whose clock should move; the request starts from the
        // main looper, which runs what is due now without moving the clock
        repeat(100) {
            if (TAppConfigRepository(app).getUserPermission()!!.isVIP) return mail
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return mail
    }

    /** Taps the digits of [pin] on the lock screen, then lets the app go on. */
    fun typePin(pin: String = PIN) {
        waitFor(pin.take(1))
        pin.forEach { digit ->
            AppRun.windows().last().findViewsWithText(digit.toString()).single { it is Button }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        AppRun.settle()
    }

    private fun View.findViewsWithText(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    /** Waits (app time and real time) until [text] is on screen, then taps it. */
    fun tapWhenShown(text: String) {
        waitFor(text)
        AppRun.tap(text)
    }

    fun waitFor(text: String) = until { text in AppRun.texts() }

    /** Lets app time and real time pass (background threads, coroutine delays) until [done]. */
    fun until(done: () -> Boolean) {
        repeat(60) { if (done()) return; AppRun.settle(500); Thread.sleep(100) }
    }

    /**
     * Opens the drawer and taps the entry [title] with a finger, which also restarts the app's idle
     * lock countdown (the drawer moves without animation here).
     */
    fun drawer(title: String) {
        val main = AppRun.top
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        drawer.openDrawer(GravityCompat.START, false)
        AppRun.settle(500)
        val entry = drawer.findViewsWithText(title).first { it.isShown }
        val xy = IntArray(2).also { entry.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[0] + entry.width / 2f, xy[1] + entry.height / 2f, 0))
        }
        drawer.closeDrawer(GravityCompat.START, false)
        AppRun.settle()
    }

    val nav: NavController get() = AppRun.top.findNavController(R.id.nav_host_fragment_content_main)

    /** The shown view of the current screen with the id [id]. */
    fun <T : View> view(id: Int): T = AppRun.windows().reversed().firstNotNullOf { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }
}
