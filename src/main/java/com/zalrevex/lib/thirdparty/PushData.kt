/*
 * Keys read from push data maps; LanguageUtils appends "_" plus a language tag to URL for
 * per-language lookups.
 */
package com.zalrevex.lib.thirdparty

/**
 * <p>对应不同数据对应的字段</p>
 */
object PushData {
    const val FORCE_UPDATE = "ForceToUpdate"//是否强制升级
    const val UPGRADE_BY_MARKET = "UpgradeByAppMarket"//是否通过应用市场升级
    const val TITLE = "Title"
    const val MESSAGE = "Message"
    const val URL = "Url"
    const val URL_ZH = "Url_zh"
    const val URL_EN = "Url_en"
    const val CUSTOM = "custom"
}
