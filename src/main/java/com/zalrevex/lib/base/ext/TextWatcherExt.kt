/*
 * Builds a TextWatcherDslImpl, runs the init block on it to register callbacks, then attaches it.
 */
package com.zalrevex.lib.base.ext

import android.widget.TextView

fun TextView.addTextChangedListenerDsl(init: TextWatcherDslImpl.() -> Unit) {
    val textWatcherDsl = TextWatcherDslImpl()
    textWatcherDsl.init()
    addTextChangedListener(textWatcherDsl)
}
