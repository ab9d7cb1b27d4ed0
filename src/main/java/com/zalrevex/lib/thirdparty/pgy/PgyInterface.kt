package com.zalrevex.lib.thirdparty.pgy

import android.app.Activity
import android.content.Context

/**
 * 蒲公英更新管理
 */
interface PgyInterface {

    /**
     * 初始化
     */
    fun init(context: Context)

    /**
     * 检查应用更新
     * @param upgradeEvent 更新处理事件
     */
    fun checkAppUpdate(activity: Activity, upgradeEvent: (listener: UpgradeListener) -> Unit)

    /**
     * 上报业务异常（比如调用接口状态码错误、数据解析异常等）
     * @param e 业务异常
     */
    fun reportException(e: Exception)
}
