/*
 * Marks data as active only from startTime to endTime, both inclusive, in epoch milliseconds.
 */
package com.zalrevex.code.net

interface TimeRestriction {
    val startTime: Long
    val endTime: Long       // 包含

    fun valid(): Boolean {
        return System.currentTimeMillis().let { now ->
            startTime <= now && now <= endTime
        }
    }
}
