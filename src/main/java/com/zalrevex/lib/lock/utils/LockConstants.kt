/*
 * Default durations in milliseconds, computed as Long: one week and 30 seconds.
 */
package com.zalrevex.lib.lock.utils

internal object LockConstants {
    const val DEFAULT_INTERVAL_TIME = 7L * 24 * 60 * 60 * 1000
    const val DEFAULT_LOCK_INTERVAL_TIME = 30L * 1000
}
