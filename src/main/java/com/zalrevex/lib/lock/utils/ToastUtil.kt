/*
 * Shows info and error toasts through Toasty, taking either text or a string resource id.
 */
package com.zalrevex.lib.lock.utils

import android.content.Context
import androidx.annotation.StringRes
import es.dmoral.toasty.Toasty

object ToastUtil {
    fun info(context: Context, content: CharSequence) = Toasty.info(context, content).show()

    /**
     * Resolves the id with getString, then calls the text overload.
     */
    fun info(context: Context, @StringRes content: Int) = info(context, context.getString(content))

    fun error(context: Context, content: CharSequence) = Toasty.error(context, content).show()

    fun error(context: Context, @StringRes content: Int) = error(context, context.getString(content))
}
