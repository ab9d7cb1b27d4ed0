/*
 * Base for edit screens of one item kind. The typed payload D is edited in lvItemData, and the
 * saved TItem row carries it as JSON plus the type string from getItemType. checkDataValidity
 * packs the payload into the bean and then checks fields in a fixed order, posting the first
 * failure on lvSave. Saving inserts or updates through TItemRepository, deleting removes the row,
 * and both broadcast ItemChange. lvInitItemData is the baseline used for change detection and
 * restore.
 */
package com.zalrevex.code.ui.item.edit

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.db.Copyable
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TItemRepository
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.base.EditBaseModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.util.toJson
import com.jeremyliao.liveeventbus.LiveEventBus

abstract class ItemEditBaseModel<D : Copyable<D>>(application: Application, dataClz: Class<D>) : EditBaseModel<TItem>(application, TItem::class.java) {

    private val tItemRepository = TItemRepository(application)

    /**
     * 初始数据
     */
    val lvInitItemData = BaseLiveData<D>().apply { value = dataClz.getDeclaredConstructor().newInstance() }

    /**
     * 当前数据
     */
    val lvItemData = BaseLiveData<D>().apply { value = dataClz.getDeclaredConstructor().newInstance() }

    /**
     * 计数器
     */
    val lvCount = BaseLiveData<Int>().apply { value = 0 }

    /**
     * 项目类型
     */
    abstract fun getItemType(): String

    /**
     * 检查数据合法性
     */
    override fun checkDataValidity(bean: TItem): Boolean {
        // A missing payload fails the check without posting any message.
        val data = lvItemData.value ?: return false
        // JSON and type are written into the bean before any check, so the bean changes even when
        // validation fails.
        bean.data = data.toJson()
        bean.type = getItemType()
        // Checks run as name, hint, subclass check, then bz. If both name and hint are blank, only
        // item_name is posted.
        if (bean.name.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.item_name))
            return false
        } else if (bean.hint.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.item_hint))
            return false
        } else if (!checkSaveData(data)) {
            // 保存前的输入判断
            return false
        } else if (bean.bz.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.item_bz))
            return false
        }
        return true
    }

    /**
     * 保存前, 对数据的合法性进行判断
     * @return false: 表示检查终止, 不能继续执行，true: 表示可执行下面的操作
     */
    abstract fun checkSaveData(itemData: D): Boolean

    override fun getFailTipRes(): Int = R.string.item_del_fail

    /**
     * isAddAction alone chooses between insert and update.
     */
    override suspend fun saveData(isAddAction: Boolean, bean: TItem): Boolean = if (isAddAction) {
        tItemRepository.insert(bean)
    } else {
        tItemRepository.update(bean)
    }

    override suspend fun deleteData(bean: TItem): Boolean = tItemRepository.delete(bean)

    override fun postLiveEvent() {
        super.postLiveEvent()
        LiveEventBus.get(AppLiveEvent.ItemChange::class.java).post(AppLiveEvent.ItemChange)
    }

    override fun hasChangeData(): Boolean {
        // Uses D's equals, so a payload that differs from the baseline counts as a change even
        // when the base fields match.
        if (lvInitItemData.value != lvItemData.value) {
            return true
        }
        return super.hasChangeData()
    }

    override fun restoreData() {
        super.restoreData()
        // super restores the base fields first. The payload is then reset from the baseline
        // through copyBean, and a null baseline leaves lvItemData null.
        lvItemData.value = lvInitItemData.value?.copyBean()
    }
}
