/*
 * Keeps an edited bean next to its starting snapshot and runs save and delete for subclasses on an
 * IO coroutine. lvBean is the edited value, and lvInitBean is the baseline used for change checks,
 * restore and delete. Each outcome is posted to lvSave or lvDel as a string resource wrapped in
 * Success or Failure.
 */
package com.zalrevex.code.ui.base

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.db.Copyable
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

/**
 * Both beans start as instances built through T's no-argument constructor, so T must declare one
 * or construction throws.
 */
abstract class EditBaseViewModel<T: Copyable<T>>(application: Application, clazz: Class<T>)
    : BaseAndroidViewModel4CB(application) {

    /** 初始化数据对象 */
    val lvInitBean = BaseLiveData<T>().apply { value = clazz.getDeclaredConstructor().newInstance() }
    /** UI页面绑定的数据对象 */
    val lvBean = BaseLiveData<T>().apply { value = clazz.getDeclaredConstructor().newInstance() }

    /** 是否有数据变化 */
    open fun hasChangeData(): Boolean {
        // Uses T's equals, so without an override two distinct instances always count as changed.
        return lvInitBean.value != lvBean.value
    }

    /** 恢复初始化数据 */
    open fun restoreData() {
        // A null baseline sets lvBean to null.
        lvBean.value = lvInitBean.value?.copyBean()
    }

    /* ************************************ 保存 ************************************ */

    /** 保存结果 */
    val lvSave = BaseLiveData<LiveDataValue<Int>>()
    /** 检查数据合法性 */
    abstract fun checkDataValidity(bean: T): Boolean

    /** 保存数据 */
    fun saveData(isAddAction: Boolean) {
        launchOnIO {
            // A missing bean or a failed check ends the job without posting to lvSave, so
            // observers receive no result at all.
            val dataBean = lvBean.value ?: return@launchOnIO
            if (!checkDataValidity(dataBean)) return@launchOnIO

            // postValue is used because this runs on the IO coroutine, not the main thread.
            postValue4Save(saveData(isAddAction, dataBean))
        }
    }

    /** 保存数据（子线程处理） */
    abstract suspend fun saveData(isAddAction: Boolean, bean: T): Boolean

    private fun postValue4Save(saveFlag: Boolean) {
        if (saveFlag) {
            // Runs before the success value is posted, and only on success.
            postLiveEvent()
            lvSave.postValue(LiveDataValue.Success(R.string.tip_success))
        } else {
            lvSave.postValue(LiveDataValue.Failure(R.string.tip_fail))
        }
    }

    /* ************************************ 删除 ************************************ */

    /** 删除结果 */
    val lvDel = BaseLiveData<LiveDataValue<Int>>()

    /** 删除数据 */
    fun deleteData() {
        launchOnIO {
            // Deletes the baseline bean, not the edited one, so unsaved edits do not affect what
            // is deleted.
            val initBean = lvInitBean.value ?: return@launchOnIO

            postValue4Del(deleteData(initBean))
        }
    }

    /** 删除数据（子线程处理） */
    abstract suspend fun deleteData(bean: T): Boolean

    /**
     * Used only for delete failures; save failures always use tip_fail.
     */
    open fun getFailTipRes(): Int { return R.string.tip_del_fail }

    private fun postValue4Del(delFlag: Boolean) {
        if (delFlag) {
            postLiveEvent()
            lvDel.postValue(LiveDataValue.Success(R.string.tip_success))
        } else {
            lvDel.postValue(LiveDataValue.Failure(getFailTipRes()))
        }
    }

    /** 发送事件消息（子类按需实现） */
    open fun postLiveEvent() {}

}
