/*
 * Binds tag statistics rows into the tag item layout and shows each row's selection state on its
 * checkbox. The checkbox appears only in delete mode and only for tags that can be deleted. Clicks
 * on the count view send the row's tag to a callback set from outside.
 */
package com.zalrevex.code.ui.tag

import android.view.View
import android.widget.CheckBox

import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentTagItemBinding
import com.zalrevex.code.db.TTag
import com.zalrevex.code.db.TTagStatistics
import com.zalrevex.code.ui.base.BasePagedListAdapter
import com.zalrevex.lib.base.adapter.rv.RvViewHolder

class TagPagedListAdapter : BasePagedListAdapter<TTagStatistics, FragmentTagItemBinding>() {

    override fun getItemLayoutID(): Int {
        return R.layout.fragment_tag_item
    }

    override fun onBindViewHolder(
        holder: RvViewHolder<FragmentTagItemBinding>,
        position: Int
    ) {
        getItem(position)?.let { data ->
            holder.binding.item = data
            holder.binding.chkSel.isChecked = isSelItem(data)

            // For example, a tag with canDel false keeps its checkbox hidden even in delete mode.
            holder.binding.chkSel.visibility = if (isDelModel && data.tag.canDel) View.VISIBLE else View.GONE
        }
    }

    override fun getSelCheckBox(viewHolder: RvViewHolder<FragmentTagItemBinding>): CheckBox {
        return viewHolder.binding.chkSel
    }

    private var countClick: ((TTag) -> Unit)? = null
    fun setCountClick(click: (TTag) -> Unit) {
        countClick = click
    }

    override fun onCreateViewHolder(viewHolder: RvViewHolder<FragmentTagItemBinding>) {
        super.onCreateViewHolder(viewHolder)

        // The listener is attached only if countClick is already set when the holder is created.
        // Holders created earlier never receive it.
        countClick?.let { click ->
            viewHolder.binding.tvCount.setOnClickListener {
                // The position is read when the click happens, so a recycled holder acts on its
                // current row. A null item does nothing.
                getItem(viewHolder.adapterPosition)?.run {
                    // The callback does not fire for a zero count or while in delete mode.
                    if (count > 0 && !isDelModel) {
                        click(tag)
                    }
                }
            }
        }
    }
}
