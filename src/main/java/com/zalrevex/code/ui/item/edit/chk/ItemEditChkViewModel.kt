/*
 * Validates checkbox items before saving and reports their type id to the base view model.
 */
package com.zalrevex.code.ui.item.edit.chk

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.db.ItemCheckBox
import com.zalrevex.code.db.ItemType
import com.zalrevex.code.ui.item.edit.ItemEditBaseViewModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

class ItemEditChkViewModel(application: Application) :
    ItemEditBaseViewModel<ItemCheckBox>(application, ItemCheckBox::class.java) {


    override fun getItemType(): String = ItemType.CheckBox.id

    /**
     * Checks run in order and stop at the first blank text, so when both are blank only the
     * checked-text error is posted; the resource id lets the fragment pick the field.
     */
    override fun checkSaveData(itemData: ItemCheckBox): Boolean {
        if (itemData.checkedText.isBlank()){
            lvSave.postValue(LiveDataValue.Failure(R.string.item_chk_checked))
            return false
        }
        if (itemData.unCheckedText.isBlank()){
            lvSave.postValue(LiveDataValue.Failure(R.string.item_chk_unchecked))
            return false
        }


        return true
    }


    /**
     * Starts as false, assigned synchronously at construction rather than posted.
     */
    val lvPreview=BaseLiveData<Boolean>().apply { value=false }

}
