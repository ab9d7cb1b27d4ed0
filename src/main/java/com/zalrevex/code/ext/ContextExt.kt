/*
 * Opens the scan screen of WeChat or Alipay from any Context, reporting every outcome only through
 * a callback that receives a string resource id. Each function checks that the package is
 * installed, then starts an activity. WeChat uses one explicit component, while Alipay tries three
 * intents in turn until one starts.
 */
package com.zalrevex.code.ext

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalrevex.code.R
import com.zalrevex.lib.base.util.isAppInstalled

/**
 * @Description: 上下文拓展方法
 */

/**
 * 打开微信扫一扫功能
 * @param showToast 吐司显示回调
 */
fun Context.openWeChatScan(showToast: (resId: Int) -> Unit) {
    // Returns before any launch is attempted, so an uninstalled app gives only the uninstall
    // message.
    if (!this.isAppInstalled("com.tencent.mm")) {
        showToast.invoke(R.string.vip_pay_wx_uninstall)
        return
    }
    try {
        val intent = Intent()
        intent.setComponent(ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"))
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true)
        intent.setAction("android.intent.action.VIEW")
        // NEW_TASK lets startActivity work when this Context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        this.startActivity(intent)
        // The open message is sent only after startActivity returned without throwing.
        showToast.invoke(R.string.vip_pay_wx_open)
    } catch (ex: Exception) {
        showToast.invoke(R.string.vip_pay_wx_cannot_open)
    }
}

/**
 * 打开支付宝扫一扫功能
 * @param showToast 吐司显示回调
 */
fun Context.openAlipayScan(showToast: (resId: Int) -> Unit) {
    try {
        val alipay = "com.eg.android.AlipayGphone"
        // This return is inside the outer try, so the cannot-open message is not sent as well.
        if (!this.isAppInstalled(alipay)) {
            showToast.invoke(R.string.vip_pay_ali_uninstall)
            return
        }
        // 依次尝试的启动方式
        val list: List<() -> Intent> = listOf(
            {
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("alipayqr://platformapi/startapp?saId=10000007")
                )
                intent.addFlags(268435456)
                intent
            },
            {
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("alipays://platformapi/startapp?saId=10000007")
                )
                intent.addFlags(268435456)
                intent
            },
            {
                val intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                intent.setClassName(alipay, "com.eg.android.AlipayGphone.AlipayLogin")
                intent.addFlags(268435456)
                intent
            }
        )
        // The open message is sent before each attempt, so a failed attempt still sends it. The
        // first intent that starts returns at once, and an exception moves on to the next one.
        for (func in list) {
            try {
                showToast.invoke(R.string.vip_pay_ali_open)
                this@openAlipayScan.startActivity(func())
                return
            } catch (ex: Exception) {
            }
        }
        // 报错
        throw java.lang.Exception()
    } catch (ex: Exception) {
        // Reached once all three intents have failed, through the throw after the loop, or if the
        // install check itself throws.
        showToast.invoke(R.string.vip_pay_ali_cannot_open)
    }
}
