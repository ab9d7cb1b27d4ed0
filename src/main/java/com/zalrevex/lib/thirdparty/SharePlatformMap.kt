/*
 * Maps each SharePlatform to its UMeng SHARE_MEDIA constant and back, with both lookups returning
 * null when no entry matches.
 */
package com.zalrevex.lib.thirdparty

import com.umeng.socialize.bean.SHARE_MEDIA

enum class SharePlatformMap(val sharePlatform: SharePlatform, val umengPlatform: SHARE_MEDIA) {
    WX(SharePlatform.WX, SHARE_MEDIA.WEIXIN),//微信
    WX_CIRCLE(SharePlatform.WX_CIRCLE, SHARE_MEDIA.WEIXIN_CIRCLE),//朋友圈
    QQ(SharePlatform.QQ, SHARE_MEDIA.QQ),//QQ
    QQ_ZONE(SharePlatform.QQ_ZONE, SHARE_MEDIA.QZONE),//QQ空间
    SINA(SharePlatform.SINA, SHARE_MEDIA.SINA),//新浪
    SMS(SharePlatform.SMS, SHARE_MEDIA.SMS),//短信
    EMAIL(SharePlatform.EMAIL, SHARE_MEDIA.EMAIL),//邮箱
    ;

    companion object {
        fun getUmengPlatform(platform: SharePlatform): SHARE_MEDIA? {
            // Linear scan that returns the first match; each SharePlatform appears once, so the
            // result is unique.
            values().forEach { if (platform == it.sharePlatform) return it.umengPlatform }
            return null
        }

        fun getSharePlatform(platform: SHARE_MEDIA?): SharePlatform? {
            // Null or unmapped media, such as any constant not listed here, yields null.
            if (platform == null) return null
            return values().find { platform == it.umengPlatform }?.sharePlatform
        }
    }
}
