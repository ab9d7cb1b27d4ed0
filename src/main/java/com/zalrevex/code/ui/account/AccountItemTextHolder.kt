/*
 * Binds one account field row, passing the item and its value to the layout as data-binding
 * variables. The bound text then sets the row's form: plain wrapped text with no copy icon, or a
 * single-line ellipsized link whose copy icon passes the shown text to copyClick.
 */
package com.zalrevex.code.ui.account

import android.text.TextUtils
import android.view.View

import com.zalrevex.code.BR
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentAccountItemItemBinding
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.code.db.TItem
import com.zalrevex.lib.base.adapter.rv.BaseItem
import com.zalrevex.lib.base.adapter.rv.RvViewHolder
import com.zalrevex.lib.base.ext.isUrl
import com.zalrevex.lib.base.ext.setAutoLink4Url

class AccountItemTextHolder(private val tItem: TItem, private val itemValue: TAccountItem, private val copyClick: (String) -> Unit) :
        BaseItem<FragmentAccountItemItemBinding>(R.layout.fragment_account_item_item) {

    override fun onBindViewHolderSub(holder: RvViewHolder<FragmentAccountItemItemBinding>, position: Int) {
        holder.binding.apply {
            if (!tvItemValue.text.isUrl()) {
                tvItemValue.setSingleLine(false)
                tvItemValue.ellipsize = null
                tvItemValue.autoLinkMask = 0
                // Setting the text again as a plain String drops any link spans a recycled row
                // kept from an earlier URL bind.
                tvItemValue.text = tvItemValue.text.toString()
                ivCopy.visibility = View.GONE
            } else {
                tvItemValue.setSingleLine()
                tvItemValue.setAutoLink4Url()
                tvItemValue.ellipsize = TextUtils.TruncateAt.END

                // Reads the text when clicked, so the value copied is what the view shows at that
                // moment.
                ivCopy.setOnClickListener { copyClick(tvItemValue.text.toString()) }
                ivCopy.visibility = View.VISIBLE
            }
        }
    }

    override fun onBindVariable() = mapOf(BR.item to tItem, BR.itemValue to itemValue)

}
