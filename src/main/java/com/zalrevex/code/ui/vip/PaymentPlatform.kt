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
                // Matches the platform the requests send ("native", "alipay"); any unknown one
                // returns WE_CHAT.
                values().asSequence().forEach {
                    if (name == it.platform) {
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
