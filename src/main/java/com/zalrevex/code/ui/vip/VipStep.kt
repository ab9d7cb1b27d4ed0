/*
 * Ordered payment steps; toPayLog writes each step's name and explain into purchase log entries.
 */
package com.zalrevex.code.ui.vip

/**支付步骤*/
enum class VipStep(val explain: String) {

    STEP_1_1_QR_REQUEST("付款二维码-请求"),
    STEP_1_2_QR_RESPONSE("付款二维码-响应"),
    STEP_2_SAVE_QR("保存付款二维码图片"),
    STEP_3_1_PAY_RESULT_REQUEST("拉取支付结果-请求"),
    STEP_3_2_PAY_RESULT_RESPONSE("拉取支付结果-响应")

}
