/*
 * Shows a message dialog with a title, a message plus an optional remark, and up to three buttons:
 * reject, cancel and confirm. The constructor's block fills a DialogActionImpl with callbacks.
 * onViewCreated fills blank texts with string resources, sets visibility and text, and wires each
 * button to run its callback and then dismiss. Cancelling without a button also runs the negative
 * callback.
 */
package com.zalrevex.lib.dialog.custom

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.zalrevex.lib.dialog.R
import com.zalrevex.lib.dialog.base.BaseDialogFragment
import com.zalrevex.lib.dialog.databinding.DialogMessageBinding

internal class MessageDialogFragment(
        // 是否显示标题
        private val showTitle: Boolean = true,
        /// 标题
        private var title: CharSequence = "",
        /// 内容
        private val message: CharSequence = "",
        /// 补充说明，显示在内容下一行
        private val remarks: CharSequence = "",
        /// 是否显示取消按钮
        private val showNegative: Boolean = true,
        /// 取消按钮文本
        private var negative: CharSequence = "",
        /// 是否显示确定按钮
        private val showPositive: Boolean = true,
        /// 确定按钮文本
        private var positive: CharSequence = "",
        /// 是否显示拒绝
        private val showReject: Boolean = false,
        /// 拒绝按钮文本
        private var reject: CharSequence = "",
        /// 点击外部是否取消弹窗
        cancelFlag: Boolean = false,

        dialogActionImpl: DialogActionImpl.() -> Unit = {}
) : BaseDialogFragment<DialogMessageBinding>() {

    init {
        widthScale = 0.95F
        isCancelOutside = cancelFlag
    }

    // Built once at construction by applying the caller's block to a fresh DialogActionImpl, as in
    // { onPositive { ... } }; callbacks not set are no-ops.
    private var action: IDialogAction = DialogActionImpl().apply(dialogActionImpl)

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogMessageBinding {
        return DialogMessageBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        mBinding.run {
            // Defaults are filled only for parts being shown, so a hidden part keeps its blank
            // text.
            if (showTitle && title.isBlank()) {
                title = getString(R.string.dialog_tip_title)
            }
            if (showReject && reject.isBlank()) {
                reject = getString(R.string.dialog_btn_reject)
            }
            if (showNegative && negative.isBlank()) {
                negative = getString(R.string.dialog_btn_negative)
            }
            if (showPositive && positive.isBlank()) {
                this@MessageDialogFragment.positive = getString(R.string.dialog_btn_positive)
            }
            if (!showTitle) {
                dialogTvTitle.isGone = true
            }
            dialogTvTitle.text = title
            // Joins message and remark with a newline only when both are non-blank: "A" and "B"
            // give "A\nB", a blank remark gives "A", a blank message gives "B".
            dialogTvMsg.text = if (remarks.isBlank()) message else if (message.isBlank()) remarks else "$message\n$remarks"
            dialogBtnReject.run {
                // This only makes the button visible; when showReject is false, the layout's own
                // visibility applies.
                if (showReject) {
                    isVisible = true
                }
                text = reject
                // The callback runs first and the dialog is dismissed after it; the other two
                // buttons keep the same order.
                setOnClickListener {
                    action.rejectAction()
                    dismiss()
                }
            }
            dialogBtnCancel.run {
                if (!showNegative) {
                    isGone = true
                }
                text = negative
                setOnClickListener {
                    action.negativeAction()
                    dismiss()
                }
            }
            dialogBtnConfirm.run {
                if (!showPositive) {
                    isGone = true
                }
                text = positive
                setOnClickListener {
                    action.positiveAction()
                    dismiss()
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A back press or outside tap counts as a negative choice, so the negative callback runs
        // before the base handling.
        action.negativeAction()
        super.onCancel(dialog)
    }
}
