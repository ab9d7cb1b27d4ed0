/*
 * Extension helpers that turn dp and sp integers into pixels using the current display metrics,
 * and render a view into a new bitmap.
 */
@file:JvmName("DrawingBoardKt")

package com.zalrevex.lib.widget.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.TypedValue
import android.view.View

/**
 * The result is truncated toward zero: 1 dp at density 2.625 gives 2 px.
 */
fun Context.dp2Px(dpValue: Int): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(),
        this.resources.displayMetrics).toInt()
}

fun Context.dp2Sp(spValue: Int): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue.toFloat(),
        this.resources.displayMetrics)
}

/**
 * The bitmap takes the view's current size, and Bitmap.createBitmap throws when either size is
 * zero.
 */
public fun View.buildBitmap(backgroundColor: Int = Color.TRANSPARENT): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    val canvas = Canvas(bitmap)
    canvas.drawColor(backgroundColor)
    draw(canvas)
    return bitmap
}
