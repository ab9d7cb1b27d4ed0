/*
 * A view model that pulls a push message from the server on an IO coroutine. It drops a missing
 * message and one whose matchCondition fails. It also drops one whose version equals the cached
 * message's version. Otherwise it caches the message, and posts it to lPush only if its endTime
 * has not passed.
 */
package com.zalrevex.code.ui.main.push

import android.app.Application
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.net.PushMessageBean
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.net.VersionRestriction
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData

/**
 * des:推送
 */
class PushModel(application: Application) : BaseAndroidViewModel(application) {

    private val tAppCacheRepository by lazy { TAppCacheRepository(application) }
    private val urlRepository by lazy { UrlRepository() }

    val lPush = BaseLiveData<PushMessageBean>()

    /**
     * 主动拉取服务器推送消息
     */
    fun pullServerMessage() {
        launchOnIO {
            val resp = urlRepository.pushMessage()
            val message = resp?.obj
            val oldMessage = tAppCacheRepository.getServerPushMessage()

            // 判断更新条件是否满足
            if (message == null || !message.matchCondition(getApplication<Application>())) return@launchOnIO

            // 判断是新推送消息（版本比对）
            if (oldMessage != null && message.version == oldMessage.version) return@launchOnIO
            // The message is cached before the end-time check, so an expired message of a new
            // version is still recorded and is dropped by the version check on later pulls.
            tAppCacheRepository.saveServerPushMessage(message)

            // 是否在版本生命周期内
            val currentTime = System.currentTimeMillis() / 1000
            // endTime is compared in seconds, so 5500 ms becomes 5.
            if (currentTime > message.endTime) return@launchOnIO

            lPush.postValue(message)
        }
    }
}
