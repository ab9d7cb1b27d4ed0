/*
 * Gives static access to Pgyer features by forwarding init, update checks and exception reports to
 * the shared PgyInterfaceImpl instance.
 */
package com.zalrevex.lib.thirdparty.pgy

import android.app.Activity
import android.content.Context

object PgyUtils {

    /**
     * Resolved on first use, so the wrapper isn't fetched until one of these methods is called.
     */
    private val instance: PgyInterface by lazy { PgyInterfaceImpl.instance }

    /**
     * 初始化蒲公英更新管理
     */
    fun init(context: Context) {
        instance.init(context)
    }

    /**
     * 检查应用更新
     * @param upgradeEvent 更新处理事件
     */
    fun checkAppUpdate(activity: Activity, upgradeEvent: (listener: UpgradeListener) -> Unit) {
        instance.checkAppUpdate(activity, upgradeEvent)
    }

    /**
     * 上报业务异常（比如调用接口状态码错误、数据解析异常等）
     * @param e 业务异常
     */
    fun reportException(e: Exception) {
        instance.reportException(e)
    }
}
