/*
 * Holds one banner's display time window plus image and link maps; bannerImageUrl resolves the
 * image URL from the map through LanguageUtils on every read.
 */
package com.zalrevex.code.ui.main.banner

import com.zalrevex.code.net.TimeRestriction
import com.zalrevex.lib.thirdparty.LanguageUtils

data class BannerBean(override val startTime: Long,
                      override val endTime: Long,
                      val mImageUrl: Map<String, String>,
                      val mLink: Map<String, String>) : TimeRestriction {
    val bannerImageUrl get() = LanguageUtils.getUrlFromMap(mImageUrl)
}
