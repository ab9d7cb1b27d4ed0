/*
 * Checks a check-box item before it is saved. getItemType reports the check-box type id.
 * checkSaveData rejects the item when its checked text or unchecked text is blank, and posts a
 * failure to lvSave naming that field. lvPreview starts as false.
 */
package com.zalrevex.code.ui.item.edit.chk

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.db.ItemCheckBox
import com.zalrevex.code.db.ItemType
import com.zalrevex.code.ui.item.edit.ItemEditBaseModel
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

class ItemEditChkModel(application: Application) : ItemEditBaseModel<ItemCheckBox>(
    application,
    ItemCheckBox::class.java
) {

    /** 预览效果 */
    val lvPreview = BaseLiveData<Boolean>().apply { value = false }

    override fun getItemType(): String {
        return ItemType.CheckBox.id
    }

    /**
     * The checked text is tested first, so when both texts are blank only the checked-text failure
     * is posted. Returning true posts nothing to lvSave.
     */
    override fun checkSaveData(itemData: ItemCheckBox): Boolean {
        when {
            // 选中时文本
            itemData.checkedText.isBlank() -> {
                lvSave.postValue(LiveDataValue.Failure(R.string.item_chk_checked))
                return false
            }
            // 未选中时文本
            itemData.unCheckedText.isBlank() -> {
                lvSave.postValue(LiveDataValue.Failure(R.string.item_chk_unchecked))
                return false
            }
        }
        return true
    }
}
