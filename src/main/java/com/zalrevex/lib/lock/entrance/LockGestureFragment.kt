/*
 * Supplies a gesture-pattern screen to `LockBaseFragment`. It inflates the views, exposes the
 * pattern view as the input, and sets the title and operator bar for each step of the lock flow.
 * It also supplies this screen's error strings and delay, and wires up the forget and update links
 * and the toast for illegal patterns.
 */
package com.zalrevex.lib.lock.entrance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrevex.lib.lock.R
import com.zalrevex.lib.lock.databinding.FragmentLockGestureBinding
import com.zalrevex.lib.lock.interfaces.ILockAction
import com.zalrevex.lib.lock.interfaces.OnIllegalListener
import com.zalrevex.lib.lock.utils.ToastUtil
import com.zalrevex.lib.lock.utils.app_logo

class LockGestureFragment : LockBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) =
            LockGestureFragment().apply {
                arguments = args
            }
    }

    /**
     * Assigned only in `onCreateView`. `getLockAction`, `updateTitleView` and `initListener` all
     * read it, so they must not run before the view is created.
     */
    private lateinit var mBinding: FragmentLockGestureBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLockGestureBinding.inflate(layoutInflater, container, false)
        mBinding.clHeader.sivLogo.visibility = if (app_logo == null) View.INVISIBLE else View.VISIBLE
        mBinding.clHeader.sivLogo.setImageBitmap(app_logo)
        return mBinding.root
    }

    override fun getLockAction(): ILockAction {
        // The pattern view itself serves as the `ILockAction`, so input comes straight from
        // `lockPoint`.
        return mBinding.lockPoint
    }

    /**
     * In the setup and update steps the forget/update bar stays hidden. Only the plain verify case
     * shows it.
     */
    override fun updateTitleView(curStatus: String) {
        when (curStatus) {
            "input_first" -> {
                mBinding.clHeader.tvTitle.setText(R.string.gesture_input_first)
                mBinding.clOperator.root.visibility = View.INVISIBLE
            }
            "verify_update" -> {
                mBinding.clHeader.tvTitle.setText(R.string.gesture_verify_pwd)
                mBinding.clOperator.root.visibility = View.INVISIBLE
            }
            "input_second" -> {
                mBinding.clHeader.tvTitle.setText(R.string.gesture_input_second)
                mBinding.clOperator.root.visibility = View.INVISIBLE
            }
            else -> {
                mBinding.clHeader.tvTitle.setText(R.string.gesture_verify_pwd)
                mBinding.clOperator.root.visibility = View.VISIBLE
                // Without security data there is nothing to recover with, so the forget link is
                // hidden.
                if (hasSecurityData().not()) {
                    mBinding.clOperator.tvForget.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun getSecondErrorTip(): Int {
        return R.string.gesture_input_error
    }

    override fun getVerifyErrorTip(): Int {
        return R.string.gesture_verify_error
    }

    /**
     * Returns 300 as this screen's delay for a wrong second entry.
     */
    override fun getSecondWrongDelayTime(): Long {
        return 300
    }

    override fun initListener() {
        // Calls the base listeners first, then adds this screen's own. An illegal pattern only
        // shows its error as a toast.
        super.initListener()
        mBinding.lockPoint.onIllegalListener = object : OnIllegalListener {
            override fun onIllegal(inputPwd: String, errorInfo: String) {
                ToastUtil.error(requireContext(), errorInfo)
            }
        }
        mBinding.clOperator.tvForget.setOnClickListener {
            (requireActivity() as LockVerifyActivity).forgetPwdAction("type_security_question")
        }
        mBinding.clOperator.tvUpdate.setOnClickListener {
            (requireActivity() as LockVerifyActivity).updatePwdAction()
        }
    }
}
