/*
 * Base for paged lists whose rows are data-binding layouts with a selection checkbox. Each new
 * view holder gets the click and long-click handlers that are set at that moment. It also gets a
 * checkbox listener that adds the row's item to a private selection list or removes it. Delete
 * mode blocks both click handlers, and switching it empties the selection and redraws every row.
 */
package com.zalrevex.code.ui.base

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.zalrevex.lib.base.adapter.rv.RvViewHolder

abstract class BasePagedListAdapter<T : Parcelable, DB : ViewDataBinding>() :
    PagedListAdapter<T, RvViewHolder<DB>>(diffCallback()) {

    /**
     * Any assignment, even of the current value, clears the selection and rebinds all rows.
     */
    var isDelModel: Boolean = false
        set(value) {
            field = value
            lSelItem.clear()
            notifyDataSetChanged()
        }

    private var itemClick: ((T) -> Unit)? = null
    private var itemLongClick: ((T) -> Boolean)? = null

    /**
     * Items are matched by equals; add does not check for duplicates and remove drops only the
     * first match.
     */
    private val lSelItem = mutableListOf<T>()

    /**
     * A copy, so later checkbox taps do not change a list already handed out.
     */
    val selItem: List<T>
        get() = lSelItem.toList()

    fun isSelItem(itemData: T) = lSelItem.contains(itemData)

    fun setOnItemClick(onItemClick: ((T) -> Unit)): BasePagedListAdapter<T, DB> {
        itemClick = onItemClick
        return this
    }

    fun setOnItemLongClick(
        onItemLongClick: ((T) -> Boolean)
    ): BasePagedListAdapter<T, DB> {
        itemLongClick = onItemLongClick
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder<DB> {
        val binding =
            DataBindingUtil.inflate<DB>(LayoutInflater.from(parent.context), getItemLayoutID(), parent, false)
        val holder = RvViewHolder(binding)
        // Handlers are read only here, so one set after rows exist reaches only holders created
        // later.
        itemClick?.let { method ->
            holder.itemView.setOnClickListener {
                if (isDelModel) return@setOnClickListener
                getItem(holder.adapterPosition)?.let { method(it) }
            }
        }
        itemLongClick?.let { method ->
            holder.itemView.setOnLongClickListener {
                // Returning true consumes the long press, so no plain click follows it either.
                if (isDelModel) return@setOnLongClickListener true
                getItem(holder.adapterPosition)?.let { method(it) } ?: false
            }
        }
        val selCheckBox = getSelCheckBox(holder)
        // Runs in delete mode too; isChecked already holds the toggled state when the listener
        // fires.
        selCheckBox.setOnClickListener {
            getItem(holder.adapterPosition)?.let {
                if (selCheckBox.isChecked) {
                    lSelItem.add(it)
                } else {
                    lSelItem.remove(it)
                }
            }
        }
        onCreateViewHolder(holder)

        return holder
    }

    open fun onCreateViewHolder(viewHolder: RvViewHolder<DB>) {}

    /** A holder whose row is being removed or refreshed has no adapter position (-1): no item. */
    override fun getItem(position: Int): T? = if (position < 0) null else super.getItem(position)

    abstract fun getSelCheckBox(viewHolder: RvViewHolder<DB>): CheckBox

    abstract fun getItemLayoutID(): Int
}

/** Rows hold the same item, with the same content, when they are equal. */
private fun <T : Parcelable> diffCallback() = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
