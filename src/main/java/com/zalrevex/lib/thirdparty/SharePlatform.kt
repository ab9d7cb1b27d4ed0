/*
 * Share targets, each pairing an icon drawable with the string resource held in platform, plus two
 * preset lists of targets.
 */
package com.zalrevex.lib.thirdparty

import androidx.annotation.DrawableRes

enum class SharePlatform(@DrawableRes val iconRes: Int, val platform: Int) {
    WX(R.drawable.umeng_socialize_wechat, R.string.share_wechat),
    WX_CIRCLE(R.drawable.umeng_socialize_wxcircle, R.string.share_wechat_circle),
    QQ(R.drawable.umeng_socialize_qq, R.string.share_qq),
    QQ_ZONE(R.drawable.umeng_socialize_qzone, R.string.share_qq_zone),
    SINA(R.drawable.umeng_socialize_sina, R.string.share_sina),
    SMS(R.drawable.umeng_socialize_sms, R.string.share_sms),
    EMAIL(R.drawable.umeng_socialize_gmail, R.string.share_email),
    ;

    companion object {
        /**
         * Holds six targets, every one except EMAIL; the foreign list holds only SMS and EMAIL.
         */
        fun getInternalPlatform(): List<SharePlatform> = listOf(WX, WX_CIRCLE, QQ, QQ_ZONE, SINA, SMS)
        fun getForeignPlatform(): List<SharePlatform> = listOf(SMS, EMAIL)
    }

}
