/*
 * Base fragment that forwards permission checks to its view model and navigates back through the
 * Navigation controller.
 */
package com.zalrevex.code.base

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.zalrevex.lib.base.mvvm.MVVMFragment

abstract class BaseFragment4CB<VM : AppViewModel4CB, DB : ViewDataBinding> : MVVMFragment<VM, DB>() {
    /**
     * 检查权限，保证当前用户具有这个接口的权限
     */
    fun checkPermission(moduleName: String, functionName: String,
                        deniedAction: () -> Boolean = { true }, grantedAction: () -> Unit) {
        mViewModel.checkPermission(moduleName, functionName, deniedAction, grantedAction)
    }

    override fun popBackStack() {
        // The Boolean result, which tells whether anything was popped, is ignored.
        findNavController().popBackStack()
    }
}
