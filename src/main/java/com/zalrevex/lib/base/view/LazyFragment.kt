package com.zalrevex.lib.base.view

/**
 * Runs lazyInit once, on the first onResume after the view exists.
 */
abstract class LazyFragment : BaseFragment() {

    private var lazyInitDone = false

    override fun onResume() {
        super.onResume()
        if (!lazyInitDone && view != null) {
            lazyInitDone = true
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyInitDone = false
    }

    open fun lazyInit() {
    }
}
