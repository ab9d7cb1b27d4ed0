/*
 * Shows a rating prompt whose message and cancel-button visibility come from EvaluateViewModel.
 * Each of the three buttons records the choice in the view model, runs a caller callback and then
 * dismisses. Cancel counts as a negative choice, while share and confirm count as positive, run
 * confirmAction, and open a share dialog or the app store.
 */
package com.zalrevex.code.ui.main.initialize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.databinding.DialogEvaluateBinding
import com.zalrevex.code.ui.share.ShareDialogImpl
import com.zalrevex.lib.base.util.startAppStore
import com.zalrevex.lib.dialog.base.BaseDialogFragment

class EvaluateDialog(
    private val cancelAction: () -> Unit = {},
    private val confirmAction: () -> Unit = {},
) : BaseDialogFragment<DialogEvaluateBinding>() {

    // Scoped to this fragment and first obtained in onViewCreated.
    private val mEvalModel: EvaluateViewModel by lazy {
        ViewModelProvider(this).get(EvaluateViewModel::class.java)
    }

    init {
        widthScale = 0.95f
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogEvaluateBinding {
        return DialogEvaluateBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        mBinding.evalTvMsg.text = mEvalModel.evalTipMsg()
        // Hidden once two negative choices have been recorded.
        mBinding.evalBtnCancel.visibility = if (mEvalModel.showCancelBtn()) View.VISIBLE else View.GONE

        mBinding.evalBtnCancel.setOnClickListener {
            mEvalModel.negativeClick(evaluateNegative)
            cancelAction.invoke()
            dismiss()
        }

        mBinding.evalBtnShare.setOnClickListener {
            val shareDialog = ShareDialogImpl()
            // Shown on the activity's fragment manager so that it does not depend on this dialog,
            // which dismisses right after.
            shareDialog.show(requireActivity().supportFragmentManager)
            mEvalModel.positiveClick(evaluateShare)
            confirmAction.invoke()
            dismiss()
        }

        mBinding.evalBtnConfirm.setOnClickListener {
            mEvalModel.positiveClick(evaluatePositive)
            requireContext().startAppStore()
            confirmAction.invoke()
            dismiss()
        }
    }

    // Sent as the event value of the analytics event and read only inside the click listeners.
    private val evaluateNegative = "negative"
    private val evaluatePositive = "positive"
    private val evaluateShare = "shard"
}
