/*
 * VIP feature and purchase switches; the default bounds and null channel make matchCondition
 * accept every channel and version.
 */
package com.zalrevex.code.net

data class VIPConfig(
    val vipSwitch: Boolean,
    val vipPurchaseSwitch: Boolean,
    override val startVersion: Int = 0,
    override val endVersion: Int = Int.MAX_VALUE,
    override val channel: List<String>? = null
) : VersionRestriction
