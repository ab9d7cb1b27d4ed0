/*
 * Splits Umeng setup into two calls: preInit takes the key and channel, and init later takes only
 * secrets and sharing details. Implementations must therefore keep the key and channel between the
 * two calls.
 */
package com.zalrevex.lib.thirdparty

import android.content.Context

interface UMUtilsInterface {

    /**
     * 预初始化
     */
    fun preInit(context: Context, appKey: String, channel: String, printLog: Boolean)

    /**
     * 初始化
     */
    fun init(
        context: Context, pushMessageSecret: String, wxId: String, wxSecret: String,
        qqId: String, qqKey: String, sinaKey: String, sinaSecret: String, sinaRedirectUrl: String, fileProvider: String
    )

    /**
     * 已拒绝隐私政策
     */
    fun policyDenied(context: Context)

    /**
     * 退出进程
     */
    fun killProcess(context: Context)
}
