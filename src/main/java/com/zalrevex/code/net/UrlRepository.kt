/*
 * Wraps each server endpoint in a synchronous call that posts string form parameters through the
 * HttpUrlConUtils singleton and parses the reply with Gson into a typed BaseResp. The config
 * lookups share getConfigData, which sends a fixed config name plus the caller's last known
 * version. A null reply from the post yields a null result, and parsing runs only on non-null
 * text. The VIP purchase and payment-result calls post pay-log events on LiveEventBus before and
 * after the request. One fixed test account email skips the network and gets a locally built trial
 * permission.
 */
package com.zalrevex.code.net

import com.google.gson.reflect.TypeToken
import com.zalrevex.code.cache.VipTipResp
import com.zalrevex.code.permission.PermData
import com.zalrevex.code.permission.UserPermission
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.main.banner.BannerSource
import com.zalrevex.code.ui.vip.VipPurchase
import com.zalrevex.code.ui.vip.VipPurchaseResult
import com.zalrevex.code.ui.vip.VipStep
import com.zalrevex.code.ui.vip.toPayLog
import com.zalrevex.code.ui.viporder.OrderInfoResp
import com.zalrevex.lib.base.net.BaseResp
import com.zalrevex.lib.base.net.HttpUrlConUtils
import com.zalrevex.lib.base.util.GsonUtils
import com.zalrevex.lib.base.util.toJson
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.reflect.Type

/**
 * Holds no state beyond constant parameter names, so any instance behaves the same; each method
 * returns only after postUrlContext returns.
 */
class UrlRepository {
    /**
     * Form field names the server reads; renaming one changes what is sent on the wire.
     */
    private val reqKey = "key"
    private val reqVersion = "version"
    private val reqEmail  = "email"
    private val reqEmailNew = "newEmail"

    private val reqVipId = "vipId"
    private val reqPayPlatform = "payPlatform"
    private val reqOrderID = "orderID"
    private val reqPageNumber = "pageNumber"

    /**
     * All config types go to the one APP_CONFIG endpoint and differ only by key. For example, key
     * app_config_info with version 12 is sent as the strings "app_config_info" and "12". Returns
     * the raw body, or null when the post yields null.
     */
    private fun getConfigData(configKey: String, preVersion: Long): String? {
        val map : Map<String, String> = mapOf(Pair(reqKey, configKey), Pair(reqVersion, preVersion.toString()))
        return HttpUrlConUtils.getInstance().postUrlContext(ApiUrl.APP_CONFIG, map)
    }

    // App配置信息
    fun appConfig(preVersion: Long): BaseResp<BaseConfigInfo<AppConfigBean>>? {
        val strData = getConfigData("app_config_info", preVersion)

        var respData : BaseResp<BaseConfigInfo<AppConfigBean>>? = null
        if (null != strData) {
            // The anonymous TypeToken subclass keeps the full nested generic type at runtime, so
            // Gson builds AppConfigBean objects instead of plain maps.
            val type: Type = object : TypeToken<BaseResp<BaseConfigInfo<AppConfigBean>>>() {}.type
            respData = GsonUtils.fromJson(strData, type)
        }

        return respData
    }

    // 服务端推送消息配置信息
    fun pushMessage(preVersion: Long): BaseResp<BaseConfigInfo<PushMessageBean>>? {
        // Same config endpoint as appConfig; only the key and the parsed item type differ.
        val strData = getConfigData("server_push_message", preVersion)

        var respData : BaseResp<BaseConfigInfo<PushMessageBean>>? = null
        if (null != strData) {
            val type: Type = object : TypeToken<BaseResp<BaseConfigInfo<PushMessageBean>>>() {}.type
            respData = GsonUtils.fromJson(strData, type)
        }

        return respData
    }

    // 首页banner广告数据
    fun getBannerData(newVersion: Long): BaseResp<BaseConfigInfo<BannerSource>>? {
        // The parameter is named newVersion here, but it fills the same version field as
        // preVersion in the other config calls.
        val strData = getConfigData("ad_banner_data", newVersion)

        var resp: BaseResp<BaseConfigInfo<BannerSource>>? = null
        if (null != strData) {
            val type: Type = object : TypeToken<BaseResp<BaseConfigInfo<BannerSource>>>() {}.type
            resp = GsonUtils.fromJson(strData, type)
        }

        return resp
    }

    // <<<<< 用户信息

    // 联网登录及更新用户信息
    fun updateLoginStatus(loginStatus: LoginStatus): BaseResp<String>? {
        // The request form is built from LoginStatus's own JSON, so its serialized field names
        // become the posted parameter names.
        val json = loginStatus.toJson()
        // json转为Map
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        // The string-valued map type expects flat fields; Gson reads number and boolean values as
        // strings here.
        val map = GsonUtils.fromJson(json, mapType) as Map<String, String>
        // 具体的业务请求
        val respStr = HttpUrlConUtils.getInstance().postUrlContext(ApiUrl.USER_LOGIN, map)

        var respData : BaseResp<String>? = null
        if (null != respStr) {
            val type: Type = object : TypeToken<BaseResp<String>>() {}.type
            respData = GsonUtils.fromJson(respStr, type)
        }

        return respData
    }

    // 更改邮箱
    fun updateEmail(oldEmail: String, newEmail: String): BaseResp<String>?{
        val param : Map<String, String>  = mapOf(Pair(reqEmail, oldEmail), Pair(reqEmailNew, newEmail))
        val respStr = HttpUrlConUtils.getInstance().postUrlContext(ApiUrl.UPDATE_EMAIL, param)

        var respData : BaseResp<String>? = null
        if (null != respStr) {
            val type: Type = object : TypeToken<BaseResp<String>>() {}.type
            respData = GsonUtils.fromJson(respStr, type)
        }
        return respData
    }

