/*
 * Base activity that shares one loading dialog among nested callers by counting them, and offers
 * toast and fragment-adding helpers. Calls to showLoading and dismissLoading must come in pairs:
 * the first show puts the dialog up, the matching last dismiss takes it down, and onDestroy
 * removes it if calls are still open. The dialog getter reuses a dialog already registered under
 * its tag, or else creates one.
 */
package com.zalrevex.lib.base.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zalrevex.lib.base.R
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.dialog.custom.LoadingDialogFragment
import es.dmoral.toasty.Toasty
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.full.createInstance

abstract class BaseActivity : AppCompatActivity(),
    LoadingView,
    ToastView {

    /**
     * Held weakly, so the getter must find or create the dialog again once the reference is
     * cleared.
     */
    private var loadingDialogFragment: WeakReference<LoadingDialogFragment>? = null
    @Volatile
    private var loadingCounter = AtomicInteger(0)
    private val dialog: LoadingDialogFragment
        private get() {
            if (null == loadingDialogFragment || null == loadingDialogFragment?.get()) {
                // Checks first for a dialog the fragment manager already holds under this tag,
                // such as one restored after recreation.
                val fragment = supportFragmentManager.findFragmentByTag("fm_loading_dialog")
                loadingDialogFragment = WeakReference((fragment as? LoadingDialogFragment) ?: LoadingDialogFragment::class.createInstance())
                loadingDialogFragment?.get()?.setCancelOutside(false);
            }
            return loadingDialogFragment!!.get()!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    @Synchronized
    override fun showLoading() {
        // Only the step from 0 to 1 shows the dialog; later calls only raise the count.
        if (loadingCounter.getAndIncrement() == 0) {
            dialog.show(supportFragmentManager)
        }
    }
    @Synchronized
    override fun dismissLoading() {
        // Only the dismiss that brings the count back to 0 hides the dialog.
        if (loadingCounter.decrementAndGet() == 0) {
            if (dialog.isAdded) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        // If calls are still open at destroy, the dialog is removed here.
        if (loadingCounter.get() > 0 && dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
        super.onDestroy()
    }

    override fun toastInfo(content: Any, vararg args: Any) {
        runOnUiThread {
            Toasty.info(applicationContext, formatStr(content, *args)).show()
        }
    }

    override fun toastError(content: Any, vararg args: Any) {
        runOnUiThread {
            // The toast is skipped if the activity has been destroyed by the time the posted block
            // runs.
            if (!isDestroyed) {
                Toasty.error(applicationContext, formatStr(content, *args))
                    .show()
            }
        }
    }

    /**
     * 添加 Fragment
     */
    protected inline fun <reified T : BaseFragment> addFragment(fmTag: String, containerId: Int): Int? =
        supportFragmentManager.takeIf {
            // If the tag is already in use, nothing is added and the function returns null instead
            // of the commit id.
            supportFragmentManager.findFragmentByTag(fmTag) == null
        }?.beginTransaction()?.let { fragmentTransition: FragmentTransaction ->
            fragmentTransition.addToBackStack(fmTag)
            setFragmentAnimations(fragmentTransition)
                .add(containerId, T::class.java, null, fmTag)
                .commit()
        }
    protected fun addFragment(fmTag: String, containerId: Int, fragment: Fragment): Int? =
        supportFragmentManager.takeIf {
            supportFragmentManager.findFragmentByTag(fmTag) == null
        }?.beginTransaction()?.let { fragmentTransition: FragmentTransaction ->
            fragmentTransition.addToBackStack(fmTag)
            setFragmentAnimations(fragmentTransition)
                .add(containerId, fragment, fmTag)
                .commit()
        }

    /**
     * Fragemnt 切换动画
     * @param transaction FragmentTransaction
     * @return FragmentTransaction
     */
    fun setFragmentAnimations(transaction: FragmentTransaction): FragmentTransaction {
        // The four resources are used for enter, exit, pop enter and pop exit, in that order.
        return transaction.setCustomAnimations(
            R.anim.right_enter_anim,
            R.anim.right_exit_anim,
            R.anim.left_enter_anim,
            R.anim.right_exit_anim
        )
    }
}
