package com.zalrevex.lib.base.view

/**
 * loading view,显示/隐藏加载动画
 */
interface LoadingView {
    /**
     * 显示动画
     */
    fun showLoading()
    /**
     * 隐藏动画
     */
    fun dismissLoading()
}
