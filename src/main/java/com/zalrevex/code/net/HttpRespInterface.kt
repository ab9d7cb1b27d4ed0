package com.zalrevex.code.net

/** 拓展 */
fun CacheData?.version(): Long = this?.version ?: -1L
