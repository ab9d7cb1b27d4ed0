/*
 * Resumes only when not already completed, so a second resume cannot throw.
 */
package com.zalrevex.lib.dialog.ext

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (!this.isCompleted) {
        this.resume(value)
    }
}
