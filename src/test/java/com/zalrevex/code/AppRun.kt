package com.zalrevex.code

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.content.Intent
import android.os.CountDownTimer
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.icegreen.greenmail.util.GreenMail
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.cache.TTagCache
import com.zalrevex.code.cache.VipTipCache
import com.zalrevex.code.db.CodeDB
import com.zalrevex.code.net.ApiUrlImpl
import com.zalrevex.code.net.AppConfigBean
import com.zalrevex.code.net.VIPConfig
import com.zalrevex.code.net.ValidTime
import com.zalrevex.code.permission.VipPermCache
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.MailServer
import com.zalrevex.lib.lock.LockProvider
import com.zalrevex.lib.lock.gesture.LockPointView
import com.zalrevex.lib.lock.timers.ScreenTimer
import com.zalrevex.server.AppServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Runs the app as a phone would: the stand-ins it talks to, the manifest's launcher activity
 * under the real CodeApplication, the texts on screen (dialogs included), taps and a screenshot.
 * Shared by the start command (AppStart) and the tests of the start jobs.
 */
object AppRun {
    var server: AppServer? = null
    var mail: GreenMail? = null

    /** Starts the app's HTTP stand-in and GreenMail once and points the app's settings at them. */
    fun startStandIns() {
        if (server == null) server = AppServer().also { System.setProperty("code.baseUrl", it.start()) }
        if (mail == null) mail = MailServer.start() else MailServer.use(mail!!)
    }

    /** The running activities, bottom first, each with the request code it was started for. */
    val activities = ArrayDeque<Pair<ActivityController<out Activity>, Int>>()

    /** Closes every running activity, as leaving the app does. */
    fun closeAll() {
        while (activities.isNotEmpty()) activities.removeLast().first.pause().stop().destroy()
    }

    /** The activity on top. */
    val top: Activity get() = activities.last().first.get()

