/*
 * Shows a list of Item objects, each supplying its own view type, holder and binding, plus an
 * optional extra item placed after the list. Positions below the list size come from the list; the
 * position after it comes from the extra item. For example, three items plus an extra give a count
 * of 4, and position 3 shows the extra. Click and long-click listeners are attached once per
 * created holder and report the holder's current adapter position.
 */
package com.zalrevex.lib.base.adapter.rv

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a list of [Item]s, each creating and binding its own row; an optional extra item
 * is shown after them.
 */
@Suppress("UNCHECKED_CAST")
class BaseRecyclerViewAdapter : RecyclerView.Adapter<RvViewHolder<ViewDataBinding>>() {

    private val mData = mutableListOf<Item<*>>()
    private var extraItem: Item<*>? = null
    private var itemClick: OnItemClickListener? = null
    private var itemLongClick: OnItemLongClickListener? = null

    /**
     * Returns the backing list itself behind a read-only type, so it reflects later adds and
     * removes.
     */
    val data: List<Item<*>>
        get() = mData

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClick = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        itemLongClick = listener
    }

    fun addData(item: Item<*>) {
        mData.add(item)
        // The new item sits at index size - 1, just before any extra item.
        notifyItemInserted(mData.size - 1)
    }

    fun remove(item: Item<*>) {
        val index = mData.indexOf(item)
        if (index >= 0) {
            mData.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** Empties the list; with notify the view is told at once. */
    fun clear(notify: Boolean = true) {
        mData.clear()
        if (notify) notifyDataSetChanged()
    }

    fun setExtraItem(item: Item<*>) {
        extraItem = item
        notifyDataSetChanged()
    }

    fun removeExtraItem() {
        extraItem = null
        notifyDataSetChanged()
    }

    /** The item at a position, or null outside the list. */
    fun getItem(position: Int): Item<*>? = mData.getOrNull(position)

    private fun itemAt(position: Int): Item<ViewDataBinding> =
        (if (position < mData.size) mData[position] else extraItem!!) as Item<ViewDataBinding>

    override fun getItemCount(): Int = mData.size + if (extraItem == null) 0 else 1

    override fun getItemViewType(position: Int): Int = itemAt(position).itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder<ViewDataBinding> {
        // The first item with the requested view type creates the holder, so items that share a
        // type must build compatible holders.
        val item = (mData + listOfNotNull(extraItem)).first { it.itemViewType == viewType }
        val holder = (item as Item<ViewDataBinding>).onCreateViewHolder(parent, viewType)
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            // A holder with NO_POSITION is not reported to the listener.
            if (position != RecyclerView.NO_POSITION) itemClick?.onItemClick(view, position)
        }
        holder.itemView.setOnLongClickListener { view ->
            val position = holder.bindingAdapterPosition
            // The long click is consumed only when a listener exists and returns true.
            position != RecyclerView.NO_POSITION && itemLongClick?.onItemLongClick(view, position) == true
        }
        return holder
    }

    override fun onBindViewHolder(holder: RvViewHolder<ViewDataBinding>, position: Int) {
        itemAt(position).onBindViewHolder(holder, position)
    }
}
