/*
 * Wraps the framework AlertDialog in suspending calls that return once the user picks a button or
 * the dialog goes away. showAlertDialog maps each button to a DialogAction and reports a cancel or
 * dismiss as Cancel. The confirmOrCancel overloads reduce that result to a Boolean and run an
 * optional action when the user confirms.
 */
package com.zalrevex.lib.dialog.base

import android.app.AlertDialog
import android.content.Context
import com.zalrevex.lib.dialog.R
import com.zalrevex.lib.dialog.ext.resumeSafely
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Context.showAlertDialog(
    title: String?, message: String?,
    positiveText: String?, negativeText: String? = null, neutralText: String? = null,
    cancelable: Boolean = false
): DialogAction =
    suspendCancellableCoroutine { continuation ->
        val builder = AlertDialog.Builder(this)
        // Each button handler dismisses the dialog itself, and dismissing also fires the dismiss
        // listener, so one dialog can reach resumeSafely more than once.
        builder.setPositiveButton(positiveText) { dialog, _ ->
            dialog.dismiss()
            continuation.resumeSafely(DialogAction.Positive)
        }
        // Negative and neutral buttons are added only when their text is non-null.
        negativeText?.also {
            builder.setNegativeButton(it) { dialog, _ ->
                dialog.dismiss()
                continuation.resumeSafely(DialogAction.Negative)
            }
        }
        neutralText?.also {
            builder.setNeutralButton(it) { dialog, _ ->
                dialog.dismiss()
                continuation.resumeSafely(DialogAction.Neutral)
            }
        }
        // With cancelable false the back key and outside touches do not cancel, so Cancel then
        // comes only through dismissal.
        builder.setOnCancelListener { continuation.resumeSafely(DialogAction.Cancel) }
        builder.setOnDismissListener { continuation.resumeSafely(DialogAction.Cancel) }
        val alertDialog = builder
            .setCancelable(cancelable)
            .setTitle(title)
            .setMessage(message)
            .create()
        // 消失
        continuation.invokeOnCancellation { alertDialog.dismiss() }
        // The cancellation handler is registered before showing, so cancelling the calling
        // coroutine while the dialog is up dismisses it.
        alertDialog.show()
    }

suspend fun Context.confirmOrCancel(
    title: String?, message: String?,
    cancelable: Boolean = false, confirmAction: () -> Unit = {}
): Boolean {
    // Default button labels come from the library's own string resources.
    val cancelText = getString(R.string.dialog_btn_negative)
    val confirmText = getString(R.string.dialog_btn_positive)
    return confirmOrCancel(
        title,
        message,
        confirmText,
        cancelText,
        cancelable,
        confirmAction
    )
}

suspend fun Context.confirmOrCancel(
    title: String?, message: String?,
    confirmText: String?, cancelText: String?, cancelable: Boolean = false,
    confirmAction: () -> Unit = {}
): Boolean {
    val result = showAlertDialog(
        title,
        message,
        confirmText,
        negativeText = cancelText,
        cancelable = cancelable
    )
    // Only Positive counts as confirmation; Negative and Cancel both give false, and no neutral
    // button is offered here.
    val isConfirm = result == DialogAction.Positive
    if (isConfirm) {
        // Runs in the calling coroutine before the result is returned, so an exception from it
        // reaches the caller.
        confirmAction()
    }
    return isConfirm
}
