/*
 * Parcelable record of one VIP order that keeps status and payment platform as raw strings,
 * alongside the order's times and VIP price.
 */
package com.zalrevex.code.ui.viporder

import android.os.Parcelable
import com.zalrevex.code.cache.VipTipData
import com.zalrevex.code.net.VipPrice
import com.zalrevex.code.ui.vip.PaymentPlatform
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderInfo(
        val id: String, val createTime: Long,
        val expirationTime: Long, val paymentTime: Long,
        val status: String, val paymentPlatform: String,
        val vipStartTime: Long, val vipEndTime: Long,
        val vipTipData: VipTipData, val vipPrice: VipPrice
) : Parcelable {
    /**
     * Each getter resolves the raw string again on every access, and statusRes and statusEnum do
     * the same OrderStatus lookup.
     */
    val statusRes get() = OrderStatus.getStatus(status).statusName
    val statusEnum get() = OrderStatus.getStatus(status)
    val platformRes get() = PaymentPlatform.getPlatform(paymentPlatform).strRes
}
