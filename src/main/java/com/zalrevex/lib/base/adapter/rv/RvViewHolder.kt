/*
 * Keeps a row's data binding and uses its root as the item view.
 */
package com.zalrevex.lib.base.adapter.rv

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class RvViewHolder<VDB : ViewDataBinding>(val binding: VDB) : RecyclerView.ViewHolder(binding.root)
