/*
 * Contract for a row type that names its layout, creates its own view holder and binds it.
 */
package com.zalrevex.lib.base.adapter.rv

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.databinding.ViewDataBinding

interface Item<VB : ViewDataBinding> {

    /**
     * Defaults to the layout ID, so items that share a layout also share a view type.
     */
    val itemViewType: Int
        get() = itemLayoutRes

    @get:LayoutRes
    val itemLayoutRes: Int

    fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RvViewHolder<VB>

    fun onBindViewHolder(holder: RvViewHolder<VB>, position: Int)
}
