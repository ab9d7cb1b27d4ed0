package com.zalrevex.code.utils

/**
 * 计算内容的稳定 Hash（正数），进程重启后不变
 */
fun Any?.genHashCode(): Long = ContentHashUtil.toStablePositive(this)
