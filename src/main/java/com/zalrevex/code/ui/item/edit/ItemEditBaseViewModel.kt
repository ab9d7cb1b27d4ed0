/*
 * Base view model for editing an item whose type-specific payload D is kept as JSON in TItem.data.
 * It holds a baseline and a working copy of the payload plus the related-record count. Validation
 * fills data and type before checking fields, and save, delete and restore go through the item
 * repository. Each save or delete posts ItemChange.
 */
package com.zalrevex.code.ui.item.edit

import android.app.Application

import com.zalrevex.code.R
import com.zalrevex.code.db.Copyable
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TItemRepository
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.base.EditBaseViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.util.toJson
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * dataClz needs a no-argument constructor, because both payload LiveData fields start from
 * reflective new instances.
 */
abstract class ItemEditBaseViewModel<D : Copyable<D>>(application: Application, dataClz: Class<D>) : EditBaseViewModel<TItem>(application, TItem::class.java) {
    private val tItemRepository = TItemRepository(application)

    /**
     * 初始类型数据
     */
    val lvInitItemData = BaseLiveData<D>().apply { value = dataClz.getDeclaredConstructor().newInstance() }

    /**
     * 当前类型数据
     */
    val lvItemData = BaseLiveData<D>().apply { value = dataClz.getDeclaredConstructor().newInstance() }

    /**
     * 类型关联数据个数
     */
    val lvCount = BaseLiveData<Int>().apply { value = 0 }

    /**
     * data and type are written to bean before any check, so a rejected bean is still modified.
     * Checks run in the order name, hint, payload, bz, and only the first failure is posted; a
     * blank name and a blank hint yield only item_name.
     */
    override fun checkDataValidity(bean: TItem): Boolean {
        val itemData = lvItemData.value

        if (itemData == null) {
            return false
        } else {
            // 保存类型数据
            bean.data = itemData.toJson()
            // 保存类型
            bean.type = getItemType()
        }

        if (bean.name.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.item_name))
            return false
        }

        if (bean.hint.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.item_hint))
            return false
        }

        // No failure is posted here, so any message must come from the subclass.
        if (!checkSaveData(itemData))
            return false

        if (bean.bz.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.item_bz))
            return false
        }

        return true
    }

    override fun postLiveEvent() {
        super.postLiveEvent()
        LiveEventBus.get(AppLiveEvent.ItemChange::class.java).post(AppLiveEvent.ItemChange)
    }

    /**
     * This depends on D's equals. Unchanged payload still counts as changed when the base fields
     * differ.
     */
    override fun hasChangeData() = lvInitItemData.value != lvItemData.value || super.hasChangeData()

    override fun restoreData() {
        super.restoreData()
        // A copy is used so that later edits leave the baseline untouched.
        lvItemData.value = lvInitItemData.value?.copyBean()
    }

    override suspend fun deleteData(bean: TItem) = tItemRepository.delete(bean)

    /**
     * isAddAction chooses between insert and update.
     */
    override suspend fun saveData(isAddAction: Boolean, bean: TItem) = if (isAddAction) tItemRepository.insert(bean)
    else tItemRepository.update(bean)

    /**
     * 检查类型数据有效性
     */
    abstract fun checkSaveData(itemData: D): Boolean

    /**
     * 获取数据类型
     */
    abstract fun getItemType(): String

    override fun getFailTipRes() = R.string.item_del_fail
}
