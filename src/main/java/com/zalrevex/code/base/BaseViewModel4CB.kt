/*
 * Plain view model that satisfies AppViewModel4CB by passing each permission check to a lazily
 * created PermissionDelegate.
 */
package com.zalrevex.code.base

import com.zalrevex.lib.base.mvvm.BaseViewModel

open class BaseViewModel4CB : BaseViewModel(), AppViewModel4CB {
    private val permDelegate by lazy {
        PermissionDelegate()
    }

    /**
     * 检查权限，保证当前用户具有这个接口的权限
     */
    override fun checkPermission(moduleName: String, functionName: String,
                                 deniedAction: () -> Boolean, grantedAction: () -> Unit) {
        permDelegate.checkPermission(moduleName, functionName, deniedAction, grantedAction)
    }
}
