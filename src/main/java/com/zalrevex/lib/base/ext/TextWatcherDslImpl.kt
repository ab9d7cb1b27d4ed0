/*
 * Lets callers register any subset of the three TextWatcher callbacks as lambdas. Each override
 * forwards to its stored lambda, or does nothing if none was set.
 */
package com.zalrevex.lib.base.ext

import android.text.Editable
import android.text.TextWatcher

class TextWatcherDslImpl : TextWatcher {
    private var beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var afterTextChanged: ((Editable?) -> Unit)? = null

    /**
     * Calling a setter again replaces the earlier lambda rather than adding another.
     */
    fun beforeTextChanged(method: (CharSequence?, Int, Int, Int) -> Unit) {
        beforeTextChanged = method
    }

    fun onTextChanged(method: (CharSequence?, Int, Int, Int) -> Unit) {
        onTextChanged = method
    }

    fun afterTextChanged(method: (Editable?) -> Unit) {
        afterTextChanged = method
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    /**
     * The argument order differs from beforeTextChanged: here the middle value is before and the
     * last is count.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged?.invoke(s)
    }

}
