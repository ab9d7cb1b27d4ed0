/*
 * A server-pushed message's title and text, plus version and time-window fields from its
 * interfaces; constructor defaults leave the version range open.
 */
package com.zalrevex.code.net

data class PushMessageBean(
    override val version: Long,
    override val startTime: Long,
    override val endTime: Long,
    val title: String,
    val message: String,
    override val startVersion: Int = 0, // 默认为 0
    override val endVersion: Int = Int.MAX_VALUE, // 默认为 Int.MAX_VALUE
    override val channel: List<String>? = null,
) : CacheData, VersionRestriction, TimeRestriction
