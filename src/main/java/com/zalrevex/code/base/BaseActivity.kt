/*
 * Base screen for MVVM activities that keeps the window from being captured in screenshots. It
 * also hands each non-null touch event to LockProvider before normal dispatch to the views.
 */
package com.zalrevex.code.base

import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.zalrevex.lib.base.mvvm.AppViewModel
import com.zalrevex.lib.base.mvvm.MVVMActivity
import com.zalrevex.lib.lock.LockProvider

abstract class BaseActivity<VM : AppViewModel, DB : ViewDataBinding> : MVVMActivity<VM, DB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // 防止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // LockProvider sees the touch first, and the same event then still goes through the
            // usual dispatch below.
            LockProvider.onTouchEvent(this, ev)
        }
        return super.dispatchTouchEvent(ev)
    }
}
