/*
 * Versioned cache payload carrying the list of VIP tip entries.
 */
package com.zalrevex.code.cache

import com.zalrevex.code.net.CacheData

data class VipTipResp(override val version: Long, val lTip: MutableList<VipTipData>) : CacheData
