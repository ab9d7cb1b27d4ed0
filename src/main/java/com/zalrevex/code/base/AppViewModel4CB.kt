/*
 * Adds a permission check to AppViewModel. The default deniedAction returns true, which lets the
 * denial be reported.
 */
package com.zalrevex.code.base

import com.zalrevex.lib.base.mvvm.AppViewModel

interface AppViewModel4CB : AppViewModel {
    /**
     * 检查权限，保证当前用户具有这个接口的权限
     */
    fun checkPermission(moduleName: String, functionName: String,
                        deniedAction: () -> Boolean = { true }, grantedAction: () -> Unit)
}
