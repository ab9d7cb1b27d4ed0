/*
 * Finds the app's language tag, caches it, and uses it to pick a language-specific URL from push
 * data, falling back to the plain Url entry.
 */
package com.zalrevex.lib.thirdparty

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

object LanguageUtils {

    private var appLanguage: String? = null
    /**
     * Uses the per-app locales when any are set, otherwise the default locale's tag; the result
     * stays cached until reset.
     */
    private fun getAppLanguage(): String {
        var res = appLanguage
        if (res.isNullOrBlank()) {
            res = AppCompatDelegate.getApplicationLocales().toLanguageTags()
                .ifBlank { null } ?: Locale.getDefault().toLanguageTag()
            appLanguage = res
        }
        return res
    }

    fun reset() {
        appLanguage = null
    }

    /**
     * Evaluated once when the object initializes, so reset does not refresh it; for example
     * "zh-Hans-CN" gives "zh".
     */
    val language4Simple = run {
        val regex = "[-_]".toRegex()
        val split = getAppLanguage().split(regex)
        @Suppress("UNNECESSARY_SAFE_CALL")
        split?.get(0)?.lowercase() ?: LAN_ZH
    }

    const val LAN_ZH = "zh"
    const val LAN_EN = "en"

    fun getUrlFromMap(mData: Map<String, String?>): String? {
        var url = mData[PushData.URL + "_" + getAppLanguage()]
        if (url?.isBlank() == false) { // 如果有特定语言的链接则用，否则用默认链接
            return url
        }
        // Checked in order, so a tag containing both "zh" and "en" uses Url_zh.
        url = when {
            getAppLanguage().lowercase().contains(LAN_ZH) -> {
                mData[PushData.URL_ZH]
            }
            getAppLanguage().lowercase().contains(LAN_EN) -> {
                mData[PushData.URL_EN]
            }
            else -> mData[PushData.URL]
        }
        if (url?.isBlank() == false) {
            return url
        }
        return mData[PushData.URL]
    }
}
