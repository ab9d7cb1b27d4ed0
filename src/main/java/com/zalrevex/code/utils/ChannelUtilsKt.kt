/*
 * Derives channel-specific values from the UMENG_CHANNEL meta-data, falling back to "tencent". The
 * version name, protocol URL and download link each go through ChannelEnum.getChannelEnum.
 */
@file:JvmName("ChannelUtilsKt")

package com.zalrevex.code.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.elvishew.xlog.XLog
import com.zalrevex.lib.base.ext.getAppMetaData


/**
 * 获取渠道
 */
fun Context.getChannel() = this.getAppMetaData("UMENG_CHANNEL") ?: "tencent"

/**
 * 获取版本名称
 */
fun Context.getVersionName(): String {
    val suffix = ChannelEnum.getChannelEnum(getChannel()).versionNameSuffix
    val versionName = "6.1.260110"
    // For example, channel huawei gives 6.1.260110.HW, while official and google have no suffix
    // and give 6.1.260110.
    return if (suffix.isNullOrBlank()) versionName else "$versionName.$suffix"
}

/**
 * 获取隐私协议
 */
fun Context.getProtocolUrl(): String = this.getString(ChannelEnum.getChannelEnum(getChannel()).protocolResId)

/**
 * 获取下载地址
 */
fun Context.getAppDownUrl(): String = try {
    ChannelEnum.getChannelEnum(getChannel(), false).apkUrl
} catch (t: Throwable) {
    t.printStackTrace()
    XLog.e(t)
    // Reached only when the meta-data holds an unlisted channel. The locale tags must equal zh-CN
    // exactly, so an unset or multi-locale list picks the Google link.
    if (AppCompatDelegate.getApplicationLocales().toLanguageTags() == "zh-CN") {
        ChannelEnum.OFFICIAL.apkUrl
    } else {
        ChannelEnum.GOOGLE.apkUrl
    }
}
