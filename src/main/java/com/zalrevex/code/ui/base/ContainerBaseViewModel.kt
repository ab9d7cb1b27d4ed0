/*
 * Runs a delete off the main thread and posts its outcome to lvDel as a string resource id, where
 * the fragment handles it.
 */
package com.zalrevex.code.ui.base

import android.app.Application
import android.os.Parcelable

import com.zalrevex.code.R
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

abstract class ContainerBaseViewModel<ItemT : Parcelable>(application: Application) :
    BaseAndroidViewModel4CB(application) {

    /** 删除结果 */
    val lvDel = BaseLiveData<LiveDataValue<Int>>()

    fun delItem(lItem: List<ItemT>) {
        launchOnIO(true) {
            // An empty list posts a failure and skips doDeleteAction.
            if (lItem.isEmpty()) {
                lvDel.postValue(LiveDataValue.Failure(R.string.tip_del_empty))
                return@launchOnIO
            }

            if (doDeleteAction(lItem)) {
                // The hook runs before the success value is posted.
                delSuccessPostLiveEvent()
                lvDel.postValue(LiveDataValue.Success(R.string.tip_success))
            } else {
                lvDel.postValue(LiveDataValue.Failure(R.string.tip_del_fail))
            }
        }
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun delSuccessPostLiveEvent() {

    }

    /**
     * Called from the launchOnIO block; true means the delete succeeded.
     */
    abstract fun doDeleteAction(lItem: List<ItemT>): Boolean
}
