package com.zalrevex.lib.thirdparty

import android.content.Context

/**
 * 第三方工具类
 */
object UMUtils {

    /**
     * Resolved on first use, so no SDK class is touched until one of these methods runs.
     */
    private val instance: UMUtilsInterface by lazy { UMUtilsImpl.instance }

    /**
     * 预初始化
     */
    fun preInit(context: Context, appKey: String, channel: String, printLog: Boolean) {
        // Must run before init, which completes the setup.
        instance.preInit(context, appKey, channel, printLog)
    }

    /**
     * 完整初始化
     * @param context
     * @param pushMessageSecret 推送SDK
     * @param wxId 微信AppId
     * @param wxSecret 微信AppSecret
     * @param qqId QQ AppId
     * @param qqKey QQ Key
     * @param sinaKey 微博Key
     * @param sinaSecret 微博secret
     * @param sinaRedirectUrl 微博重定向URL
     * @param fileProvider AndroidManifest.xml的FileProvider的authorities
     */
    fun init(context: Context, pushMessageSecret: String, wxId: String, wxSecret: String, qqId: String, qqKey: String, sinaKey: String, sinaSecret: String, sinaRedirectUrl: String, fileProvider: String) {
        // Every key and secret is passed through unchanged.
        instance.init(context, pushMessageSecret, wxId, wxSecret, qqId, qqKey, sinaKey, sinaSecret, sinaRedirectUrl, fileProvider)
    }

    fun policyDenied(context: Context) {
        instance.policyDenied(context)
    }

    fun killProcess(context: Context) {
        instance.killProcess(context)
    }

    /**
     * Fully qualified names of the Tencent QQ and Sina Weibo SDK activities, held as plain
     * strings.
     */
    val umIgnoreActivity = arrayOf("com.tencent.connect.common.AssistActivity", "com.tencent.tauth.AuthActivity", "com.sina.weibo.sdk.share.ShareTransActivity", "com.sina.weibo.sdk.web.WebActivity")
}
