/*
 * Android-application-scoped view model that satisfies AppViewModel4CB by passing each permission
 * check to its own PermissionDelegate.
 */
package com.zalrevex.code.base

import android.app.Application
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel

open class BaseAndroidViewModel4CB(application: Application): BaseAndroidViewModel(application), AppViewModel4CB {
    /**
     * Created on the first checkPermission call and reused by later calls on this view model.
     */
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
