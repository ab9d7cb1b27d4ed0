/*
 * Backs the text-item editor. It checks the max-lines value before saving, and it republishes the
 * current item's input type for the fragment to observe.
 */
package com.zalrevex.code.ui.item.edit.text

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.db.ItemText
import com.zalrevex.code.db.ItemType
import com.zalrevex.code.db.TextTypeEnum
import com.zalrevex.code.ui.item.edit.ItemEditBaseViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

class ItemEditTextViewModel(application: Application) : ItemEditBaseViewModel<ItemText>(application, ItemText::class.java) {

    val lvEditInputType = BaseLiveData<TextTypeEnum>()
    val lvPreview = BaseLiveData<String>()
    override fun getItemType(): String {
        return ItemType.Text.id
    }

    override fun checkSaveData(itemData: ItemText): Boolean {
        // For example, maxLines 0 or -1 posts a `Failure` with `item_text_max_lines`, which the
        // fragment routes to the max-lines field; 1 or more passes.
        return if (itemData.maxLines <= 0) {
            lvSave.postValue(LiveDataValue.Failure(R.string.item_text_max_lines))
            false
        } else {
            true
        }
    }

    /**
     * Does nothing while `lvItemData` has no value; `postValue` delivers the update on the main
     * thread later.
     */
    fun changeInputType() = lvItemData.value?.let {
        lvEditInputType.postValue(it.inputTypeEnum)
    }

}
