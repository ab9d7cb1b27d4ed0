/*
 * Hosts the security-question step of the lock flow, in two modes: setting a new question and
 * answer over two passes ("input_first", then "input_second"), or checking a typed answer against
 * the one passed in. The Bundle read in onCreate picks the starting mode, and initTitle
 * reconfigures the same views for each mode. onComplete branches on lockStatus and can switch
 * modes in place by calling initTitle again. Answers are MD5-hashed with EncryptionTools before
 * they are compared or saved. Results go to the host through casts of requireActivity() to
 * LockVerifyActivity, so the fragment must be hosted by that activity.
 */
package com.zalrevex.lib.lock.entrance

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zalrevex.lib.lock.R
import com.zalrevex.lib.lock.biometric.supportBiometric
import com.zalrevex.lib.lock.databinding.FragmentSecurityQuestionBinding
import com.zalrevex.lib.lock.utils.EncryptionTools
import com.zalrevex.lib.lock.utils.app_logo
import com.zalrevex.lib.lock.utils.getFingerprintFlag
import com.zalrevex.lib.lock.utils.get
import com.zalrevex.lib.lock.utils.getSharedPres
import com.zalrevex.lib.lock.utils.resetLockInfo
import com.zalrevex.lib.lock.utils.saveSecurityInfo
import com.zalrevex.lib.lock.utils.setVerifyTime

internal class SecurityQuestionFragment : Fragment() {
    /**
     * 当前界面的ViewBinding对象
     * */
    private lateinit var mBinding: FragmentSecurityQuestionBinding
    /**
     * These lateinit fields are assigned only inside the arguments block of onCreate, so arguments
     * must be non-null before onCreateView reads lockStatus.
     */
    private lateinit var securityQuestion: String
    /**
     * In the two input passes this holds the MD5 of the first answer. In the verify modes it is
     * compared with the MD5 of the typed answer.
     */
    private lateinit var securityAnswer: String
    private lateinit var lockStatus: String
    /**
     * True only when "lock_pwd" is non-blank. Its one use is hiding the forget link in the default
     * verify mode.
     */
    private var hasLockData: Boolean = false

    /**
     * Delay before showing the keyboard, and before handing control to the activity after the
     * keyboard is hidden.
     */
    private val delayMillis = 100L

