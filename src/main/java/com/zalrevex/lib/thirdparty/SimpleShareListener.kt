/*
 * Holds up to four optional share callbacks: each onX setter stores a lambda, replacing any
 * earlier one, and the matching trigger method invokes it.
 */
package com.zalrevex.lib.thirdparty

class SimpleShareListener {

    private var onStart: ((SharePlatform?) -> Unit)? = null
    fun onStart(method: (SharePlatform?) -> Unit) {
        onStart = method
    }

    fun start(platform: SharePlatform?): Unit? {
        // Returns null when no callback was set, otherwise Unit, so callers can tell whether
        // anything ran.
        return onStart?.invoke(platform)
    }

    private var onResult: ((SharePlatform?) -> Unit)? = null
    fun onResult(method: (SharePlatform?) -> Unit) {
        onResult = method
    }

    fun result(platform: SharePlatform?): Unit? {
        return onResult?.invoke(platform)
    }

    private var onError: ((SharePlatform?, Throwable?) -> Unit)? = null
    fun onError(method: (SharePlatform?, Throwable?) -> Unit) {
        onError = method
    }

    /**
     * Internal, so only code in this module can report errors to the listener.
     */
    internal fun error(platform: SharePlatform?, throwable: Throwable?): Unit? {
        return onError?.invoke(platform, throwable)
    }

    private var onCancel: ((SharePlatform?) -> Unit)? = null
    fun onCancel(method: (SharePlatform?) -> Unit) {
        onCancel = method
    }

    fun cancel(platform: SharePlatform?): Unit? {
        return onCancel?.invoke(platform)
    }
}
