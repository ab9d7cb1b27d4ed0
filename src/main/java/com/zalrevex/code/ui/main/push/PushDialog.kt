package com.zalrevex.code.ui.main.push

/**
 * des:事件值 - 对话框
 */
object PushDialog {

    /**
     * Action value for dialog events. WebDialog and Tip are the types within it.
     */
    const val ActionValue = "dialog"

    /**
     * webDialog: 加载网页的dialog
     */
    const val WebDialog = "webDialog"

    /**
     * tip: 仅仅的tip的dialog提示
     */
    const val Tip = "tip"
}
