/*
 * Maps order status names to enum constants, each carrying a string resource id for its display
 * text.
 */
package com.zalrevex.code.ui.viporder

import com.zalrevex.code.R

/**
 *  fun: 订单状态
 */

enum class OrderStatus(val statusName: Int) {
    UNPAID(R.string.order_status_unpaid), PAID(R.string.order_status_paid), EXPIRED(R.string.order_status_expired), REFUND(R.string.order_status_refund);

    companion object {
        fun getStatus(name: String?): OrderStatus {
            OrderStatus.values().forEach {
                if (name == it.name) {
                    return it
                }
            }
            // Null or unmatched names fall back to EXPIRED.
            return EXPIRED
        }
    }
}
