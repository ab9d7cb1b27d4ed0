/*
 * Shows Toasty info and error toasts from an Activity, accepting text, a string resource or a
 * resource template with arguments resolved by formatStr. Every overload ends in a CharSequence
 * variant that posts to the UI thread.
 */
package com.zalrevex.lib.base.ext

import android.app.Activity
import androidx.annotation.StringRes
import es.dmoral.toasty.Toasty

fun Activity.toastInfo(content: CharSequence) {
    runOnUiThread {
        Toasty.info(applicationContext, content).show()
    }
}

fun Activity.toastInfo(@StringRes content: Int) {
    toastInfo(getString(content))
}

fun Activity.toastInfo(@StringRes content: Int, vararg args: String) {
    toastInfo(formatStr(content, *args))
}

fun Activity.toastInfo(@StringRes content: Int, vararg args: Int) {
    toastInfo(formatStr(content, *args.toTypedArray()))
}

fun Activity.toastError(content: CharSequence) {
    runOnUiThread {
        // Only the error variant skips showing on a destroyed activity.
        if (isDestroyed.not()) {
            Toasty.error(applicationContext, content).show()
        }
    }
}

fun Activity.toastError(@StringRes content: Int) {
    toastError(getString(content))
}

fun Activity.toastError(@StringRes content: Int, vararg args: Int) {
    toastError(formatStr(content, *args.toTypedArray()))
}
