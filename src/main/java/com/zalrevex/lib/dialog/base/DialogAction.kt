/*
 * Closed set of results from showAlertDialog: one per button, plus Cancel for cancel or dismiss.
 */
package com.zalrevex.lib.dialog.base

sealed class DialogAction {
    /**
     * 积极操作，例如：确认
     */
    object Positive : DialogAction()

    /**
     * 消极操作，例如：取消
     */
    object Negative : DialogAction()

    /**
     * 中立操作，例如：忽略
     */
    object Neutral : DialogAction()

    /**
     * 取消操作
     */
    object Cancel : DialogAction()
}
