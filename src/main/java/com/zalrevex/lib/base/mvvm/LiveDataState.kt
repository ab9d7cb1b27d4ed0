/*
 * Loading states that MVVMActivity turns into showLoading and dismissLoading.
 */
package com.zalrevex.lib.base.mvvm

sealed class LiveDataState {
    /**
     * 开始请求数据
     */
    object InProgress : LiveDataState()

    /**
     * 数据请求已完成
     */
    object Complete : LiveDataState()

}
