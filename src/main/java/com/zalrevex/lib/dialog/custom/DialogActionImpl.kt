/*
 * Stores up to three optional callbacks registered through the onX methods, and runs the matching
 * one when an IDialogAction method is called.
 */
package com.zalrevex.lib.dialog.custom

class DialogActionImpl : IDialogAction {

    /**
     * Each slot starts null, so an action with no registered callback does nothing.
     */
    private var positive: (() -> Unit)? = null
    private var negative: (() -> Unit)? = null
    private var reject: (() -> Unit)? = null

    fun onPositive(positiveAction: () -> Unit) {
        positive = positiveAction
    }

    fun onNegative(negativeAction: () -> Unit) {
        negative = negativeAction
    }

    fun onReject(rejectAction: () -> Unit) {
        reject = rejectAction
    }

    override fun positiveAction() {
        positive?.invoke()
    }

    override fun negativeAction() {
        negative?.invoke()
    }

    override fun rejectAction() {
        reject?.invoke()
    }
}
