/*
 * Holds the web-jump action value and its WebFragment target name.
 */
package com.zalrevex.code.ui.main.push

/**
 * des:事件值 - 网页跳转
 */
object SkipView {

    const val ActionValue = "skip2View"

    const val WebFragment = "WebFragment"
}
