package com.zalrevex.lib.base.ext

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes only a continuation still waiting, so a late or repeated result is dropped. */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) resume(value)
}

@JvmName("resumeSafelyOf")
fun <T> resumeSafely(continuation: CancellableContinuation<T>, value: T) = continuation.resumeSafely(value)
