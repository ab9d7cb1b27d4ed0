/*
 * View model for editing text items. It reports the text type id and rejects a save when maxLines
 * is zero or negative, posting a failure to lvSave. It can also publish the current item's
 * inputTypeEnum so the view can open the input-type editor.
 */
package com.zalrevex.code.ui.item.edit.text

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.db.ItemText
import com.zalrevex.code.db.ItemType
import com.zalrevex.code.db.TextTypeEnum
import com.zalrevex.code.ui.item.edit.ItemEditBaseModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

class ItemEditTextModel(application: Application) :
    ItemEditBaseModel<ItemText>(application, ItemText::class.java) {

    override fun getItemType() = ItemType.Text.id

    override fun checkSaveData(itemData: ItemText): Boolean {
        when {
            // 最大行数
            itemData.maxLines <= 0 -> {
                lvSave.postValue(LiveDataValue.Failure(R.string.item_text_max_lines))
                return false
            }
        }
        return true
    }

    //=======================================

    val lvEditInputType = BaseLiveData<TextTypeEnum>()

    /**
     * Does nothing when lvItemData holds no item yet. Otherwise it posts the item's current input
     * type to lvEditInputType for observers.
     */
    fun changeInputType() = lvItemData.value?.run {
        lvEditInputType.postValue(inputTypeEnum)
    }

    /** 预览效果 */
    val lvPreview = BaseLiveData<String>()
}
