/*
 * Adapts the Pgyer SDK to PgyInterface through one lazily built instance whose constructor is
 * private. checkAppUpdate creates an UpgradeListener and lets the caller register callbacks on it.
 * It then starts the SDK check and turns the result into an UpgradeInfo, or passes the error
 * string on.
 */
package com.zalrevex.lib.thirdparty.pgy

import android.app.Activity
import android.content.Context
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.callback.CheckoutVersionCallBack
import com.pgyer.pgyersdk.model.CheckSoftModel

/**
 * 蒲公英更新管理
 */
class PgyInterfaceImpl private constructor() : PgyInterface {

    companion object {
        val instance: PgyInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PgyInterfaceImpl()
        }
    }

    /**
     * 初始化
     */
    override fun init(context: Context) {
        PgyerSDKManager.Init().setContext(context.applicationContext).start()
    }

    /**
     * 检查应用更新
     * @param upgradeEvent 更新处理事件
     */
    override fun checkAppUpdate(activity: Activity, upgradeEvent: (listener: UpgradeListener) -> Unit) {
        val listener = UpgradeListener()
        // The caller's callbacks are attached before the check starts, so they are in place before
        // the SDK can call back.
        upgradeEvent(listener)
        PgyerSDKManager.checkSoftwareUpdate(activity, object : CheckoutVersionCallBack {
            override fun onSuccess(model: CheckSoftModel?) {
                // A null model triggers neither callback.
                model?.let {
                    // The build number string goes through toInt, so "42" gives 42 and a
                    // non-numeric value throws here. upgradeByAppMarket is always false on this
                    // path.
                    listener.onSuccess(
                        UpgradeInfo(
                            it.getBuildVersionNo().toInt(), it.buildVersion,
                            it.isBuildHaveNewVersion, it.downloadURL, it.buildUpdateDescription,
                            it.isNeedForceUpdate, false
                        )
                    )
                }
            }

            override fun onFail(error: String) {
                listener.onFail(error)
            }
        })
    }

    /**
     * 上报业务异常（比如调用接口状态码错误、数据解析异常等）
     * @param e 业务异常
     */
    override fun reportException(e: Exception) {
        PgyerSDKManager.reportException(e)
    }
}
