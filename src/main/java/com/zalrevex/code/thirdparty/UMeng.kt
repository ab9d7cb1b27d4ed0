/*
 * Holds the fixed keys and secrets for the share and push integrations, plus the package names and
 * markers that identify share targets. The Sina redirect address is derived from the app's
 * download URL.
 */
package com.zalrevex.code.thirdparty

import android.content.Context

import com.zalrevex.code.utils.getAppDownUrl

/**
 * 应用里面的常量
 *
 */
object UMeng {
    const val APP_KEY = "YOUR_UMENG_APP_KEY"
    const val PUSH_MESSAGE_SECRET = "YOUR_UMENG_PUSH_MESSAGE_SECRET"
    const val QQ_ID = "YOUR_QQ_APP_ID"
    const val QQ_KEY = "YOUR_QQ_APP_KEY"
    const val WX_ID = "YOUR_WX_APP_ID"
    const val WX_SECRET = "YOUR_WX_APP_SECRET"
    const val SINA_KEY = "YOUR_SINA_APP_KEY"
    const val SINA_SECRET = "YOUR_SINA_APP_SECRET"

    const val URL_XL = "https://weibo.cn"
    const val APP_QQ = "com.tencent.mobileqq" //腾讯QQ包名
    const val APP_WX = "com.tencent.mm" //腾讯微信包名
    const val APP_XL = "com.sina.weibo" //新浪微博包名
    const val APP_SMS = "sms"           //系统发送短信
    const val APP_ALI_PAY = "com.eg.android.AlipayGphone" //支付宝包名
    const val APP_LINK = "url"          //链接分享

    /**
     * Delegates to the getAppDownUrl extension, so the redirect is whatever download URL it
     * returns for this context.
     */
    fun getSinaRedirectUrl(context:Context):String{
        return context.getAppDownUrl()
    }
}
