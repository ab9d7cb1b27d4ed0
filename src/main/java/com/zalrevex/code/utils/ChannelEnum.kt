/*
 * Lists the distribution channels the app is built for, each with a version-name suffix, a
 * download link and a protocol string resource. getChannelEnum maps a channel string to its entry.
 * For an unknown value it either falls back to OFFICIAL or throws CoreException, depending on
 * needDefaultValue.
 */
package com.zalrevex.code.utils

import androidx.annotation.StringRes
import com.zalrevex.code.ErrorInfo
import com.zalrevex.code.R
import com.zalrevex.lib.base.CoreException

/**
 * 各应用市场，版本保护使用枚举
 */
enum class ChannelEnum(
    val channel: String,// 渠道包
    val versionNameSuffix: String?,// 渠道版本号后缀，为null时版本名不带后缀
    val apkUrl: String,// 下载链接
    @StringRes val protocolResId: Int,
    private val channelName: String,
) {

    OFFICIAL("official", null, Data.apkOfficial, Data.protocolOfficial, "官方渠道"),

    APPSTORE("appStore", "AS", Data.apkOfficial, Data.protocolAppStore, "AppStore母版"),

    TENCENT("tencent", "TT", Data.apkOfficial, Data.protocolAppStore, "应用宝"),

    BAIDU("baidu", "BD", Data.apkOfficial, Data.protocolAppStore, "百度"),

    ALIBABA("alibaba", "AL", Data.apkOfficial, Data.protocolAppStore, "阿里"),

    KUAN("kuan", "KA", Data.apkOfficial, Data.protocolAppStore, "酷安"),

    QIHU360("qihu360", "QH", Data.apkOfficial, Data.protocolAppStore, "360手机助手"),

    HUAWEI("huawei", "HW", Data.apkOfficial, Data.protocolAppStore, "华为"),

    XIAOMI("xiaomi", "XM", Data.apkOfficial, Data.protocolCompany, "小米"),

    HONOR("honor", "HN", Data.apkOfficial, Data.protocolCompany, "荣耀"),

    VIVO("vivo", "VV", Data.apkOfficial, Data.protocolCompany, "VIVO"),

    GOOGLE("google", null, Data.apkGoogle, Data.protocolOfficial, "GooglePlay"),

    SAMSUNG("samsung", "SA", Data.apkGoogle, Data.protocolAppStore, "Samsung"),

    AMAZON("amazon", "AM", Data.apkGoogle, Data.protocolOfficial, "Amazon");

    /**
     * Shared arguments for the entries: GOOGLE, SAMSUNG and AMAZON use apkGoogle and all other
     * entries use apkOfficial.
     */
    private object Data {
        const val apkOfficial = "https://www.pgyer.com/CodeBook"
        const val apkGoogle = "https://play.google.com/store/apps/details?id=com.zalrevex.code"
        const val protocolOfficial = R.string.web_protocol_official
        const val protocolCompany = R.string.web_protocol_company
        const val protocolAppStore = R.string.web_protocol_store
    }

    companion object {

        /**
         * Scans entries in declaration order and compares channel exactly, case included. For
         * example, "Huawei" does not match HUAWEI, so it yields OFFICIAL by default, or
         * CHANNEL_NOT_EXIST when needDefaultValue is false.
         */
        fun getChannelEnum(channel: String, needDefaultValue: Boolean = true): ChannelEnum {
            values().forEach {
                if (channel == it.channel) {
                    return it
                }
            }
            return if (needDefaultValue) {
                OFFICIAL
            } else {
                throw CoreException(ErrorInfo.CHANNEL_NOT_EXIST, channel)
            }
        }
    }


}
