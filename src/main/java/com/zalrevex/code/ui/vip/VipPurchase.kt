package com.zalrevex.code.ui.vip

import android.graphics.Bitmap

/**订单购买*/
data class VipPurchase(
    /**订单号*/
    val orderID: String,
    /**二维码地址*/
    val qrCode: String,
    /**二维码图片*/
    @Transient
    val qrBitmap: Bitmap? = null,
    /**支付平台*/
    @Transient
    val paymentPlatform: PaymentPlatform? = null,
)
