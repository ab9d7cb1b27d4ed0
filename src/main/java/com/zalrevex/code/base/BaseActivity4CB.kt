/*
 * Base activity that marks its window secure, reports touches to LockProvider, and forwards
 * permission checks to its view model.
 */
package com.zalrevex.code.base

import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.zalrevex.lib.base.mvvm.MVVMActivity
import com.zalrevex.lib.lock.LockProvider

abstract class BaseActivity4CB<VM : AppViewModel4CB, DB : ViewDataBinding> : MVVMActivity<VM, DB>()  {
    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE blocks screenshots and display on non-secure screens. It is added before the
        // base onCreate runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // Every non-null touch reaches LockProvider first, and normal dispatch still happens
            // afterwards.
            LockProvider.onTouchEvent(this as AppCompatActivity, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 检查权限，保证当前用户具有这个接口的权限
     */
    fun checkPermission(moduleName: String, functionName: String,
                        deniedAction: () -> Boolean = { true }, grantedAction: () -> Unit) {
        // The view model decides whether grantedAction or deniedAction runs.
        mViewModel.checkPermission(moduleName, functionName, deniedAction, grantedAction)
    }
}
