/*
 * Base for edit screens that keep two beans: lvInitBean as the baseline and lvBean as the working
 * copy, both built by reflection. Change detection compares the two, and restoreData copies the
 * baseline back. saveData validates the working bean and then calls the subclass's suspend save,
 * while deleteData removes the baseline bean. Results go to lvSave or lvDel as string resource
 * ids, with postLiveEvent run before each success.
 */
package com.zalrevex.code.ui.base

import android.app.Application

import com.zalrevex.code.R
import com.zalrevex.code.db.Copyable
import com.zalrevex.lib.base.mvvm.BaseAndroidViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

abstract class EditBaseModel<T : Copyable<T>>(application: Application, clazz: Class<T>) : BaseAndroidViewModel(application) {

    /**
     * T needs a no-argument constructor, or getDeclaredConstructor throws when the model is
     * created.
     */
    val lvInitBean: BaseLiveData<T> = BaseLiveData<T>().apply { value = clazz.getDeclaredConstructor().newInstance() }
    val lvBean: BaseLiveData<T> = BaseLiveData<T>().apply { value = clazz.getDeclaredConstructor().newInstance() }

    val lvSave: BaseLiveData<LiveDataValue<Int>> = BaseLiveData()
    val lvDel: BaseLiveData<LiveDataValue<Int>> = BaseLiveData()

    open fun hasChangeData(): Boolean {
        // Depends on T's equals: under default identity equality the two separately built
        // instances differ, so this is true from the start.
        return lvInitBean.value != lvBean.value
    }

    open fun restoreData() {
        // Assigns the result of copyBean rather than the baseline itself, so edits to lvBean stay
        // off lvInitBean as long as copyBean returns a distinct object.
        lvBean.value = lvInitBean.value?.copyBean()
    }

    fun saveData(isAddAction: Boolean) {
        launchOnIO {
            val bean = lvBean.value ?: return@launchOnIO
            // A failed check posts nothing here, so checkDataValidity must report the problem
            // itself.
            val isPass = checkDataValidity(bean)
            if (!isPass) return@launchOnIO
            // Overload resolution sends this to the abstract suspend saveData(isAddAction, bean).
            val saveFlag = saveData(isAddAction, bean)
            postValue4Save(saveFlag)
        }
    }

    private fun postValue4Save(saveFlag: Boolean) {
        if (saveFlag) {
            postLiveEvent()
            lvSave.postValue(LiveDataValue.Success(R.string.tip_success))
        } else {
            lvSave.postValue(LiveDataValue.Failure(R.string.tip_fail))
        }
    }

    fun deleteData() {
        launchOnIO {
            // Deletes the baseline bean, so unsaved edits in lvBean do not change which record is
            // removed.
            val bean = lvInitBean.value ?: return@launchOnIO
            val delFlag = deleteData(bean)
            postValue4Del(delFlag)
        }
    }

    private fun postValue4Del(delFlag: Boolean) {
        if (delFlag) {
            postLiveEvent()
            lvDel.postValue(LiveDataValue.Success(R.string.tip_success))
        } else {
            // Delete failures take their text from the overridable getFailTipRes, while save
            // failures always use tip_fail.
            lvDel.postValue(LiveDataValue.Failure(getFailTipRes()))
        }
    }

    /**判断是否填写了正确的数据，验证成功返回true，否则返回false*/
    abstract fun checkDataValidity(bean: T): Boolean

    /**保存或删除成功之后需要发送更新消息*/
    open fun postLiveEvent() {

    }

    /**保存数据*/
    abstract suspend fun saveData(isAddAction: Boolean, bean: T): Boolean

    /**删除数据*/
    abstract suspend fun deleteData(bean: T): Boolean

    open fun getFailTipRes(): Int {
        return R.string.tip_del_fail
    }
}
