/*
 * Extension helpers for views: showing or hiding the soft keyboard after an optional delay, a
 * click listener that drops rapid repeat clicks, and drawing a view into a bitmap. The keyboard
 * helpers post their work to the view's message queue, so it runs only after the caller's current
 * work on the main thread finishes.
 */
package com.zalrevex.lib.base.ext

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * @desc 开启输入法
 *
 * @param showDelay true:延迟100毫顺开启输入法；false:不延迟
 */
fun <T : EditText> T.toggleSofterInputState(showKeyboard: Boolean = true, showDelay: Boolean = true) {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // The delay is 100 ms when showDelay is true and 0 otherwise; for EditText the default is
    // true, while the View overload below defaults to false.
    postDelayed({
        // 先获取焦点并将光标移到末尾
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus(0)
        // Placing the cursor at text.length puts it after the last character, so typing appends
        // rather than inserting at the start.
        setSelection(text.length)
        if (showKeyboard) {
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        } else {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }, showDelay.let { if (it) 100 else 0 }.toLong())
}

/**
 * @desc 开启输入法
 *
 * @param showDelay true:延迟100毫顺开启输入法；false:不延迟
 */
fun View.toggleSofterInputState(showKeyboard: Boolean = true, showDelay: Boolean = false) {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    postDelayed({
        if (showKeyboard) {
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        } else {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }, showDelay.let { if (it) 100 else 0 }.toLong())
}

/**
 * 设置View的点击事件（防抖）
 */
fun View.setSafeClickListener(gap: Long = 800, action: () -> Unit) {
    // Captured by the listener, so each view keeps its own timestamp; at 0 the first click gives a
    // huge difference and always fires.
    var lastTime = 0L
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val time = System.currentTimeMillis() - lastTime;
            // The timestamp updates even for ignored clicks: with gap 800, clicks at 0, 500 and
            // 1000 ms fire only the first, because 1000 is compared with 500.
            lastTime = System.currentTimeMillis()
            if (time < gap) {
                return
            }
            action()
        }

    })
}

/**
 * 生成View的截图
 */
fun View.buildBitmap(bgColor: Int = Color.TRANSPARENT): Bitmap {
    // Uses the current laid-out size, so calling this before layout, when width or height is 0,
    // makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(bgColor)
    draw(canvas)
    return bitmap
}
