/*
 * Converts dp to pixels and reads the screen width and height in pixels from a Context's display
 * metrics.
 */
package com.zalrevex.lib.dialog.ext

import android.content.Context
import android.util.TypedValue

fun dp2Px(context: Context, dpValue: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(), context.resources.displayMetrics).toInt()

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
