/*
 * Callback that receives rejected input and an error message explaining why.
 */
package com.zalrevex.lib.lock.interfaces

/**
 * 锁操作禁止监听
 */
interface OnIllegalListener {
    fun onIllegal(inputPwd: String, errorInfo: String)
}
