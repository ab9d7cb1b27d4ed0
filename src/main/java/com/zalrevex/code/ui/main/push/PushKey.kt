package com.zalrevex.code.ui.main.push

/**
 * des:推送key
 */
object PushKey {

    /**
     * 推送动作
     */
    const val Action = "action"

    /**
     * 动作类型
     */
    const val Type = "type"

    /**
     * 跳转链接
     */
    const val Url = "url"
}
