package com.zalrevex.code.ui.account

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.CodeDB
import com.zalrevex.code.ui.main.MainActivity
import org.robolectric.RuntimeEnvironment

/** Works the account and item screens of the running app (InApp.enter) as a user does. */
object ListScreens {
    val app get() = RuntimeEnvironment.getApplication()
    val activity get() = AppRun.top as MainActivity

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
        (AppRun.shown().last { it.id == id } as EditText).setText(text)
        AppRun.settle(300)
    }

    fun error(id: Int) = (AppRun.shown().last { it.id == id } as EditText).error?.toString()

    fun clipboard() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString()

    /** The shown views with this id, e.g. each row's selection box. */
    fun views(id: Int) = AppRun.shown().filter { it.id == id }

    private fun press(text: String, settle: Long, action: (View) -> Unit) {
        var view: View? = AppRun.windows().reversed().firstNotNullOfOrNull { w ->
            AppRun.views(w).firstOrNull { it.isShown && ((it is TextView && it.text.toString() == text) || it.contentDescription == text) }
        } ?: throw AssertionError("No \"$text\" on screen: ${texts()}")
        while (view != null && !view.isClickable && !view.isLongClickable) view = view.parent as? View
        action(view!!)
        AppRun.settle(settle)
    }
}
