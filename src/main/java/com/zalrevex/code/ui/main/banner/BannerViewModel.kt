/*
 * Loads banners cache-first. It reads the cached config, requests fresh data with the cached
 * version, and persists a response only when its version differs. It then posts the valid banners
 * from whichever config it ends with. All of this runs in a launchOnIO coroutine, so results reach
 * observers through postValue.
 */
package com.zalrevex.code.ui.main.banner

import android.app.Application
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.net.BaseConfigInfo
import com.zalrevex.code.net.CacheData
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.net.version
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.net.successful

class BannerViewModel(application: Application) : BaseAndroidViewModel4CB(application) {
    /**
     * Created lazily on first use.
     */
    internal val tAppCacheRepository by lazy { TAppCacheRepository(application) }
    private val urlRepository by lazy { UrlRepository() }

    val lvBanner = BaseLiveData<List<BannerBean>>()

    fun getBannerData() {
        launchOnIO(false) {
            var data: BaseConfigInfo<BannerSource>? = tAppCacheRepository.bannerAdData
            // The cached config's version is passed to the server request as newVersion.
            val oldVersion = (data as? CacheData).version()

            val bannerData = urlRepository.getBannerData(newVersion = oldVersion)
            val onSuccess = bannerData.successful(data) { obj: BaseConfigInfo<BannerSource> ->
                // only persist when the server returned a different version
                if (oldVersion != obj.version) {
                    tAppCacheRepository.saveBannerAdData(obj)
                }
            }
            if (onSuccess) {
                // On success, the server object replaces the cache unless it is null; on failure
                // the cached config is kept.
                data = bannerData?.obj ?: data
            }
            // Only banners passing valid() are kept; a missing config yields an empty list, which
            // makes the fragment hide the banner.
            val list = data?.value?.lBanner?.filter { it.valid() }.orEmpty()
            lvBanner.postValue(list)
        }
    }
}
