/*
 * A row in the account query dialog for one checkbox-type item. It binds the item and its
 * settings, parsed from JSON, to the layout. It tracks the radio choice and turns it into a filter
 * entry.
 */
package com.zalrevex.code.ui.account

import com.google.gson.reflect.TypeToken
import com.zalrevex.code.BR
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentAccountQueryDialogItemBinding
import com.zalrevex.code.db.ItemCheckBox
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.code.db.TItem
import com.zalrevex.lib.base.adapter.rv.BaseItem
import com.zalrevex.lib.base.adapter.rv.RvViewHolder
import com.zalrevex.lib.base.util.GsonUtils

class ChkItemHolder(
        private val tItem: TItem
) : BaseItem<FragmentAccountQueryDialogItemBinding>(R.layout.fragment_account_query_dialog_item) {

    /**
     * Holds "true", "false" or null, where null means no button is checked.
     */
    private var selValue: String? = null

    override fun onBindVariable(): Map<Int, Any> {
        val data = tItem.data
        // The JSON in tItem.data is parsed again on every bind.
        val itemCheckBox = GsonUtils.fromJson<ItemCheckBox>(data, object : TypeToken<ItemCheckBox>() {}.type)
        return mapOf(
                BR.item to tItem,
                BR.itemCheck to itemCheckBox)
    }

    override fun onBindViewHolderSub(holder: RvViewHolder<FragmentAccountQueryDialogItemBinding>, position: Int) {
        // The else branch covers a cleared group, where checkedId matches neither button.
        holder.binding.rgQury.setOnCheckedChangeListener { _, checkedId ->
            selValue = when (checkedId) {
                R.id.rbCheck -> {
                    "true"
                }
                R.id.rbUnCheck -> {
                    "false"
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * If rbCheck is checked this gives TAccountItem(itemId = tItem.id, data = "true"). If nothing
     * is checked it returns null.
     */
    fun getTItemValue(): TAccountItem? {
        return selValue?.let {
            TAccountItem(itemId = tItem.id, data = it)
        }
    }
}
