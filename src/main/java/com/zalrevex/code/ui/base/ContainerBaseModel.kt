/*
 * Base for list screens that delete selected Parcelable items. delItem runs the subclass's
 * doDeleteAction inside launchOnIO(true) and reports a string resource id through lvDel. An empty
 * list fails at once without calling the subclass.
 */
package com.zalrevex.code.ui.base

import android.app.Application
import android.os.Parcelable

import com.zalrevex.code.R
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

abstract class ContainerBaseModel<ItemT : Parcelable>(application: Application) : BaseAndroidViewModel(application) {

    val lvDel: BaseLiveData<LiveDataValue<Int>> = BaseLiveData()

    /**执行删除自定义操作*/
    abstract fun doDeleteAction(lItem: List<ItemT>): Boolean

    fun delItem(lItem: List<ItemT>) {
        launchOnIO(true) {
            if (lItem.isEmpty()) {
                lvDel.postValue(LiveDataValue.Failure(R.string.tip_del_empty))
                return@launchOnIO
            }
            // On success the delSuccessPostLiveEvent hook runs before lvDel is posted.
            if (doDeleteAction(lItem)) {
                delSuccessPostLiveEvent()
                lvDel.postValue(LiveDataValue.Success(R.string.tip_success))
            } else {
                lvDel.postValue(LiveDataValue.Failure(R.string.tip_del_fail))
            }
        }
    }

    /**删除成功之后需要发送更新消息*/
    open fun delSuccessPostLiveEvent() {

    }
}
