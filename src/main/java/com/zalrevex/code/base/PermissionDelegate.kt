/*
 * Consults VipPermCache for the module and function pair and runs exactly one of the two
 * callbacks.
 */
package com.zalrevex.code.base

import com.zalrevex.code.permission.VipPermCache
import com.zalrevex.code.ui.base.AppLiveEvent
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 权限检查代理，无权限时执行 deniedAction，其返回 true 时发送权限拒绝事件
 */
class PermissionDelegate {
    fun checkPermission(moduleName: String, functionName: String,
                        deniedAction: () -> Boolean = { true }, grantedAction: () -> Unit) {
        if (VipPermCache.denied(moduleName, functionName)) {
            // A deniedAction returning false suppresses the PermissionDenied event, so the caller
            // handles the denial itself.
            if (deniedAction()) {
                LiveEventBus.get(AppLiveEvent.PermissionDenied::class.java)
                    .post(AppLiveEvent.PermissionDenied)
            }
        } else {
            grantedAction()
        }
    }
}
