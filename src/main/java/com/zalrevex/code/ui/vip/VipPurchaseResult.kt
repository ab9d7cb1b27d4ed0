package com.zalrevex.code.ui.vip

/**获取订单购买结果*/
data class VipPurchaseResult(
    val orderID: String,// "生成的订单ID"
    val status: String// "订单成功与否"
)
