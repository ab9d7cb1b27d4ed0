/*
 * Cacheable banner payload: a version number paired with its banner list.
 */
package com.zalrevex.code.ui.main.banner

import com.zalrevex.code.net.CacheData

data class BannerSource(override val version: Long, val lBanner: List<BannerBean>) : CacheData
