/*
 * Shows an AlertDialog from a coroutine and suspends until the user presses a button or the dialog
 * closes, returning the DialogAction that ended it. The confirmOrCancel helpers build on
 * showAlertDialog, turn the result into a Boolean, and run an optional callback only on the
 * positive choice.
 */
package com.zalrevex.lib.base.util

import android.app.AlertDialog
import android.content.Context
import com.zalrevex.lib.base.R
import com.zalrevex.lib.base.ext.resumeSafely
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The positive button is always added, while the negative and neutral buttons appear only when
 * their text is non-null. With cancelable false, the back key and touches outside the dialog do
 * not cancel it.
 */
suspend fun Context.showAlertDialog(
    title: String,
    message: String,
    positiveText: String,
    negativeText: String? = null,
    neutralText: String? = null,
    cancelable: Boolean = false
): DialogAction = suspendCancellableCoroutine { ctn ->
    val buidler = AlertDialog.Builder(this)
        .setPositiveButton(positiveText) { dialog, _ ->
            dialog.dismiss()
            ctn.resumeSafely(DialogAction.Positive)
        }
    if (negativeText != null) {
        buidler.setNegativeButton(negativeText) { dialog, _ ->
            dialog.dismiss()
            ctn.resumeSafely(DialogAction.Negative)
        }
    }
    if (neutralText != null) {
        buidler.setNeutralButton(neutralText) { dialog, _ ->
            dialog.dismiss()
            ctn.resumeSafely(DialogAction.Neutral)
        }
    }
    // Both the cancel and dismiss listeners report Cancel, so closing the dialog any way other
    // than a button still resumes the caller.
    val dialog = buidler.setOnCancelListener {
        ctn.resumeSafely(DialogAction.Cancel)
    }.setOnDismissListener {
        ctn.resumeSafely(DialogAction.Cancel)
    }
        .setCancelable(cancelable)
        .setTitle(title)
        .setMessage(message)
        .create()

    // If the calling coroutine is cancelled, the dialog is closed so it does not stay on screen.
    ctn.invokeOnCancellation {
        dialog.dismiss()
    }
    dialog.show()
}

suspend fun Context.confirmOrCancel(
    title: String,
    message: String,
    cancelable: Boolean = false,
    confirmAction: ()-> Unit = {}
): Boolean {
    // Uses the shared confirm and cancel string resources as button labels.
    return confirmOrCancel(
        title,
        message,
        getString(R.string.common_confirm),
        getString(R.string.common_cancel),
        cancelable,
        confirmAction
    )
}

suspend fun Context.confirmOrCancel(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    cancelable: Boolean = false,
    confirmAction: () -> Unit = {}
): Boolean {
    val result = showAlertDialog(
        title,
        message,
        confirmText,
        cancelText,
        cancelable = cancelable
    )
    // Negative, Cancel and every other action give false, and confirmAction runs before true is
    // returned.
    if (result == DialogAction.Positive) {
        confirmAction()
        return true
    } else {
        return false
    }
}
