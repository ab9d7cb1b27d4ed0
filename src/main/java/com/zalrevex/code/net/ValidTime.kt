/*
 * A valid time and an app-market upgrade flag, limited by version range and channel.
 */
package com.zalrevex.code.net

data class ValidTime(
    val validTime: Long, val upgradeByAppMarket: Boolean,
    override val startVersion: Int = 0,
    override val endVersion: Int = Int.MAX_VALUE,
    override val channel: List<String>? = null
) : VersionRestriction
