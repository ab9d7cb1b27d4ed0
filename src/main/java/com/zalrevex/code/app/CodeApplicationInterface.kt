/*
 * Declares a single Context-based process check, which CodeApplicationImpl answers with false.
 */
package com.zalrevex.code.app

import android.content.Context

interface CodeApplicationInterface {
    fun isLeakCanaryProcess(cxt: Context): Boolean
}
