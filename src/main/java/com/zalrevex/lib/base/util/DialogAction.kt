/*
 * A closed set of four singleton dialog outcomes, so when-expressions over them can be exhaustive.
 */
package com.zalrevex.lib.base.util

sealed class DialogAction {
    object Positive : DialogAction()
    object Negative : DialogAction()
    object Neutral : DialogAction()
    object Cancel  : DialogAction()
}
