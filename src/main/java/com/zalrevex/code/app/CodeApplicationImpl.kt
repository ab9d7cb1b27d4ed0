/*
 * Supplies one lazily created shared instance whose isLeakCanaryProcess check always returns
 * false.
 */
package com.zalrevex.code.app

import android.content.Context

class CodeApplicationImpl: CodeApplicationInterface {
    override fun isLeakCanaryProcess(cxt: Context) = false

    companion object {
        val instance: CodeApplicationInterface by lazy {
            CodeApplicationImpl()
        }
    }
}