    // 获取并更新权限信息；测试账号直接使用本地试用权限
    fun getUserPermission(email: String, preVersion: Long): BaseResp<UserPermission>? {
        // The test account's trial permission is wrapped and turned into JSON, so both branches
        // share the parsing below. The preVersion argument is ignored on this path.
        var respStr = if ("tester@mail.example" == email) {
            PermData.trialPerm.run {
                BaseResp(code = 0, msg = "local data for test account", obj = this).toJson()
            }
        } else {
            // Only the version is posted; the email decides the branch but is not sent.
            val param: Map<String, String> = mapOf(Pair(reqVersion, preVersion.toString()))
            HttpUrlConUtils.getInstance().postUrlContext(ApiUrl.GET_PERMISSION, param)
        }

        var respData : BaseResp<UserPermission>? = null
        if (null != respStr) {
            val type: Type = object : TypeToken<BaseResp<UserPermission>>() {}.type
            respData = GsonUtils.fromJson(respStr, type)
        }
        return respData
    }

    // >>>>> 用户信息

    // VIP页面的提示信息
    fun getVipTipData(preVersion: Long): BaseResp<VipTipResp>? {
        // The version alone selects the tip data, in the same way as the config calls.
        val param : Map<String, String>  = mapOf(Pair(reqVersion, preVersion.toString()))
        val respStr = HttpUrlConUtils.getInstance().postUrlContext(ApiUrl.VIP_TIP_DATA, param)

        var respData : BaseResp<VipTipResp>? = null
        if (null != respStr) {
            val type: Type = object : TypeToken<BaseResp<VipTipResp>>() {}.type
            respData = GsonUtils.fromJson(respStr, type)
        }
        return respData
    }

    // <<<<< VIP订单相关

    // 获取VIP订阅配置信息
    fun getVipPurchaseInfo(): BaseResp<VIPRespInfo>? {
        // Posted with no form parameters.
        val resp = HttpUrlConUtils.getInstance().postUrlContext(ApiUrl.VIP_PLAN)
        var respData : BaseResp<VIPRespInfo>? = null
        if (null != resp) {
            val type: Type = object : TypeToken<BaseResp<VIPRespInfo>>() {}.type
            respData = GsonUtils.fromJson(resp, type)
        }
        return respData
    }


    // 请求生成VIP购买订单
    fun vipPurchase(vipId: String, payPlatform: String): BaseResp<VipPurchase>?{
        // The same map is both logged and posted, so the logged request matches what was sent.
        val map : Map<String, String> = mapOf(reqVipId to vipId, reqPayPlatform to payPlatform)
        // 请求前后保存支付日志
        LiveEventBus.get(AppLiveEvent.SavePayLog::class.java)
            .post(AppLiveEvent.SavePayLog(VipStep.STEP_1_1_QR_REQUEST.toPayLog(map)))

        // The request is logged before this call, so an attempt is recorded even if the call
        // fails.
        val respStr = HttpUrlConUtils.getInstance().postUrlContext(ApiUrl.VIP_PURCHASE, map)

        // The response is logged before the null check, so a failed request still records a
        // response step with whatever respStr holds.
        LiveEventBus.get(AppLiveEvent.SavePayLog::class.java)
            .post(AppLiveEvent.SavePayLog(VipStep.STEP_1_2_QR_RESPONSE.toPayLog(respStr)))

        var respData : BaseResp<VipPurchase>? = null
        if (null != respStr) {
            val type: Type = object : TypeToken<BaseResp<VipPurchase>>() {}.type
            respData = GsonUtils.fromJson(respStr, type)
        }
        return respData
    }

    // 验证VIP订单支付结果
    fun vipPurchaseResult(orderID: String): BaseResp<VipPurchaseResult>? {
        // The order ID is the only parameter; it is sent as given.
        val map : Map<String, String> = mapOf(reqOrderID to orderID)
        // 请求前后保存支付日志
        LiveEventBus.get(AppLiveEvent.SavePayLog::class.java)
            .post(AppLiveEvent.SavePayLog(VipStep.STEP_3_1_PAY_RESULT_REQUEST.toPayLog(map)))

        val respStr = HttpUrlConUtils.getInstance().postUrlContext(ApiUrl.VIP_PURCHASE_RESULT, map)

        // As in vipPurchase, the response step is logged whether or not respStr is null.
        LiveEventBus.get(AppLiveEvent.SavePayLog::class.java)
            .post(AppLiveEvent.SavePayLog(VipStep.STEP_3_2_PAY_RESULT_RESPONSE.toPayLog(respStr)))

        var respData : BaseResp<VipPurchaseResult>? = null
        if (null != respStr) {
            val type: Type = object : TypeToken<BaseResp<VipPurchaseResult>>() {}.type
            respData = GsonUtils.fromJson(respStr, type)
        }
        return respData
    }

    // 获取历史订单列表
    fun getVipOrderList(pageNumber: Int): BaseResp<OrderInfoResp>? {
        // The page number is sent as its decimal string; for example, page 3 is posted as "3".
        val param: Map<String, String>  = mapOf(reqPageNumber to pageNumber.toString())
        val strData = HttpUrlConUtils.getInstance().postUrlContext(ApiUrl.VIP_ORDER_LIST, param)

        var respData : BaseResp<OrderInfoResp>? = null
        if (null != strData) {
            val type: Type = object : TypeToken<BaseResp<OrderInfoResp>>() {}.type
            respData = GsonUtils.fromJson(strData, type)
        }
        return respData
    }

    // >>>>> VIP订单相关
}
