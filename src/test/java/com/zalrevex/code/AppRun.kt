package com.zalrevex.code

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.content.Intent
import android.os.Looper
import android.view.Gravity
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
import com.zalrevex.code.utils.MailServer
import com.zalrevex.server.AppServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.time.Duration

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

    /** Builds and shows the activity the manifest marks as launcher, then lets time pass. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1)
    }

    /** Builds and shows the activity an intent names, above the others, then lets time pass. */
    fun start(intent: Intent, requestCode: Int = -1): Activity {
        // AndroidViewModelFactory keeps the first Application it saw in a static; each test has
        // its own Application, as each start of the app has its own process.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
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
        if (next != null && !inApp) println("== outside the app: ${next.intent}")
        if (next != null && inApp) start(next.intent, next.requestCode) else if (finished.isNotEmpty()) settle(millis)
    }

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

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
