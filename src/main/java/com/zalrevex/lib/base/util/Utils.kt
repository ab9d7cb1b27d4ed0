/*
 * Logs and swallows any throwable from a block, and derives a seeded hash.
 */
package com.zalrevex.lib.base.util

import com.elvishew.xlog.XLog

fun catchAndIgnore(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
        XLog.e(e)
    }
}

fun Any.cusHashCode(hashSeed: Int = 17): Int {
    var result = hashSeed
    // The default seed gives 527 plus hashCode, wrapping on overflow.
    result = 31 * result + hashCode()
    return result
}
