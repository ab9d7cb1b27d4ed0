package com.zalrevex.code.ui.account

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.cache.TTagCache
import com.zalrevex.code.db.CodeDB
import com.zalrevex.code.ui.main.MainActivity
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.getEncryptKey
import com.zalrevex.lib.lock.LockUpdate4Code
import com.zalrevex.lib.lock.utils.EncryptionTools.getMd5
import com.zalrevex.lib.lock.utils.setVerifyTime
import org.robolectric.RuntimeEnvironment

/** Runs the app for the account and item tests and works its screens as a user does. */
object ListScreens {
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var activity: MainActivity

    /** A fresh database and a number lock "1234", whose key encrypts passwords as at start-up. */
    fun fresh() {
        // the screens of an earlier test still take the app-wide events until closed
        AppRun.closeAll()
        CodeDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.run {
            (get(null) as CodeDB?)?.close()
            set(null, null)
        }
        TTagCache.clear()
        TItemCache.clear()
        LockUpdate4Code.saveLockInfo(app, "type_number", getMd5("1234"))
        LockUpdate4Code.saveSecurityInfo(app, "First pet", getMd5("Rex"))
        app.setVerifyTime()
        AesUtils.encryptKey = getEncryptKey(app)
    }

    /** Starts the app's main screen, on Accounts. */
    fun open() {
        AppRun.startStandIns()
        activity = AppRun.start(Intent(app, MainActivity::class.java)) as MainActivity
    }

    /** The first column of each row the query returns. */
    fun rows(sql: String, vararg args: Any): List<String> =
        CodeDB.getInstance(app).openHelper.readableDatabase.query(sql, args).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    /** The screen on top of the navigation host. */
    fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        .childFragmentManager.primaryNavigationFragment!!

    fun texts() = AppRun.texts()

    /** Taps the first shown text, or button described so, in the top-most window holding one. */
    fun tap(text: String, settle: Long = 3000) = press(text, settle) { it.performClick() }

    fun longTap(text: String) = press(text, 3000) { it.performLongClick() }

    /** Types into the shown field with this id. */
    fun type(id: Int, text: String) {
        (shown().last { it.id == id } as EditText).setText(text)
        AppRun.settle(300)
    }

    fun error(id: Int) = (shown().last { it.id == id } as EditText).error?.toString()

    fun clipboard() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString()

    /** The shown views with this id, e.g. each row's selection box. */
    fun views(id: Int) = shown().filter { it.id == id }

    private fun press(text: String, settle: Long, action: (View) -> Unit) {
        var view: View? = AppRun.windows().reversed().firstNotNullOfOrNull { w ->
            all(w).firstOrNull { it.isShown && ((it is TextView && it.text.toString() == text) || it.contentDescription == text) }
        } ?: throw AssertionError("No \"$text\" on screen: ${texts()}")
        while (view != null && !view.isClickable && !view.isLongClickable) view = view.parent as? View
        action(view!!)
        AppRun.settle(settle)
    }

    private fun shown(): List<View> = AppRun.windows().flatMap { all(it) }.filter { it.isShown }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
