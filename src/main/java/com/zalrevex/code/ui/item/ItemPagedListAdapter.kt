/*
 * Binds item statistics rows to the item layout and lets the count be clicked. In delete mode the
 * selection box appears only for rows that can be deleted.
 */
package com.zalrevex.code.ui.item

import android.view.View.GONE
import android.view.View.VISIBLE
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentItemItemBinding
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TItemStatistics
import com.zalrevex.code.ui.base.BasePagedListAdapter
import com.zalrevex.lib.base.adapter.rv.RvViewHolder

class ItemPagedListAdapter : BasePagedListAdapter<TItemStatistics, FragmentItemItemBinding>() {

    override fun getItemLayoutID() = R.layout.fragment_item_item


    override fun getSelCheckBox(viewHolder: RvViewHolder<FragmentItemItemBinding>) = viewHolder.binding.chkSel

    override fun onBindViewHolder(holder: RvViewHolder<FragmentItemItemBinding>, position: Int) {
        getItem(position)?.let {
            holder.binding.itemSta = it
            holder.binding.chkSel.isChecked = isSelItem(it)
            // Visible only when delete mode is on, the item can be deleted and its count is at
            // most 0: a deletable item with count 0 shows the box, one with count 3 does not.
            holder.binding.chkSel.visibility = if (isDelModel.and(it.item.canDel && it.count <= 0)) VISIBLE else GONE
        }
    }


    private var countClick: ((TItem) -> Unit)? = null
    fun setCountClick(click: (TItem) -> Unit) {
        this.countClick = click
    }

    override fun onCreateViewHolder(viewHolder: RvViewHolder<FragmentItemItemBinding>) {
        super.onCreateViewHolder(viewHolder)
        // The listener is only attached if setCountClick ran before this holder was created.
        countClick?.let { countClick ->
            viewHolder.binding.tvCount.setOnClickListener {
                getItem(viewHolder.adapterPosition)?.let {
                    if (it.count > 0 && !isDelModel) {
                        countClick(it.item)
                    }
                }
            }
        }
    }
}
