/*
 * Binds one OrderInfo to a row of the order list, filling in its id, status, dates, VIP title and
 * price. Whether the status is PAID decides the rest: which second time is shown, the status
 * view's selected state, and whether the VIP dates and payment platform appear at all.
 */
package com.zalrevex.code.ui.viporder

import android.view.View
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentVipOrderItemBinding
import com.zalrevex.lib.base.adapter.rv.BaseItem
import com.zalrevex.lib.base.adapter.rv.RvViewHolder
import com.zalrevex.lib.base.ext.formatDate
import com.zalrevex.lib.thirdparty.LanguageUtils

class OrderItemHolder(val order: OrderInfo) : BaseItem<FragmentVipOrderItemBinding>(R.layout.fragment_vip_order_item) {
    override fun onBindViewHolderSub(holder: RvViewHolder<FragmentVipOrderItemBinding>, position: Int) {
        val mBinding = holder.binding
        val mContext = holder.itemView.context
        with(mBinding)
        {
            // 订单号
            tvOrderId.text = order.id
            // 订单状态
            tvStatus.text = mContext.getString(order.statusRes)
            // 订单创建日期
            tvOrderStartTime.text = String.format(
                    mContext.getString(R.string.order_create_time), order.createTime.formatDate())
            // 订单失效 或者 支付时间
            tvOrderEndTime.text = if (order.statusEnum == OrderStatus.PAID) {
                // Set in both branches because the row view may be reused for an order with
                // another status.
                tvStatus.isSelected = true
                String.format(mContext.getString(R.string.order_payment_time), order.paymentTime.formatDate())
            } else {
                tvStatus.isSelected = false
                String.format(
                        mContext.getString(R.string.order_expiration_time),
                        order.expirationTime.formatDate())
            }
            // 会员标题
            tvVipTitle.text = order.vipTipData.mTip[LanguageUtils.language4Simple]
            // 价格 + 币种
            with(order.vipPrice)
            {
                // Price comes first, then the currency: price4Show "9.99" and currencyCode "USD"
                // give "9.99 USD".
                tvVipPrice.text = price4Show + " " + currencyCode
            }

            if (order.statusEnum === OrderStatus.PAID) {
                // 已经支付的才显示会员日期和支付平台
                val str = arrayOf(order.vipStartTime.formatDate(), order.vipEndTime.formatDate())
                // The spread array fills the format's arguments in order, with the start date
                // first and the end date second.
                tvVipDate.text = String.format(mContext.getString(R.string.order_vip_time), *str)
                val res = arrayOf(mContext.getString(order.platformRes))
                tvPayPlatform.text = String.format(mContext.getString(R.string.order_pay_platform), *res)
                tvVipDate.visibility = View.VISIBLE
                tvPayPlatform.visibility = View.VISIBLE
            } else {
                // Hidden explicitly, so a reused row does not keep showing an earlier paid order's
                // dates and platform.
                tvVipDate.visibility = View.GONE
                tvPayPlatform.visibility = View.GONE
            }
        }
    }
}
