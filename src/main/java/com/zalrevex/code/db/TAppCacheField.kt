/*
 * Holds the cache keys that TAppCacheRepository passes to TCache and getCache; each key names one
 * stored entry, so keys must stay distinct.
 */
package com.zalrevex.code.db

object TAppCacheField {

    // 是否同意用户协议 & 隐私政策的标识
    const val AGREEMENT_FLAG = "agreement_flag"

    // 服务端推送的公告消息 key
    const val SERVER_PUSH_MESSAGE = "server_push_message"

    /**
     * VIP版本到期提醒
     */
    internal const val VIP_REMINDER = "vip_reminder"

    /**
     * banner 广告数据
     */
    internal const val BANNER_DATA = "ad_banner_data"


    /**
     * VIP提示数据（缓存）
     */
    internal const val VIP_TIP_DATA = "vip_tip_data"

    // 服务端加密密钥
    const val ENCRYPT_KEY = "encrypt_key"

}
