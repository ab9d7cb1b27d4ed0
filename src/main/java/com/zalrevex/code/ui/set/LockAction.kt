/*
 * Closed set of four singleton lock-setting actions, so a when over LockAction needs no else
 * branch.
 */
package com.zalrevex.code.ui.set

sealed class LockAction {
    object FingerEnable : LockAction()

    object FingerDisEnable : LockAction()

    object QuestionUpdate : LockAction()

    object ChangeLockType : LockAction()
}
