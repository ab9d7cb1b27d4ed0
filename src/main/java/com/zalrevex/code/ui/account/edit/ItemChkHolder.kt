/*
 * Shows one TAccountItem as a checkbox row in the edit list, with its label texts taken from the
 * ItemCheckBox JSON of the matching TItem. The stored string data is read as a Boolean into
 * selStatus. Each toggle writes back to both itemValue and selStatus, and getItemValue hands out a
 * copy carrying that state. In edit mode the checkbox is enabled, and the remove link passes this
 * holder to delAction.
 */
package com.zalrevex.code.ui.account.edit

import android.view.View
import com.google.gson.reflect.TypeToken
import com.zalrevex.code.R
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.databinding.FragmentAccountEditChkBinding
import com.zalrevex.code.db.ItemCheckBox
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.lib.base.adapter.rv.BaseItem
import com.zalrevex.lib.base.adapter.rv.RvViewHolder
import com.zalrevex.lib.base.util.GsonUtils

/**
 * CheckBox项目 Holder
 *
 * @param itemValue 数据值
 * @property delAction 移除具体Item的Action方法
 */
class ItemChkHolder(
    private val itemValue: TAccountItem,
    override var isEditStatus: Boolean,
    private val delAction: (BaseItem<*>) -> Unit): BaseItem<FragmentAccountEditChkBinding>(R.layout.fragment_account_edit_chk), ItermHolderInterface {

    /** 当前选择状态 */
    private var selStatus: Boolean = itemValue.data.toBoolean()

    override fun onBindViewHolderSub(holder: RvViewHolder<FragmentAccountEditChkBinding>, position: Int) {
        holder.binding.let { binding ->
            TItemCache.getItem(itemValue.itemId)?.let { tItem ->
                val itemCheckBox: ItemCheckBox = GsonUtils.fromJson(tItem.data, object: TypeToken<ItemCheckBox>() {}.type)
                // Re-read on every bind so a rebound row shows the value stored in itemValue.
                // toBoolean gives true only for "true", ignoring case, so any other string shows
                // as unchecked.
                selStatus = itemValue.data.toBoolean()
                binding.tvHint.setHint(tItem.hint)
                binding.chkSel.setOnCheckedChangeListener { button, selStatus ->
                    binding.chkSel.text = if (selStatus) itemCheckBox.checkedText else itemCheckBox.unCheckedText
                    itemValue.data = selStatus.toString()
                    this.selStatus = selStatus
                }
                binding.chkSel.text = if (selStatus) itemCheckBox.checkedText else itemCheckBox.unCheckedText
                binding.chkSel.isEnabled = isEditStatus
                binding.chkSel.isChecked = selStatus
                binding.tvRemove.visibility = if (isEditStatus) View.VISIBLE else View.GONE
                binding.tvRemove.setOnClickListener {
                    delAction(this@ItemChkHolder)
                }
            }
        }
    }

    /**
     * Returns a copy so the caller never changes the bound itemValue. Before the first bind,
     * selStatus holds the stored value.
     */
    override fun getItemValue(checkDataValidity: Boolean): TAccountItem {
        return itemValue.copy().apply {
            data = selStatus.toString()
        }
    }

}
