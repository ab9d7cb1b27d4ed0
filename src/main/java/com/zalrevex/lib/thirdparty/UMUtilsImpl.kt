/*
 * Wraps the Umeng SDK behind one lazily created shared instance. preInit stores the app key and
 * channel and pre-initialises the SDK. init then reports policy consent, initialises with those
 * stored values, configures the sharing platforms and starts the push and performance helpers.
 * preInit must run before init, because init reads the lateinit fields and throws if they were
 * never set. policyDenied reports refusal instead of consent, and killProcess signs off the
 * profile before telling the SDK the process is ending.
 */
package com.zalrevex.lib.thirdparty

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

/**
 * 友盟相关工具类
 */
class UMUtilsImpl : UMUtilsInterface {

    companion object {
        /**
         * SYNCHRONIZED means only one instance is built, even if several threads read this at the
         * same moment.
         */
        val instance: UMUtilsInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UMUtilsImpl()
        }
    }

    /**
     * Kept from preInit so that init can pass the same key and channel to UMConfigure.init without
     * the caller repeating them.
     */
    private lateinit var mAppKey: String
    private lateinit var mChannel: String

    /**
     * 预初始化
     */
    override fun preInit(context: Context, appKey: String, channel: String, printLog: Boolean) {
        mAppKey = appKey
        mChannel = channel
        UMConfigure.setLogEnabled(printLog) // 设置友盟日志输出
        UMConfigure.preInit(context, appKey, channel) // 预初始化友盟SDK
    }

    /**
     * 初始化
     */
    override fun init(
        context: Context, pushMessageSecret: String, wxId: String, wxSecret: String,
        qqId: String, qqKey: String, sinaKey: String, sinaSecret: String, sinaRedirectUrl: String, fileProvider: String
    ) {
        // 已经同意隐私政策
        UMConfigure.submitPolicyGrantResult(context.applicationContext, true)

        // 初始化
        // pushMessageSecret - 消息推送密钥
        UMConfigure.init(context, mAppKey, mChannel, UMConfigure.DEVICE_TYPE_PHONE, pushMessageSecret)

        // 初始化分享功能
        initShare(wxId, wxSecret, fileProvider, qqId, qqKey, sinaKey, sinaSecret, sinaRedirectUrl)
        // 配置应用获取QQ授权所必备的权限
        UMShare.tencentGranted()

        // 注册消息推送
        UMPush.register(context)

        // 应用性能监控
        UMApm.init()
    }

    /**
     * 初始化分享
     */
    private fun initShare(
        wxId: String, wxSecret: String, fileProvider: String,
        qqId: String, qqKey: String,
        sinaKey: String, sinaSecret: String, sinaRedirectUrl: String
    ) {
        // 配置微信平台
        PlatformConfig.setWeixin(wxId, wxSecret)
        // The same fileProvider authority is given to the WeChat, QQ and Sina configs, so all
        // three share one provider.
        PlatformConfig.setWXFileProvider(fileProvider)

        // 配置QQ平台
        PlatformConfig.setQQZone(qqId, qqKey)
        PlatformConfig.setQQFileProvider(fileProvider)

        // 配置新浪平台
        PlatformConfig.setSinaWeibo(sinaKey, sinaSecret, sinaRedirectUrl)
        PlatformConfig.setSinaFileProvider(fileProvider)
    }

    /**
     * 已拒绝隐私政策
     */
    override fun policyDenied(context: Context) {
        // Reports refusal through the same call init uses for consent, with false, and runs none
        // of init's setup.
        UMConfigure.submitPolicyGrantResult(context.applicationContext, false)
    }

    /**
     * 退出进程
     */
    override fun killProcess(context: Context) {
        // Signs off the profile first, then tells the analytics agent the process is being killed.
        MobclickAgent.onProfileSignOff()
        MobclickAgent.onKillProcess(context)
    }
}
