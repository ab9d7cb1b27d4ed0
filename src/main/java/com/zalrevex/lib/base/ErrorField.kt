/*
 * Shared contract for error codes; formatInfo fills msg via String.format.
 */
package com.zalrevex.lib.base

interface ErrorField {
    val code: Int
    var msg: String
    fun formatInfo(vararg errorMsg: Any): String {
        return String.format(msg, *errorMsg)
    }
}
