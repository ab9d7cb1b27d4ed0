package com.zalrevex.code.net

object ApiUrl {
    private val baseUrl: String = ApiUrlImpl.baseUrl

    /** APP 配置数据请求 */
    val APP_CONFIG = "$baseUrl/api/config"

    /** 用户登录 */
    val USER_LOGIN = "$baseUrl/api/user/login-log"

    /** 更新用户邮箱 */
    val UPDATE_EMAIL = "$baseUrl/api/user/update-email"

    /** 获取权限信息 */
    val GET_PERMISSION = "$baseUrl/api/get-permission"

    /** 查询 vip 提示数据 */
    val VIP_TIP_DATA = "$baseUrl/api/vip-tip-data"

    /** 查询 vip 计划 */
    val VIP_PLAN = "$baseUrl/api/vip-plan"

    /** 发起支付 */
    val VIP_PURCHASE = "$baseUrl/api/vip-purchase"

    /** 查询 vip 支付结果 */
    val VIP_PURCHASE_RESULT = "$baseUrl/api/vip-purchase-result"

    /** 查询用户订单列表 */
    val VIP_ORDER_LIST = "$baseUrl/api/vip-order-list"

}
