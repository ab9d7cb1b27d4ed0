/*
 * Callback that receives the entered password once lock input completes.
 */
package com.zalrevex.lib.lock.interfaces

/**
 * 锁操作完成监听
 */
interface OnCompleteListener {
    fun onComplete(pwd: String)
}
