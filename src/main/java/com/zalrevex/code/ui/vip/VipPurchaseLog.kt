package com.zalrevex.code.ui.vip

/**购买会员日志*/
data class VipPurchaseLog(
    val step: String,//VipStep
    val bz: String,
    val extras: Any?
)
