/*
 * Callbacks a dialog runs for its positive, negative and reject choices.
 */
package com.zalrevex.lib.dialog.custom

interface IDialogAction {

    fun positiveAction()

    fun negativeAction()

    fun rejectAction()
}
