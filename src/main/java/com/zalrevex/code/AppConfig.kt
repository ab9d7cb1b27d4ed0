/*
 * Holds process-wide settings that initValue overwrites from an AppConfigBean. Until then the
 * declared defaults apply, and the private setters mean only this object can change them.
 */
package com.zalrevex.code

import android.content.Context
import com.zalrevex.code.net.ApiUrlImpl
import com.zalrevex.code.net.AppConfigBean
import com.zalrevex.code.utils.getChannel
import java.util.concurrent.TimeUnit

/**
 * 应用程序支持的配置。其中包含：
 * 基础网络连接地址；
 * 【应用市场】渠道的版本时长有效期；
 * 【应用市场】渠道可购买VIP；
 */
object AppConfig {
    /** 【应用市场】渠道的版本时长有效期，毫秒时间戳 */
    var periodOfValidity: Long = TimeUnit.DAYS.toMillis(60L) // 无网络默认为60天
        private set
    /** 应用市场是否进行版本的更新 */
    var upgradeByAppMarket: Boolean = true
        private set

    /** 【应用市场】渠道可购买VIP */
    var vipSwitch = false
        private set
    /** VIP购买开关：true，开启，显示VIP购买界面；false，关闭，付费相关功能都隐藏 */
    var vipPurchaseSwitch = false
        private set

    fun initValue(cxt: Context, bean: AppConfigBean) {
        // A null or blank baseUrl leaves ApiUrlImpl.baseUrl as it was.
        bean.baseUrl?.takeIf { it.isNotBlank() }?.let { ApiUrlImpl.baseUrl = bean.baseUrl }

        val channel = cxt.getChannel()
        // Every matching entry is applied in list order, so if entries one and three both match
        // the channel, entry three's values remain. With no match, the fields keep their earlier
        // values.
        bean.lValidTime?.forEach {
            if (it.matchCondition(cxt, channel)) {
                periodOfValidity = it.validTime
                upgradeByAppMarket = it.upgradeByAppMarket
            }
        }
        bean.lVipConfig?.forEach {
            if (it.matchCondition(cxt, channel)) {
                vipSwitch = it.vipSwitch
                vipPurchaseSwitch = it.vipPurchaseSwitch
            }
        }
    }
}
