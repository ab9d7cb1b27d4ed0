/*
 * Declares what a lock view exposes: three on/off flags, reset, clear and error actions, and
 * listeners for completed or illegal input.
 */
package com.zalrevex.lib.lock.interfaces

interface ILockAction {

    var hasShake: Boolean
    var hasTrack: Boolean
    var hasVoice: Boolean

    /** 重置 */
    fun reset()

    /** 清空密码 */
    fun clearPassword()

    /** 不满足成的条件返回,不能成为密码 */
    fun error()

    /** 添加完成监听 */
    var onCompleteListener: OnCompleteListener?

    /** 添加非法监听 */
    var onIllegalListener: OnIllegalListener?

}
