/*
 * One page of orders, with its page number and total page count.
 */
package com.zalrevex.code.ui.viporder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderInfoResp(val pageNumber: Int, val totalPage: Int, val lOrderInfo: List<OrderInfo>) : Parcelable
