package com.zalrevex.code.net

import com.google.gson.annotations.SerializedName

/**
 * @Description: 基础配置信息
 */
data class BaseConfigInfo<T>(
    @SerializedName("key") val key: String,
    @SerializedName("version") override val version: Long,
    @SerializedName("value") val value: T? = null,
) : CacheData
