/*
 * Holds optional success and failure callbacks. The public overloads set them, and the internal
 * overloads of the same names invoke them.
 */
package com.zalrevex.lib.thirdparty.pgy

class UpgradeListener {
    /**
     * Null until set; calling the setter again replaces the earlier callback.
     */
    private var onSuccess: ((info: UpgradeInfo) -> Unit)? = null
    private var onFail: ((msg: String) -> Unit)? = null

    /**
     * 传入成功回调方法
     */
    fun onSuccess(method: (info: UpgradeInfo) -> Unit) {
        onSuccess = method
    }

    /**
     * 传入失败回调方法
     */
    fun onFail(method: (msg: String) -> Unit) {
        onFail = method
    }

    /**
     * 内部使用
     */
    internal fun onSuccess(info: UpgradeInfo) {
        // Does nothing if no success callback was registered.
        onSuccess?.invoke(info)
    }

    /**
     * 内部使用
     */
    internal fun onFail(error: String) {
        onFail?.invoke(error)
    }
}
