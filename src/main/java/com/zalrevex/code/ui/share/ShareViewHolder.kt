package com.zalrevex.code.ui.share

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holds the binding of one platform cell of the share grid.
 */
internal class ShareViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
