/*
 * Shows the rating prompt. When the view is created, it fills the message from EvaluateModel and
 * hides the cancel button once the user has declined twice. Each of the three buttons records a
 * positive or negative response through the model, runs its own action (sharing or opening the app
 * store), invokes the matching callback from the caller and dismisses the dialog.
 */
package com.zalrevex.code.ui.main.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.databinding.DialogEvaluateBinding
import com.zalrevex.code.ui.share.ShareDialogImpl
import com.zalrevex.lib.base.util.startAppStore
import com.zalrevex.lib.dialog.base.BaseDialogFragment

/**
 * 评价弹窗
 */
class EvaluateDialog(
    private val cancelAction: () -> Unit = {},
    private val confirmAction: () -> Unit = {}
) : BaseDialogFragment<DialogEvaluateBinding>() {

    // Lazy, so the model is first created inside onViewCreated. It is scoped to this dialog
    // fragment.
    private val mEvalModel by lazy { ViewModelProvider(this)[EvaluateModel::class.java] }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogEvaluateBinding {
        return DialogEvaluateBinding.inflate(inflater, container, false)
    }

    init {
        // Set at construction, before any view exists.
        setWidthScale(0.95f)
    }

    override fun onViewCreated() {

        mBinding.apply {
            val evalTip = mEvalModel.evalTipMsg()
            evalTvMsg.text = evalTip


            // 根据拒绝次数判断是否显示取消按钮
            evalBtnCancel.isVisible = mEvalModel.showCancelBtn()
            // Declining is the only path that raises the negative count, which showCancelBtn reads
            // the next time the dialog opens.
            evalBtnCancel.setOnClickListener {
                // 拒绝
                // 负面评价
                mEvalModel.negativeClick(evaluateNegative)

                // 取消按钮回调
                cancelAction.invoke()
                // 关闭弹窗
                dismiss()
            }

            // The share dialog is shown through the activity's fragment manager, so it does not
            // belong to this dialog, which is dismissed right after.
            evalBtnShare.setOnClickListener {
                // 分享
                ShareDialogImpl().show(requireActivity().supportFragmentManager)

                // 正面评价
                mEvalModel.positiveClick(evaluateShare)
                // 确认按钮回调
                confirmAction.invoke()
                // 关闭弹窗
                dismiss()
            }

            // Agreeing records a positive answer before leaving for the store, so the next prompt
            // interval in EvaluateModel is longer.
            evalBtnConfirm.setOnClickListener {
                // 同意
                mEvalModel.positiveClick(evaluatePositive)
                // 去应用商店评论、评价
                requireContext().startAppStore()

                // 确认按钮回调
                confirmAction.invoke()
                // 关闭弹窗
                dismiss()
            }
        }
    }

    // These labels are sent to the model as the event value. The share label also counts as a
    // positive response.
    private val evaluateNegative = "negative"
    private val evaluatePositive = "positive"
    private val evaluateShare = "shard"
}
