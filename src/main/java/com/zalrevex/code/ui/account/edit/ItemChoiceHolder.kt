/*
 * Binds one TItem into a choice row through data binding under BR.tItem and decides whether the
 * row's type view is enabled.
 */
package com.zalrevex.code.ui.account.edit

import com.zalrevex.code.BR
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentItemChoiceItemBinding
import com.zalrevex.code.db.TItem
import com.zalrevex.lib.base.adapter.rv.BaseItem
import com.zalrevex.lib.base.adapter.rv.RvViewHolder

/**
 * 默认TItem选择 Holder
 *
 * @property tItem 默认TItem
 */
class ItemChoiceHolder(val tItem: TItem, private val permDenied: Boolean): BaseItem<FragmentItemChoiceItemBinding>(R.layout.fragment_item_choice_item) {

    private val isBzItem: Boolean = "9d31537f-fc4b-4c29-aedd-737d1783eacb" == tItem.id

    override fun onBindVariable(): Map<Int, Any> {
        return mapOf<Int, Any>(BR.tItem to tItem)
    }

    override fun onBindViewHolderSub(holder: RvViewHolder<FragmentItemChoiceItemBinding>, position: Int) {
        // Enabled unless permDenied is set. When it is set, only the item whose id matches the
        // fixed id checked by isBzItem stays enabled.
        holder.binding.itemTvType.isEnabled = (!permDenied) || isBzItem
    }

}