    /**
     * Starts the app as a phone starts a new process of it: what the last run left in memory goes
     * ([reset]), [before] leaves on disk what an earlier run would have (settings, database rows),
     * then the activity the manifest marks as launcher is built and shown and time passes.
     */
    fun launch(before: () -> Unit = {}): Activity {
        reset()
        before()
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1)
    }

    /**
     * What the app keeps in statics, which outlive a test in the Robolectric sandbox (a phone ends
     * them with the process), back as a new process has them: the running screens closed (until
     * then they take the app-wide events), the database instance (on the files of an earlier test),
     * the caches, the config and key, the view-model factory (it keeps the first test's
     * Application) and the lock's idle countdown (one per process: a countdown of an earlier run
     * would lock or close this one). Called by [launch]; tests that use the app's code without
     * starting it call it first.
     */
    fun reset() {
        closeAll()
        outside.clear()
        CodeDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.run {
            (get(null) as CodeDB?)?.close()
            set(null, null)
        }
        TTagCache.clear()
        TItemCache.clear()
        VipPermCache.clear()
        VipTipCache.clear()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.initValue(app, AppConfigBean(listOf(ValidTime(TimeUnit.DAYS.toMillis(60), true)), listOf(VIPConfig(false, false)), null))
        ApiUrlImpl.baseUrl = System.getProperty("code.baseUrl") ?: ApiUrlImpl.baseUrl
        AesUtils.encryptKey = ""
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        ScreenTimer.instance.run {
            cancel()
            fun field(name: String) = ScreenTimer::class.java.getDeclaredField(name).apply { isAccessible = true }
            mapOf("activityCount" to 0, "isBackground" to false, "isTimeFinish" to false, "mActivity" to null)
                .forEach { (name, value) -> field(name).set(this, value) }
            (field("mLauncher").get(this) as MutableMap<*, *>).clear()
            // the idle time is read when the process starts
            CountDownTimer::class.java.getDeclaredField("mMillisInFuture").apply { isAccessible = true }
                .setLong(this, LockProvider.getAppLockIntervalTime(app))
        }
    }

    /** Builds and shows the activity an intent names, above the others, then lets time pass. */
    fun start(intent: Intent, requestCode: Int = -1): Activity {
        // The main thread's animation clock keeps the last time read in an earlier test, whose
        // clock ran further: read outside a frame, it takes this test's time (else scrolls stall).
        AnimationUtils.currentAnimationTimeMillis()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        activities.addLast(Robolectric.buildActivity(cls, intent).setup() to requestCode)
        settle()
        return top
    }

    /**
     * Lets the main looper run the posted work while the app's background threads finish; then,
     * as the system would, starts the activities the app asked for and hands the results of
     * finished ones back to the activity that asked.
     */
    fun settle(millis: Long = 3000) {
        repeat((millis / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        if (activities.isEmpty()) return
        // Robolectric lists every start once more among those for a result: take both.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val next = shadowOf(top).nextStartedActivityForResult ?: started?.let { ShadowActivity.IntentForResult(it, -1, null) }
        val finished = activities.filter { it.first.get().isFinishing }
        for ((controller, requestCode) in finished) {
            activities.remove(controller to requestCode)
            val done = shadowOf(controller.get())
            if (requestCode >= 0 && activities.isNotEmpty()) {
                shadowOf(top).receiveResult(controller.get().intent, done.resultCode, done.resultIntent)
            }
            controller.pause().stop().destroy()
        }
        // A screen of another app (share, browser, store, permission request) is only named.
        val inApp = next?.intent?.component?.packageName == RuntimeEnvironment.getApplication().packageName
        if (next != null && !inApp) {
            println("== outside the app: ${next.intent}")
            outside += next.intent
        }
        if (next != null && inApp) start(next.intent, next.requestCode) else if (finished.isNotEmpty()) settle(millis)
    }

    /** The screens of other apps the app asked for, in turn (since [reset]). */
    val outside = mutableListOf<Intent>()

    /** The windows on screen, bottom first: activities, then dialogs. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    /** The texts the screen shows, window by window. */
    fun texts(): List<String> = windows().flatMap { root ->
        views(root).filter { it.isShown }.mapNotNull { view ->
            when (view) {
                is EditText -> "[${view.hint ?: ""}: ${view.text}]"
                is TextView -> view.text.takeIf { it.isNotBlank() }?.toString()
                is WebView -> "[web page ${view.url}]"
                else -> null
            }
        }
    }

    /** The windows a tap may reach, top-most first: with [topOnly] only the top one, as a finger. */
    private fun reachable(topOnly: Boolean) = windows().reversed().let { if (topOnly) it.take(1) else it }

    /** Clicks the shown view whose text is [text], in the top-most window holding one. */
    fun tap(text: String, topOnly: Boolean = false) {
        val view = reachable(topOnly).firstNotNullOfOrNull { root ->
            views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        } ?: throw AssertionError("No \"$text\" ${if (topOnly) "in the top-most window" else "on screen"}: ${texts()}")
        // A list row takes the click for the text inside it.
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        settle()
    }

    /** Types [text] into the shown field whose hint is [hint], in the top-most window holding one. */
    fun type(hint: String, text: String, topOnly: Boolean = false) {
        val field = reachable(topOnly).firstNotNullOfOrNull { root ->
            views(root).firstOrNull { it is EditText && it.isShown && it.hint?.toString() == hint }
        } as EditText? ?: throw AssertionError("No field \"$hint\" ${if (topOnly) "in the top-most window" else "on screen"}: ${texts()}")
        field.setText(text)
        settle(500)
    }

    /** Saves what the screen shows as a PNG: each window drawn where it sits, dialogs over a dim. */
    fun screenshot(file: File): File {
        val metrics = RuntimeEnvironment.getApplication().resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in windows()) {
            val lp = root.layoutParams as? WindowManager.LayoutParams
            if (lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val gravity = lp?.gravity ?: Gravity.TOP
            val x = if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL) (bitmap.width - root.width) / 2f else 0f
            val y = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                Gravity.CENTER_VERTICAL -> (bitmap.height - root.height) / 2f
                Gravity.BOTTOM -> (bitmap.height - root.height).toFloat()
                else -> 0f
            }
            canvas.save()
            canvas.translate(x, y)
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The shown views of every window, bottom window first. */
    fun shown(): List<View> = windows().flatMap { views(it) }.filter { it.isShown }

    /** The list row showing [text]: the first view holding it that takes clicks. */
    fun row(text: String): View = shown().filter { it is TextView && it.text.toString() == text }
        .firstNotNullOf { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }

    /** The shown field whose hint is [hint]. */
    fun field(hint: String) = shown().filterIsInstance<EditText>().single { it.hint?.toString() == hint }

    /** Draws with a finger through the lock's 3x3 points in [activity], given by index (0 top-left .. 8 bottom-right). */
    fun drawGesture(activity: Activity, vararg points: Int) {
        val v = activity.findViewById<LockPointView>(com.zalrevex.lib.lock.R.id.lock_point)!!
        val cell = minOf(v.width, v.height) / 3f
        fun event(action: Int, i: Int) = MotionEvent.obtain(0, 0, action,
            (v.width - cell * 3) / 2 + cell * (i % 3 + 0.5f), (v.height - cell * 3) / 2 + cell * (i / 3 + 0.5f), 0)
        v.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, points.first()))
        points.drop(1).forEach { v.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it)) }
        v.dispatchTouchEvent(event(MotionEvent.ACTION_UP, points.last()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [view] and every view inside it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
