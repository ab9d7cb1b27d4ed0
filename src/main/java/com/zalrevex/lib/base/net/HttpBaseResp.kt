/*
 * Extension helpers that decide whether a response counts as success and turn a failed response
 * into readable error text.
 */
package com.zalrevex.lib.base.net

import android.content.Context

fun <T> BaseResp<T>?.successful(oldObj: T? = null, sucAction: ((T) -> Unit)? = null): Boolean {
    // A null response always counts as failure.
    if (this == null) {
        return false
    }
    when (code) {
        in HttpStatus.SUC_CODE -> {
            // For example, code 900001 passes the caller's oldObj, while code 0 passes the
            // response's own obj.
            val newObj = if (code == HttpStatus.FAIL_DATA_NO_UPDATE) {
                oldObj
            } else {
                obj
            }
            // A null object skips the action but still returns true.
            if (newObj != null) {
                sucAction?.invoke(newObj)
            }
        }
        else -> {
            return false
        }
    }
    return true
}

fun <T> BaseResp<T>?.unsuccessful(): Boolean {
    return !successful()
}

fun <T> BaseResp<T>?.getServerErrorInfo(context: Context): String {
    // Null or successful responses give an empty string.
    return this?.let { HttpUtils.parseServerError(context, this) }.orEmpty()
}
