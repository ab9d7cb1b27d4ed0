package com.zalrevex.code.net

import com.google.gson.annotations.SerializedName

/**
 * @Description: 登录状态
 */
data class LoginStatus(
    @SerializedName("email") val email: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("versionCode") val versionCode: String,
    @SerializedName("versionName") val versionName: String,
)
