package com.zalrevex.code.net

object ApiUrl {
    /** Read on every use: AppConfig.initValue may set ApiUrlImpl.baseUrl after start. */
    private val baseUrl: String get() = ApiUrlImpl.baseUrl

    /** APP 配置数据请求 */
    val APP_CONFIG get() = "$baseUrl/api/config"

    /** 用户登录 */
    val USER_LOGIN get() = "$baseUrl/api/user/login-log"

    /** 更新用户邮箱 */
    val UPDATE_EMAIL get() = "$baseUrl/api/user/update-email"

    /** 获取权限信息 */
    val GET_PERMISSION get() = "$baseUrl/api/get-permission"

    /** 查询 vip 提示数据 */
    val VIP_TIP_DATA get() = "$baseUrl/api/vip-tip-data"

    /** 查询 vip 计划 */
    val VIP_PLAN get() = "$baseUrl/api/vip-plan"

    /** 发起支付 */
    val VIP_PURCHASE get() = "$baseUrl/api/vip-purchase"

    /** 查询 vip 支付结果 */
    val VIP_PURCHASE_RESULT get() = "$baseUrl/api/vip-purchase-result"

    /** 查询用户订单列表 */
    val VIP_ORDER_LIST get() = "$baseUrl/api/vip-order-list"

}
