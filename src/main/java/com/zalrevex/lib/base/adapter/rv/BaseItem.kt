/*
 * Inflates each item's data-binding layout into an RvViewHolder. On bind, it pushes the map from
 * onBindVariable into the binding and flushes it, then hands off to onBindViewHolderSub.
 */
package com.zalrevex.lib.base.adapter.rv

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseItem<VDB : ViewDataBinding>(
    override val itemLayoutRes: Int
) : Item<VDB> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder<VDB> {
        // A zero or negative ID fails fast here, before DataBindingUtil.inflate is reached.
        if (itemLayoutRes <= 0) {
            throw Resources.NotFoundException("Resource ID $itemLayoutRes is not valid")
        }
        val binding = DataBindingUtil.inflate<VDB>(
            LayoutInflater.from(parent.context),
            itemLayoutRes,
            parent,
            false
        )
        return RvViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RvViewHolder<VDB>, position: Int) {
        onBindVariable()?.let {
            holder.binding.run {
                for ((key: Int, value: Any?) in it) {
                    setVariable(key, value)
                }
                // Flushes the variables at once so the views already show them when
                // onBindViewHolderSub runs. A null map skips this whole block.
                executePendingBindings()
            }
        }
        onBindViewHolderSub(holder, position)
    }

    /** 默认返回 null */
    open fun onBindVariable(): Map<Int, Any?>? = null

    abstract fun onBindViewHolderSub(holder: RvViewHolder<VDB>, position: Int)

}
