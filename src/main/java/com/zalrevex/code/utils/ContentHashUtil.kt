/*
 * Turns any value into a positive Long that stays the same across process restarts. It hashes the
 * value's Gson JSON with SHA-256 and reads the first 8 bytes as a big-endian number.
 */
package com.zalrevex.code.utils

import com.google.gson.Gson
import java.security.MessageDigest
import kotlin.math.absoluteValue

/**
 * 内容签名
 */
object ContentHashUtil {

    private val gson = Gson()
    private val digest = MessageDigest.getInstance("SHA-256")

    fun toStablePositive(value: Any?): Long {
        // MessageDigest is not thread-safe, so callers share it under a lock; digest() also resets
        // it for the next call.
        val bytes = synchronized(digest) { digest.digest(gson.toJson(value).toByteArray()) }
        var hash = 0L
        for (i in 0 until 8) {
            // For example, leading bytes 00 00 00 00 00 00 01 02 give 258.
            hash = (hash shl 8) or (bytes[i].toLong() and 0xFF)
        }
        return hash.absoluteValue
    }
}

/**
 * 计算内容的稳定 Hash（正数），进程重启后不变
 */
fun Any?.genHashCode(): Long = ContentHashUtil.toStablePositive(this)
