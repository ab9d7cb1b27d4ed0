/*
 * Stores app-level values in the cache table through TCacheRepository, each under a TAppCacheField
 * key. Booleans and strings are saved as text, while objects are turned into JSON on save and
 * parsed back on read. Getters return null, or false for the agreement flag, when no entry exists.
 * Most save methods report success as an insert result above zero.
 */
package com.zalrevex.code.db

import android.content.Context
import com.zalrevex.code.cache.VipTipCache
import com.zalrevex.code.cache.VipTipResp
import com.zalrevex.code.net.BaseConfigInfo
import com.zalrevex.code.net.PushMessageBean
import com.zalrevex.code.permission.VipReminder
import com.zalrevex.code.ui.main.banner.BannerSource
import com.zalrevex.lib.base.db.TCache
import com.zalrevex.lib.base.db.TCacheRepository
import com.zalrevex.lib.base.util.fromJson
import com.zalrevex.lib.base.util.toJson

internal class TAppCacheRepository(context: Context) {

    /**
     * Lazy, so CodeDB.getInstance is called only on first access.
     */
    private val tCacheRepository: TCacheRepository by lazy {
        TCacheRepository(CodeDB.getInstance(context).getCacheDao())
    }

    fun getAgreementFlag(): Boolean {
        val uEntity = tCacheRepository.getCache(TAppCacheField.AGREEMENT_FLAG)
        // A missing entry gives a null value, which toBoolean turns into false; only text equal to
        // "true", ignoring case, gives true.
        return uEntity?.value.toBoolean()
    }

    fun saveAgreementFlag(flag: Boolean): Long {
        val cache = TCache(TAppCacheField.AGREEMENT_FLAG, flag.toString())
        // Returns the raw insert result rather than a Boolean, unlike the other save methods.
        return tCacheRepository.insert(cache)
    }

    /**
     * 信息加解密key
     **/
    fun saveEncryptKey(key: String): Boolean {
        val cache = TCache(TAppCacheField.ENCRYPT_KEY, key)
        return tCacheRepository.insert(cache) > 0
    }

    /**
     * 删除ENCRYPT_KEY
     */
    fun deleteEncryptKey(): Boolean {
        // The entry is built from the key alone to request its deletion.
        val cache = TCache(TAppCacheField.ENCRYPT_KEY)
        return tCacheRepository.delete(cache) > 0
    }

    fun getEncryptKey(): String? {
        val cache = tCacheRepository.getCache(TAppCacheField.ENCRYPT_KEY)
        return cache?.value
    }

    /**
     * 服务端推送公告消息
     */
    fun saveServerPushMessage(pushMessageBean: BaseConfigInfo<PushMessageBean>): Boolean {
        val cache = TCache(TAppCacheField.SERVER_PUSH_MESSAGE, pushMessageBean.toJson())
        return tCacheRepository.insert(cache) > 0
    }

    fun getServerPushMessage(): BaseConfigInfo<PushMessageBean>? {
        val uEntity = tCacheRepository.getCache(TAppCacheField.SERVER_PUSH_MESSAGE)
        // The type given to fromJson must match the type saved, BaseConfigInfo of PushMessageBean.
        return uEntity?.value?.let { it.fromJson<BaseConfigInfo<PushMessageBean>>() }
    }

    /**
     * vip 到期提醒
     */
    val vipReminder: VipReminder? get() {
        val uEntity = tCacheRepository.getCache(TAppCacheField.VIP_REMINDER)
        return uEntity?.value?.let { it.fromJson<VipReminder>() }
    }

    fun saveVipReminder(vipReminder: VipReminder): Boolean {
        val cache = TCache(TAppCacheField.VIP_REMINDER, vipReminder.toJson())
        return tCacheRepository.insert(cache) > 0
    }

    fun deleteVipReminder(): Boolean {
        val cache = TCache(TAppCacheField.VIP_REMINDER)
        return tCacheRepository.delete(cache) > 0
    }

    /**
     * 获取服务端banner广告数据（缓存的数据）
     */
    val bannerAdData: BaseConfigInfo<BannerSource>? get() {
        val cache = tCacheRepository.getCache(TAppCacheField.BANNER_DATA)
        return cache?.value?.let { it.fromJson<BaseConfigInfo<BannerSource>>() }
    }

    fun saveBannerAdData(banner: BaseConfigInfo<BannerSource>): Boolean {
        val cache = TCache(TAppCacheField.BANNER_DATA, banner.toJson())
        return tCacheRepository.insert(cache) > 0
    }

    /**
     * 获取VIP过期提示内容（缓存的数据）
     */
    val vipTipData: VipTipResp? get() {
        val cache = tCacheRepository.getCache(TAppCacheField.VIP_TIP_DATA)
        return cache?.value?.let { it.fromJson<VipTipResp>() }
    }

    /**
     * 保存VipTip数据
     */
    fun saveVipTipData(vipTipResp: VipTipResp): Boolean {
        val cache = TCache(TAppCacheField.VIP_TIP_DATA, vipTipResp.toJson())
        val result = tCacheRepository.insert(cache) > 0
        // 清除数据
        VipTipCache.clear()
        return result
    }

    fun deleteAll() {
        tCacheRepository.deleteAll()
    }
}
