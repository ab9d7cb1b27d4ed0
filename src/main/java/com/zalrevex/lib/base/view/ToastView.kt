package com.zalrevex.lib.base.view

/**
 * Toast 提示
 */
interface ToastView {

    /**
     * 信息提示
     */
    fun toastInfo(content: Any, vararg args: Any)

    /**
     * 错误提示
     */
    fun toastError(content: Any, vararg args: Any)
}
