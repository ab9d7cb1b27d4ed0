/*
 * Settings screen for the app lock, fingerprint, security question, mail address and verify
 * options, sharing one SetViewModel with its parent fragment. Each lock change stores a pending
 * LockAction, then opens a LockProvider screen through the single mLockLauncher. On success,
 * lockVerifySucAction reads and clears that action. Mail edits are posted on LiveEventBus, and the
 * reply comes back as CheckRegisteredEmailResult, filtered by this class name.
 */
package com.zalrevex.code.ui.set

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentSetBinding
import com.zalrevex.code.ext.exitAppNow
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.main.event.MailEditType
import com.zalrevex.code.ui.splash.SplashActivity
import com.zalrevex.code.work.BackUpWork
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.dialog.custom.MessageDialogFragment
import com.zalrevex.lib.lock.LockProvider
import com.jeremyliao.liveeventbus.LiveEventBus

class SetFragment : BaseFragment4CB<SetViewModel, FragmentSetBinding>() {
    override fun createMVVMConfig(): MVVMConfig<SetViewModel, FragmentSetBinding> {
        val fragment = requireParentFragment()
        // The view model is scoped to the parent fragment, so its state is shared with the parent
        // and any sibling using the same scope; requireParentFragment throws if this fragment is
        // not nested.
        return MVVMConfig(R.layout.fragment_set, 35, ViewModelProvider(fragment).get(SetViewModel::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before initListener, because the click handlers read mLockLauncher.
        initData()
        initLiveData()
        initLiveEvent()
        initListener()
    }

    private fun initData() {
        mViewModel.initData(requireActivity())
        mLockLauncher = LockProvider.getActivityResultLauncher(this, ::lockVerifySucAction)
    }

    private fun initLiveData() {
        // Restart the app from the splash screen once the language has changed
        mViewModel.lvLanResult.observe(viewLifecycleOwner) {
            // NEW_TASK together with CLEAR_TASK removes the current task, so the splash screen
            // starts alone before the process exits.
            requireContext().startActivity(Intent(requireContext(), SplashActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            requireContext().exitAppNow()
        }
    }

    private fun initLiveEvent() {
        LiveEventBus.get(AppLiveEvent.CheckRegisteredEmailResult::class.java).observe(viewLifecycleOwner) { event ->
            if (this::class.java.name != event.clzName || !event.registerFlag) {
                return@observe
            }

            mViewModel.updateMailAddress()
            // The backup starts only after the view model has taken the new mail address.
            BackUpWork.startBackUp(this, true, functionName = "fBackUpUpdateLockInfo", successAction = { tip, _ -> toastInfo(tip) }, failAction = { tip -> toastError(tip) })
        }
    }

    private fun initListener() {
        mDataBinding.run {
            rbLockNumber.setOnClickListener {
                changeLockTypeAction("type_number")
            }
            rbLockGesture.setOnClickListener {
                changeLockTypeAction("type_gesture")
            }
            chkFinger.setOnClickListener {
                val lockTypeValue: String
                // isChecked already holds the new state when the click fires, so checked means the
                // user is turning fingerprint on.
                if (chkFinger.isChecked) {
                    lockAction = LockAction.FingerEnable
                    lockTypeValue = "type_fingerprint_open"
                } else {
                    lockAction = LockAction.FingerDisEnable
                    lockTypeValue = "type_fingerprint_close"
                }

                // The third argument is true only when disabling, because "type_fingerprint_open"
                // != lockTypeValue.
                LockProvider.jump2VerifyActivity(this@SetFragment, lockTypeValue, "type_fingerprint_open" != lockTypeValue, launcher = mLockLauncher)
            }
            ivLockTimeHelp.setOnClickListener {
                showTipMessage(R.string.set_lock_time_tip)
            }
            ivLockVerifyHelp.setOnClickListener {
                showTipMessage(R.string.set_lock_verify_tip)
            }
            tvLockQuestionVerify.setOnClickListener {
                LockProvider.jump2SecurityQuestion(this@SetFragment, "verify_input", mLockLauncher)
            }
            tvLockQuestionUpdate.setOnClickListener {
                showLockInfoUpdateTip(R.string.set_lock_question_update, {
                    lockAction = LockAction.QuestionUpdate
                    LockProvider.jump2SecurityQuestion(this@SetFragment, "verify_update", mLockLauncher)
                })
            }
            tvMailEdit.setOnClickListener {
                LiveEventBus.get(AppLiveEvent.CheckRegisteredEmail::class.java).post(AppLiveEvent.CheckRegisteredEmail(this@SetFragment::class.java.name, MailEditType.Update))
            }
            ivMailBkTimesHelp.setOnClickListener {
                showTipMessage(R.string.set_mail_bk_tip)
            }
            // Saves the verify flag whenever a CancelVerify event arrives, for example after the
            // VerifyLock request posted below completes.
            LiveEventBus.get(AppLiveEvent.CancelVerify::class.java).observe(viewLifecycleOwner) {
                saveVerifyFlagValue()
            }
            ivVerifyHelp.setOnClickListener {
                showTipMessage(R.string.set_verify_tip)
            }
            chkVerifySel.setOnClickListener {
                // Checking saves at once, while unchecking first posts a VerifyLock request and
                // waits for CancelVerify.
                if (chkVerifySel.isChecked) {
                    saveVerifyFlagValue()
                } else {
                    LiveEventBus.get(AppLiveEvent.VerifyLock::class.java).post(AppLiveEvent.VerifyLock(AppLiveEvent.CancelVerify))
                }
            }
        }
    }

    private fun changeLockTypeAction(lockType: String) {
        // Choosing the current type only opens verification and records no lockAction, so success
        // produces no toast and only posts CheckLockInfoUpdates.
        if (mViewModel.isSameLockType(lockType)) {
            LockProvider.jump2VerifyActivity(this, skipFingerprint = true, launcher = mLockLauncher)
            return
        }

        // aimLockType is set before the dialog, so lockVerifySucAction can apply it once
        // verification succeeds.
        aimLockType = lockType
        showLockInfoUpdateTip(R.string.set_lock_update, {
            lockAction = LockAction.ChangeLockType
            LockProvider.jump2VerifyActivity(this, lockType, true, launcher = mLockLauncher)
        }, {
            // On cancel, the view model's no-argument updateCurLockType runs and no verification
            // is started.
            mViewModel.updateCurLockType()
        })
    }

    private fun showLockInfoUpdateTip(msgRes: Int, positiveAction: () -> Unit, negativeAction: () -> Unit = {}) {
        // The msgRes id itself is passed to formatStr as the argument for the set_lock_update_tip
        // template.
        MessageDialogFragment(message = formatStr(R.string.set_lock_update_tip, msgRes)) {
            onPositive { positiveAction.invoke() }
            onNegative { negativeAction.invoke() }
        }.show(requireActivity().supportFragmentManager)
    }

    private fun showTipMessage(msgRes: Int) {
        MessageDialogFragment(message = getString(msgRes), showNegative = false).show(requireActivity().supportFragmentManager)
    }

    /**
     * Public because it is passed as a function reference to the launcher. A null lockAction, as
     * after question verification or re-verifying the same type, skips the toast.
     */
    fun lockVerifySucAction() {
        val action: LockAction? = lockAction
        if (null != action) {
            when (action) {
                is LockAction.ChangeLockType -> {
                    toastInfo(R.string.tip_success, R.string.set_lock_update)
                    mViewModel.updateCurLockType(aimLockType)
                }

                is LockAction.FingerEnable -> {
                    toastInfo(R.string.tip_success, R.string.set_lock_finger_enable)
                }

                is LockAction.FingerDisEnable -> {
                    toastInfo(R.string.tip_success, R.string.set_lock_finger_dis_enable)
                }

                is LockAction.QuestionUpdate -> {
                    toastInfo(R.string.tip_success, R.string.set_lock_question_update)
                }
            }

            // Clearing the action stops a later, unrelated verification from repeating this toast
            // or lock-type update.
            lockAction = null
        }

        // Posted after every successful verification, whether or not an action was pending.
        LiveEventBus.get(AppLiveEvent.CheckLockInfoUpdates::class.java).post(AppLiveEvent.CheckLockInfoUpdates)
    }

    private fun saveVerifyFlagValue() {
        mViewModel.saveVerify()
    }

    /**
     * Assigned only in changeLockTypeAction, before ChangeLockType is stored, which is the only
     * branch that reads it.
     */
    private lateinit var aimLockType: String
    /**
     * The pending action for the next verification result; it is overwritten by each new request
     * and cleared after a success.
     */
    private var lockAction: LockAction? = null

    private lateinit var mLockLauncher: ActivityResultLauncher<Intent>
}
