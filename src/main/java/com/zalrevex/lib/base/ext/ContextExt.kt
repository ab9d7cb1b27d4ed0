/*
 * Converts dp and sp values to pixels with the display metrics, copies text to the clipboard, and
 * reads manifest meta-data from a Context. Each top-level twin takes the context as a parameter
 * and has a JvmName so Java callers can reach it.
 */
package com.zalrevex.lib.base.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue

/**
 * applyDimension gives a float that toInt truncates, so 3 dp at density 2.75 is 8.25 and becomes 8
 * px.
 */
fun Context.dp2Px(dpValue: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue.toFloat(), resources.displayMetrics).toInt()

@JvmName("dp2PxOf")
fun dp2Px(context: Context, dpValue: Int): Int = context.dp2Px(dpValue)

fun Context.sp2Px(spValue: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue.toFloat(), resources.displayMetrics).toInt()

@JvmName("sp2PxOf")
fun sp2Px(context: Context, spValue: Int): Int = context.sp2Px(spValue)

/** Puts plain text on the system clipboard. */
fun Context.setClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The package name serves as the clip's label.
    clipboard.setPrimaryClip(ClipData.newPlainText(packageName, text))
}

/** A meta-data value of the application element of the manifest, or null. */
fun Context.getAppMetaData(key: String): String? = try {
    // A key that is absent, or an application with no metaData bundle, also gives null.
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        .metaData?.get(key)?.toString()
} catch (e: PackageManager.NameNotFoundException) {
    null
}
