package com.zalrevex.code.ui.vip

import androidx.annotation.StringRes
import com.elvishew.xlog.XLog
import com.zalrevex.code.R

/**支付平台*/
enum class PaymentPlatform(val platform: String, @StringRes val strRes: Int) {
    /**native 微信*/
    WE_CHAT("native", R.string.vip_purchase_btn_wx),

    /**alipay 支付宝*/
    A_LI_PAY("alipay", R.string.vip_purchase_btn_ali);

    companion object {
        /**获取到不同的 支付平台*/
        fun getPlatform(name: String): PaymentPlatform {
            try {
                // Matches the enum constant name, not platform, and any unknown name returns
                // WE_CHAT: "alipay" gives WE_CHAT, "A_LI_PAY" gives A_LI_PAY.
                values().asSequence().forEach {
                    if (name == it.name) {
                        return it
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                XLog.e(e)
            }
            return WE_CHAT
        }

    }
}
