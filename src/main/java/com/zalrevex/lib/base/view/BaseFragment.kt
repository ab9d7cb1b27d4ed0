/*
 * Base fragment that forwards loading calls to its host when the host is a BaseActivity, and shows
 * toasts on the UI thread. Back presses are sent to onBackPressed, which by default pops the
 * activity's back stack. The addFragment helpers use the child fragment manager and set no custom
 * animations.
 */
package com.zalrevex.lib.base.view

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.zalrevex.lib.base.ext.formatStr
import es.dmoral.toasty.Toasty

abstract class BaseFragment : Fragment(),
    LoadingView,
    ToastView {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started, and it is removed when the fragment is destroyed.
        backPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
    }

    /**
     * Does nothing when the host is not a BaseActivity.
     */
    override fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    override fun dismissLoading() {
        (activity as? BaseActivity)?.dismissLoading()
    }

    override fun toastInfo(content: Any, vararg args: Any) {
        requireActivity().runOnUiThread {
            Toasty.info(requireContext().applicationContext, formatStr(content, *args))
                .show()
        }
    }

    override fun toastError(content: Any, vararg args: Any) {
        requireActivity().runOnUiThread {
            Toasty.error(requireContext().applicationContext, formatStr(content, *args))
                .show()
        }
    }

    private val backPressedDispatcher by lazy {
        requireActivity().onBackPressedDispatcher
    }

    protected open fun popBackStack() {
        // Pops the activity's fragment manager, not childFragmentManager.
        requireActivity().supportFragmentManager.popBackStack()
    }

    open fun onBackPressed() {
        popBackStack()
    }

    /**
     * Fragment 添加
     */
    protected inline fun <reified T : BaseFragment> addFragment(fmTag: String, containerId: Int): Int? =
        childFragmentManager.takeIf {
            // If the tag is already in use, nothing is added and the function returns null.
            childFragmentManager.findFragmentByTag(fmTag) == null
        }?.beginTransaction()?.run {
            addToBackStack(fmTag)
            add(containerId, T::class.java, null, fmTag)
            commit()
        }

    protected fun addFragment(fmTag: String, containerId: Int, fragment: Fragment): Int? =
        childFragmentManager.takeIf {
            childFragmentManager.findFragmentByTag(fmTag) == null
        }?.beginTransaction()?.run {
            addToBackStack(fmTag)
            add(containerId, fragment, fmTag)
            commit()
        }
}