    companion object {
        /**
         * 当前Fragment的创建方法，外部直接调用此方法传入需要的参数，然后放入FragmentManager进行启动
         * @return 安全问题的Fragment
         * */
        @JvmStatic
        fun newInstance(args: Bundle?) = SecurityQuestionFragment().apply {
            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 接收从容器Activity中传递过来的参数
        arguments?.let {
            // A missing "lock_status" defaults to "", which falls into the else branch of
            // initTitle, the plain verify mode.
            lockStatus = it.getString("lock_status", "")
            val lockPwd = it.getString("lock_pwd")
            hasLockData = !lockPwd.isNullOrBlank()
            securityQuestion = it.getString("security_question", "")
            securityAnswer = it.getString("security_answer", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentSecurityQuestionBinding.inflate(layoutInflater, container, false)

        // INVISIBLE rather than GONE keeps the header layout the same whether or not a logo
        // exists.
        mBinding.clHeader.sivLogo.visibility = if (app_logo == null) View.INVISIBLE else View.VISIBLE
        mBinding.clHeader.sivLogo.setImageBitmap(app_logo)

        initTitle(lockStatus)
        initListener()

        return mBinding.root
    }

    /**
     * 初始化标题和输入控件
     * @param curStatus 当前进入当前界面的类型
     * */
    private fun initTitle(curStatus: String) {
        // The field is reassigned here so that onComplete reads the new mode after a pass switches
        // it.
        lockStatus = curStatus
        when (lockStatus) {
            "verify_update" -> {
                mBinding.clHeader.tvTitle.setText(R.string.security_title)
                mBinding.clOperator.root.visibility = View.INVISIBLE
                // The stored question is shown read-only, and only the answer can be edited.
                mBinding.etQuestion.setText(securityQuestion)
                mBinding.etQuestion.isEnabled = false
                mBinding.etAnswer.toggleSoftInput(true, delayMillis)
                mBinding.btnNext.setText(R.string.lock_btn_confirm)
            }
            "input_first" -> {
                mBinding.clHeader.tvTitle.setText(R.string.security_input_first)
                mBinding.clOperator.root.visibility = View.INVISIBLE
                mBinding.etQuestion.isEnabled = true
                mBinding.etQuestion.toggleSoftInput(true, delayMillis)
                // The answer is cleared but the question text is kept, so a failed second pass
                // still shows what was typed first.
                mBinding.etAnswer.text = null
                mBinding.btnNext.setText(R.string.lock_btn_next)
            }
            "input_second" -> {
                mBinding.clHeader.tvTitle.setText(R.string.security_input_second)
                mBinding.clOperator.root.visibility = View.INVISIBLE
                // The question is locked to the first pass's text, because onComplete saves
                // whatever this field holds.
                mBinding.etQuestion.isEnabled = false
                mBinding.etAnswer.text = null
                mBinding.etAnswer.toggleSoftInput(true, 0)
                mBinding.btnNext.setText(R.string.lock_btn_save)
            }
            else -> {
                mBinding.clHeader.tvTitle.setText(R.string.security_title)
                mBinding.clOperator.root.visibility = View.VISIBLE
                mBinding.clOperator.tvForget.setText(R.string.security_forget)
                mBinding.clOperator.tvUpdate.setText(R.string.security_update)
                mBinding.etQuestion.setText(securityQuestion)
                mBinding.etQuestion.isEnabled = false
                mBinding.etAnswer.toggleSoftInput(true, delayMillis)
                mBinding.btnNext.setText(R.string.lock_btn_confirm)

                // Without lock data there is nothing for "forget" to fall back to, so only the
                // update link is left.
                if (!hasLockData)
                    mBinding.clOperator.tvForget.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 为控件设置监听器
     * */
    private fun initListener() {
        // 设置验证忘记答案的监听器
        mBinding.clOperator.tvForget.setOnClickListener {
            mBinding.etAnswer.toggleSoftInput(false, 0)
            mBinding.etAnswer.postDelayed({
                // Reads the previous lock type from shared preferences, defaulting to "". It is
                // read only after the keyboard has been hidden.
                val oldType = requireContext().getSharedPres().get("lock_type_old", "")
                (requireActivity() as LockVerifyActivity).forgetPwdAction(oldType)
            }, delayMillis)
        }
        // 设置修改密码的监听器
        mBinding.clOperator.tvUpdate.setOnClickListener {
            (requireActivity() as LockVerifyActivity).updatePwdAction()
        }
        // 添加安全问题，然后下一页的操作
        mBinding.btnNext.setOnClickListener {
            onComplete()
        }
        // 在答案输入框中通过键盘完成输入时的操作
        mBinding.etAnswer.setOnEditorActionListener { _, actionId, event ->
            if (EditorInfo.IME_ACTION_DONE == actionId || KeyEvent.KEYCODE_ENTER == event?.keyCode) {
                onComplete()
                true
            } else false
        }
    }

    /**
     * 进入下一页的逻辑处理。会根据当前不同的状态做不同的处理
     * */
    private fun onComplete() {
        // Both fields are checked in every mode, even where the question was prefilled.
        val question = mBinding.etQuestion.text.toString().trim()
        if (question.isBlank()) {
            mBinding.etQuestion.error = getString(R.string.security_input_error_question)
            mBinding.etQuestion.toggleSoftInput(true, 0)
            return
        }

        val answerStr = mBinding.etAnswer.text.toString().trim()
        if (answerStr.isBlank()) {
            mBinding.etAnswer.error = getString(R.string.security_input_error_answer)
            mBinding.etAnswer.toggleSoftInput(true, 0)
            return
        }

        // Only this hash is compared or saved, never the plain answer.
        val answer = EncryptionTools.getMd5(answerStr)
        // Example: a first pass with "Pet?" / "cat" stores the question and MD5("cat"), then shows
        // input_second. Typing "dog" there mismatches, sets an error and returns to input_first.
        // Typing "cat" saves the question and hash.
        if ("input_first" == lockStatus) {
            securityQuestion = question
            securityAnswer = answer
            initTitle("input_second")
        } else if ("input_second" == lockStatus) {
            if (answer != securityAnswer) {
                mBinding.etAnswer.error = getString(R.string.security_input_error)
                initTitle("input_first")
            } else {
                // Saving also records a verify time, so the user counts as verified before the
                // fingerprint prompt.
                saveSecurityInfo(requireContext(), question, answer)
                requireContext().setVerifyTime()
                askFingerprintSwitch()
            }
        } else {
            // The verify modes end here. On a mismatch the screen stays as it is, so the user can
            // retry.
            if (securityAnswer != answer) {
                mBinding.etAnswer.error = getString(R.string.security_verify_error)
                return
            }
            // Only verify_update moves on to another fragment. verify_reset clears the lock data,
            // and the default mode records the verify time. Both then finish.
            if (lockStatus == "verify_update") {
                mBinding.etAnswer.toggleSoftInput(false, 0)
                mBinding.etAnswer.postDelayed({
                    (requireActivity() as LockVerifyActivity).nextFragment()
                }, delayMillis)
            } else if (lockStatus == "verify_reset") {
                resetLockInfo(requireContext())
                doFinish()
            } else {
                requireContext().setVerifyTime()
                doFinish()
            }
        }
    }

    /**
     * 处理开启系统生物识别解锁的提醒问题
     * */
    private fun askFingerprintSwitch() {
        // The dialog is skipped when biometrics are unsupported or the flag is already set. The
        // positive button leaves finishing to openFingerprintFlagAction, not doFinish.
        if (!supportBiometric(requireActivity()) || getFingerprintFlag(requireContext())) {
            doFinish(); return
        }

        mBinding.etAnswer.toggleSoftInput(false, 0)
        // A non-cancelable dialog forces a choice between its two buttons.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.finger_dialog_title))
            .setMessage(getString(R.string.finger_sub_title))
            .setPositiveButton(
                getString(R.string.finger_dialog_positive)
            ) { _, _ ->
                (requireActivity() as LockVerifyActivity).openFingerprintFlagAction()
            }
            .setNegativeButton(
                getString(R.string.finger_dialog_negative)
            ) { _, _ ->
                doFinish()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * 当前输入触发一次性事件，完成并返回结果至调用者。
     * */
    private fun doFinish() {
        // The keyboard is hidden before the activity is told to return its result.
        mBinding.etAnswer.toggleSoftInput(false, 0)
        (requireActivity() as LockVerifyActivity).doResultAction()
    }

    /**
     * 让输入框获取焦点，并在延迟后显示或隐藏软键盘
     * */
    private fun EditText.toggleSoftInput(show: Boolean, delay: Long) {
        // Forcing focusability and focus makes show or hide target this field. The cursor is moved
        // to the end of the text.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus(0)
        setSelection(text.length)
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Even a zero delay posts the call, so it runs after the current focus change has been
        // handled.
        postDelayed({
            if (show) manager.showSoftInput(this, 0)
            else manager.hideSoftInputFromWindow(windowToken, 0)
        }, delay)
    }
}
