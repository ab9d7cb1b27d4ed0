/*
 * Shows a list of share platforms in a RecyclerView, one item layout per platform with its icon
 * and name. A tap on a row hands that row's platform to the onItemClick callback given by the
 * caller.
 */
package com.zalrevex.code.ui.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrevex.code.databinding.FragmentShareDialogItemBinding
import com.zalrevex.lib.thirdparty.SharePlatform

internal class ShareAdapter(
    private val lPlatform: List<SharePlatform>,
    val onItemClick: (SharePlatform) -> Unit
) :
    RecyclerView.Adapter<ShareViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        val layoutBinding = FragmentShareDialogItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ShareViewHolder(layoutBinding)
    }

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        val platform = lPlatform[position]
        // The holder's binding is cast to the item binding type that onCreateViewHolder inflated.
        val layoutBinding = holder.binding as FragmentShareDialogItemBinding
        layoutBinding.appIvIcon.setImageResource(platform.iconRes)
        // platform.platform is passed as a string resource id, not as literal text.
        layoutBinding.appTvName.setText(platform.platform)

        // The listener is set again on every bind, so a recycled row reports the platform now at
        // its position.
        layoutBinding.root.setOnClickListener {
            onItemClick(platform)
        }
    }

    override fun getItemCount(): Int {
        return lPlatform.size
    }
}
