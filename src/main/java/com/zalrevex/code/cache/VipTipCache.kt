/*
 * Serves localized VIP tip text by key from cached maps of language to text, loaded from
 * TAppCacheRepository.vipTipData. init must run before getTip. The app language is captured once
 * and kept until resetLanguage is called. Because clear only empties the maps, a language change
 * needs resetLanguage before the next read picks up the new language.
 */
package com.zalrevex.code.cache

import android.content.Context
import android.util.LruCache
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.lib.thirdparty.LanguageUtils

object VipTipCache {
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    private val vipDataCache = LruCache<String, Map<String, String>>(maxMemory / 8)
    private lateinit var tAppCacheRepository: TAppCacheRepository
    fun init(context: Context) {
        tAppCacheRepository = TAppCacheRepository(context)
    }

    private var appLanguage: String? = null
    private fun checkEmpty() {
        // The language is set before the size check, so it is refreshed after resetLanguage even
        // when the tips are already cached.
        if (appLanguage.isNullOrBlank()) appLanguage = LanguageUtils.language4Simple

        if (vipDataCache.size() > 0) return
        val tipData = tAppCacheRepository.vipTipData
        tipData?.let {
            tipData.lTip?.let {
                for (tip in it) {
                    vipDataCache.put(tip.tipKey, tip.mTip)
                }
            }
        }
    }

    fun hasInitialized(): Boolean {
        return vipDataCache.size() > 0
    }

    fun getTip(tipKey: String): String {
        checkEmpty()
        vipDataCache.get(tipKey)?.let {
            for (item in it) {
                // A key matches when the app language string contains it. For example, a key "en"
                // matches "en-US". With several matches, the map's iteration order decides which
                // one wins.
                if (appLanguage?.contains(item.key) == true) {
                    return item.value
                }
            }
        }
        // Falls back to the "zh" text, then to the literal "UnDefine" when the key or that entry
        // is missing.
        return vipDataCache.get(tipKey)?.get("zh") ?: "UnDefine"
    }

    fun clear() {
        vipDataCache.evictAll()
    }

    fun resetLanguage() {
        appLanguage = null
    }
}
