/*
 * Gathers request header values from the given email, the app channel and version, the OS version,
 * and the locale and phone model. It then hands them to HttpUrlConUtils through initHeaderParam.
 */
package com.zalrevex.code.net

import android.content.Context
import android.os.Build
import com.zalrevex.code.utils.getChannel
import com.zalrevex.code.utils.getVersionName
import com.zalrevex.lib.base.net.HttpUrlConUtils
import java.util.LinkedHashMap
import java.util.Locale

/**
 * @Description: 网络请求头
 */
object HttpHeaderUtils {

    /** 初始化请求头 */
    fun initHeader(context: Context, email: String) {
        // A LinkedHashMap keeps insertion order, so the headers reach initHeaderParam in the order
        // they are put below.
        val map = LinkedHashMap<String, String>().apply {
            // 邮箱
            put("Email", email)
            // 渠道名
            put("Channel", context.getChannel())
            // App版本号
            put("AppVersionCode", "55")
            put("AppVersionName", context.getVersionName())
            // 系统版本号
            put("OSVersionCode", Build.VERSION.SDK_INT.toString())
            put("OSVersionName", Build.VERSION.RELEASE)
            // 系统语言
            put("OSLanguage", Locale.getDefault().toLanguageTag())
            // 手机型号
            put("CellPhoneInfo", "${Build.BRAND}；${Build.MODEL}")
            put("Country", Locale.getDefault().country)
        }

        // The values are read only at this call, so a later email or locale change needs another
        // initHeader call.
        HttpUrlConUtils.initHeaderParam(map)
    }
}
