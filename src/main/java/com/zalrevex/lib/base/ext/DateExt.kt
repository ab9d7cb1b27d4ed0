/*
 * Formats either the current time or a given epoch-millisecond Long into fixed date and time
 * patterns, using the default locale and default time zone. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between calls. The Long formatters throw a
 * RuntimeException on non-positive input before formatting.
 */
package com.zalrevex.lib.base.ext

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @return yyyy-MM-dd HH:mm:ss 格式化日期时间
 */
fun nowDateTime(): String = SimpleDateFormat(
    "yyyy-MM-dd HH:mm:ss",
    Locale.getDefault()
).format(Date())

/**
 * @return yyyyMMddHHmmss 不包含特殊符号的日期时间
 */
fun nowDtNoSymbol(): String = SimpleDateFormat(
    "yyyyMMddHHmmss",
    Locale.getDefault()
).format(Date())

/**
 * @return yyyy-MM-dd 格式日期
 */
fun nowDate(): String = SimpleDateFormat(
    "yyyy-MM-dd",
    Locale.getDefault()
).format(Date())

/**
 * @return HH:mm:ss 格式时间
 */
fun nowTime(): String = SimpleDateFormat(
    "HH:mm:ss",
    Locale.getDefault()
).format(Date())

/**
 * @return HH:mm:ss SSS 毫秒格式时间
 */
fun nowTimeMs(): String = SimpleDateFormat(
    "HH:mm:ss SSS",
    Locale.getDefault()
).format(Date())

fun Long.formatDateTime(): String {
    // Zero also throws, so the epoch instant itself cannot be formatted here.
    if (this <= 0) throw RuntimeException("格式化的时间数据非法，当前值：$this")
    // The Long is read as milliseconds since the epoch, as Date(long) takes it.
    return SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.getDefault()
    ).format(Date(this))
}

fun Long.formatDate(): String {
    if (this <= 0) throw RuntimeException("格式化的时间数据非法，当前值：$this")
    return SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.getDefault()
    ).format(Date(this))
}
