/*
 * Fetches the newest push message from the server in the background. The version of the locally
 * cached message is sent with the request, and a newer result replaces the cache. A message that
 * is new, applies to this device and is valid is posted through lPush as a tip-dialog request for
 * observers.
 */
package com.zalrevex.code.ui.main.push

import android.app.Application

import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.net.version
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.net.successful

class PushViewModel(application: Application) : BaseAndroidViewModel4CB(application) {
    internal val tAppCacheRepository by lazy { TAppCacheRepository(application) }
    private val urlRepository by lazy { UrlRepository() }

    val lPush: BaseLiveData<Map<String,String>> = BaseLiveData()

    /**
     * 从服务器端获取最新的推送消息
     */
    fun pullServerMessage() {
        launchOnIO {
            val serverPush = tAppCacheRepository.getServerPushMessage()
            val version = serverPush.version()
            val resp = urlRepository.pushMessage(version)
            // When successful returns false the coroutine stops here. Its callback saves the
            // returned message only when that version differs from the one that was sent.
            if (!resp.successful(serverPush) { info ->
                if (version != info.version) {
                    tAppCacheRepository.saveServerPushMessage(info)
                }
            }) return@launchOnIO

            val msgBean = resp?.obj?.value ?: return@launchOnIO
            // The version is compared with the cached version read before the save above. This
            // keeps an already cached message from being shown again.
            if (msgBean.version != version && msgBean.matchCondition(getApplication<Application>()) && msgBean.valid()) {
                val params = mapOf<String,String>("Action" to "Dialog", "Type" to "TipDialog", "Title" to msgBean.title, "Message" to msgBean.message)
                lPush.postValue(params)
            }
        }
    }
}
