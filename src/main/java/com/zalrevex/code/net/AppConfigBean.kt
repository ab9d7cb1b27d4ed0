package com.zalrevex.code.net

/**
 * @Description: APP 配置信息
 */
data class AppConfigBean(
    val lValidTime: List<ValidTime>?,
    val lVipConfig: List<VIPConfig>?,
    val baseUrl: String?,
    /**48_5.0.7 版本弃用 */
    @Deprecated("48_5.0.7 版本弃用") val vipValidation: Boolean = false,
    /**40_4.0.9 版本弃用 */
    @Deprecated("40_4.0.9 版本弃用") val periodOfValidity: Int = 0,
)
