/*
 * Adds helpers to find a fragment among the navigation host's children by class, and to exit the
 * app through LockProvider, which is handed a callback that kills the process.
 */
package com.zalrevex.code.ext

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zalrevex.lib.lock.LockProvider
import com.zalrevex.lib.thirdparty.UMUtils

/**
 * @Description: Activity 拓展方法
 */

fun <F : Fragment> AppCompatActivity.getFragment(fragmentClass: Class<F>): F? {
    // Assumes the first fragment is a NavHostFragment: an empty list throws and any other type
    // fails the cast.
    val navHostFragment = this.supportFragmentManager.fragments.first() as NavHostFragment
    navHostFragment.childFragmentManager.fragments.forEach {
        // isAssignableFrom also matches subclasses, so the first child of that class or a subclass
        // is returned.
        if (fragmentClass.isAssignableFrom(it.javaClass)) {
            return it as F
        }
    }
    return null
}

fun Context.exitAppNow() {
    LockProvider.exitAppNow(this) {
        UMUtils.killProcess(this)
    }
}
