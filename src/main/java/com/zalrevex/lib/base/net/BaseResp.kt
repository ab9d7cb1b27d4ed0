package com.zalrevex.lib.base.net

import com.google.gson.annotations.SerializedName

/**
 * 基础数据结构
 * @property code Int
 * @property msg String
 * @property obj T?
 * @constructor
 */
open class BaseResp<T>(
    @SerializedName("code") val code: Int,
    @SerializedName(value = "msg", alternate = ["message"]) val msg: String,
    @SerializedName(value = "obj", alternate = ["data"]) var obj: T? = null
)
