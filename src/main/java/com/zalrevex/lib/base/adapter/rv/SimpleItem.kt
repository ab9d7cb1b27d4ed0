/*
 * A BaseItem that carries an optional data value and adds no bind logic of its own.
 */
package com.zalrevex.lib.base.adapter.rv

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

open class SimpleItem<VDB : ViewDataBinding, I>(
    @LayoutRes resource: Int,
    val mItemData: I? = null
) : BaseItem<VDB>(resource) {
    /**
     * Left empty so that plain items only need onBindVariable, while subclasses can still override
     * it.
     */
    override fun onBindViewHolderSub(holder: RvViewHolder<VDB>, position: Int) = Unit
}
