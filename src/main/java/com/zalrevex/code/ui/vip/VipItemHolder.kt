/*
 * One price cell in a RecyclerView list. The VipPrice is bound as the price variable, and each
 * bind stores that row's SquareLayout so setSelection can toggle its selected state.
 */
package com.zalrevex.code.ui.vip

import com.zalrevex.code.BR
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentVipItemBinding
import com.zalrevex.code.net.VipPrice
import com.zalrevex.lib.base.adapter.rv.BaseItem
import com.zalrevex.lib.base.adapter.rv.RvViewHolder
import com.zalrevex.lib.widget.square.SquareLayout

/**VipHolder*/
class VipItemHolder(val price: VipPrice) : BaseItem<FragmentVipItemBinding>(R.layout.fragment_vip_item) {


    private lateinit var mSlPrice: SquareLayout

    /**
     * Must follow onBindViewHolderSub; before the first bind mSlPrice is uninitialized and this
     * call throws.
     */
    fun setSelection(selStatus: Boolean) {
        mSlPrice.isSelected = selStatus
    }

    override fun onBindVariable(): Map<Int, Any?> {
        return mapOf(BR.price to price)
    }

    override fun onBindViewHolderSub(holder: RvViewHolder<FragmentVipItemBinding>, position: Int) {
        mSlPrice = holder.binding.slPrice
    }


}
