/*
 * Wraps one ItemType as a list row: the row layout receives the type's name resource through a
 * data-binding variable, and no other binding work is done per position.
 */
package com.zalrevex.code.ui.item

import com.zalrevex.code.BR
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentItemTypeItemBinding
import com.zalrevex.code.db.ItemType
import com.zalrevex.lib.base.adapter.rv.BaseItem
import com.zalrevex.lib.base.adapter.rv.RvViewHolder

/**
 *  Item 类型的 Adapter 数据项
 */
class ItemTypeHolder(val itemTypeBean: ItemType) : BaseItem<FragmentItemTypeItemBinding>(R.layout.fragment_item_type_item) {
    // 18 为布局中绑定类型名称资源的变量 ID
    override fun onBindVariable() = mapOf<Int, Any>(BR.itemTypeName to itemTypeBean.nameRes)


    override fun onBindViewHolderSub(holder: RvViewHolder<FragmentItemTypeItemBinding>, position: Int) {}
}
