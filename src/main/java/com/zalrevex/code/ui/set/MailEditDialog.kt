/*
 * Shows a dialog that adds a mail address or, given an existing one, first proves ownership and
 * then replaces it. A six-digit code is generated, mailed on the IO dispatcher and kept in
 * serverCode, while a 60 second countdown locks the send button. The confirm action compares the
 * typed code with serverCode. In Verify mode it switches to Update and resets the form; otherwise
 * it saves the address through the repository and then calls confirmAction. initView must run
 * before initListener, because the listeners rely on the lateinit timer and repository that
 * initView creates.
 */
package com.zalrevex.code.ui.set

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentSetMailEditDialogBinding
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.lib.base.ext.addTextChangedListenerDsl
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.ext.isEmail
import com.zalrevex.lib.base.ext.nowTime
import com.zalrevex.lib.base.ext.toastError
import com.zalrevex.lib.base.ext.toastInfo
import com.zalrevex.lib.base.mail.MailUtils
import com.zalrevex.lib.dialog.base.BaseDialogFragment
import com.zalrevex.lib.thirdparty.UMApm
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 邮箱编辑对话框
 */
class MailEditDialog(
    private val address: CharSequence = "",
    private val confirmAction: (address: String) -> Unit,
    private val negativeAction: () -> Unit = {}
) : BaseDialogFragment<FragmentSetMailEditDialogBinding>() {

    // Starts as Register or Verify and moves only from Verify to Update, after a correct code; no
    // code path moves it back.
    private var mActionType: MailAction
    private lateinit var tMailRepository: TMailRepository
    // The last code sent. It is cleared whenever the address text changes or Verify succeeds, and
    // a blank value can never equal the six-character code the confirm step requires.
    private var serverCode: CharSequence = ""
    private lateinit var mTimer: CountDownTimer

    init {
        setWidthScale(.95F)
        // 传入邮箱地址决定当前的操作是：添加邮箱 编辑邮箱
        mActionType = if (address.isBlank()) MailAction.Register else MailAction.Verify
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSetMailEditDialogBinding {
        return FragmentSetMailEditDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        initView()
        initListener()
    }

    private fun initView() {
        tMailRepository = TMailRepository(requireContext())
        // Ticks every second for 60 s; with 59 400 ms left the label shows the send text followed
        // by (59).
        mTimer = object : CountDownTimer(60000, 1000) {
            val sendCodeText = getString(R.string.set_mail_send_code)
            override fun onTick(millisUntilFinished: Long) {
                mBinding.mailBtnCode.text = "$sendCodeText(${millisUntilFinished / 1000})"
            }

            override fun onFinish() {
                mBinding.mailBtnCode.text = sendCodeText
                mBinding.mailBtnCode.isEnabled = true
                // In Verify the field holds the original address, so it stays locked even after
                // the countdown ends.
                mBinding.mailEtAddress.isEnabled = MailAction.Verify != mActionType
            }
        }
        // This runs before initListener, so the setText in the Verify branch fires no text
        // watcher; that is why the Verify branch enables the send button itself.
        updateUIStatus()
    }

    private fun initListener() {
        mBinding.mailEtAddress.addTextChangedListenerDsl {
            afterTextChanged {
                // Any edit drops the pending code, so a code mailed to an earlier address cannot
                // confirm a new one.
                mBinding.mailBtnCode.isEnabled = it.toString().isEmail()
                serverCode = ""
            }
        }
        mBinding.mailBtnCode.setOnClickListener {
            sendCodeAction()
        }
        mBinding.mailBtnConfirm.setOnClickListener {
            registerMailAction()
        }
        mBinding.mailBtnCancel.setOnClickListener {
            dismissAction(negativeAction)
        }
        // Pressing Done on the address field sends a code, and Done on the code field confirms it.
        mBinding.mailEtAddress.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                sendCodeAction()
                true
            } else false
        }
        mBinding.mailEtCode.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                registerMailAction()
                true
            } else false
        }
    }

    private fun updateUIStatus() {
        when (mActionType) {
            is MailAction.Register -> {
                mBinding.mailEtAddress.toggleSofterInputState(true)
            }
            is MailAction.Verify -> {
                mBinding.mailTilAddressHint.setHint(R.string.set_mail_edit_title_verify)
                mBinding.mailEtAddress.isEnabled = false
                mBinding.mailEtAddress.setText(address)
                mBinding.mailBtnCode.isEnabled = true
                mBinding.mailBtnConfirm.setText(R.string.action_verify)
            }
            is MailAction.Update -> {
                mBinding.mailTilAddressHint.setHint(R.string.set_mail_edit_title)
                mBinding.mailEtAddress.isEnabled = true
                // Unlike the Verify branch, this setText runs after the watcher is attached, so it
                // disables the send button and clears serverCode.
                mBinding.mailEtAddress.setText("")
                mBinding.mailEtAddress.toggleSofterInputState(true)
                mBinding.mailEtCode.setText("")
                mBinding.mailBtnConfirm.setText(R.string.action_register)
            }
        }
    }

    /** 发送验证码 */
    private fun sendCodeAction() {
        // 邮箱输入框的邮箱地址
        val address = mBinding.mailEtAddress.text.toString()
        if (checkMailIllegal(address)) return
        // 当修改邮箱地址， 需要判断是否跟原地址一样
        if (checkSameMailAddress(address)) return
        // 产生随机数字
        serverCode = (SecureRandom().nextInt(900000) + 100000).toString()
        lifecycleScope.launch(Dispatchers.IO) {
            val subject = formatStr(
                R.string.set_mail_send_code_subject,
                R.string.app_name
            )
            // The mail body names the update action when the original address is being verified,
            // and the register action otherwise.
            val actionRes = if (MailAction.Verify == mActionType) R.string.action_update else R.string.action_register
            val content = formatStr(
                R.string.set_mail_send_code_content,
                R.string.app_name,
                actionRes,
                serverCode, nowTime()
            )
            val openMail = mBinding.mailEtAddress.text.toString()
            try {
                MailUtils.sendMail(subject, content, openMail)
                requireActivity().toastInfo(R.string.set_mail_send_code_suc)
            } catch (e: Exception) {
                XLog.e("邮件发送异常：", e)
                // onFinish changes views, so it is called on the main thread; it re-enables the
                // send button so the user can retry.
                withContext(Dispatchers.Main) {
                    stopTimer()
                }
                requireActivity().toastError(R.string.set_mail_send_code_fail)
            }
        }
        // Address field and send button stay disabled while the timer runs. Only onFinish (timeout
        // or stopTimer) re-enables them, the address field only outside Verify mode.
        mBinding.mailEtAddress.isEnabled = false
        mBinding.mailBtnCode.isEnabled = false
        mBinding.mailEtCode.toggleSofterInputState(true)
        mTimer.start()
    }

    /** 验证邮箱合法性 */
    private fun checkMailIllegal(address: CharSequence): Boolean {
        return if (!address.isEmail()) {
            mBinding.mailEtAddress.error = getString(R.string.set_mail_edit_title)
            mBinding.mailEtAddress.toggleSofterInputState(true)
            true
        } else false
    }

    /** 验证输入的邮箱是否重复 */
    private fun checkSameMailAddress(inputAddress: CharSequence): Boolean {
        // A duplicate only counts in Update mode, where address is the original one passed to the
        // constructor.
        return if (mActionType is MailAction.Update && address.isNotBlank() && address == inputAddress) {
            mBinding.mailEtAddress.error = getString(R.string.set_mail_edit_same)
            mBinding.mailEtAddress.toggleSofterInputState(true)
            true
        } else false
    }

    /** 注册邮箱 */
    private fun registerMailAction() {
        val inputAddress = mBinding.mailEtAddress.text.toString()
        // Both checks run again because the address could be confirmed without ever pressing the
        // send button.
        if (checkMailIllegal(inputAddress) || checkSameMailAddress(inputAddress)) return

        val inputCode = mBinding.mailEtCode.text
        // Anything other than exactly six characters is rejected before any comparison with
        // serverCode.
        if (inputCode.isNullOrBlank() || inputCode.length != 6) {
            mBinding.mailEtCode.error = getString(R.string.set_mail_edit_code)
        } else {
            // 邮箱输入正确后， 停止倒计时
            if (serverCode != inputCode.toString()) {
                mBinding.mailEtCode.error = getString(R.string.set_mail_code_fail)
            } else {
                stopTimer()
                if (MailAction.Verify == mActionType) {
                    // Clearing serverCode here forces a fresh code for the new address, and
                    // updateUIStatus then empties both fields.
                    mActionType = MailAction.Update
                    serverCode = ""
                    updateUIStatus()
                } else {
                    dismissAction {
                        // The save runs in the activity's scope because the dialog is dismissed
                        // right after this action, and its own scope would end with it.
                        requireActivity().lifecycleScope.launch(Dispatchers.IO) {
                            tMailRepository.saveMailAddress(inputAddress)
                            withContext(Dispatchers.Main) {
                                // Both the sign-in report and the callback run on the main thread,
                                // only after the repository save has returned.
                                UMApm.signIn(inputAddress)
                                confirmAction(inputAddress)
                            }
                        }
                    }
                }
            }
        }
    }

    /** 终止计时器 */
    private fun stopTimer() {
        // cancel does not call onFinish, so it is invoked directly to restore the button label and
        // enabled state.
        mTimer.cancel()
        mTimer.onFinish()
    }

    /**
     * 对话框消失
     *
     * @param clickAction 关闭对话框前执行的操作
     */
    private fun dismissAction(clickAction: () -> Unit = {}) {
        mBinding.mailEtAddress.toggleSofterInputState(false)
        stopTimer()
        lifecycleScope.launch {
            // The 300 ms wait is longer than the 100 ms post in toggleSofterInputState, so the
            // keyboard is hidden before the action runs and the dialog closes.
            delay(300)
            clickAction()
            dismiss()
        }
    }

    /** 延迟获取焦点并显示或隐藏软键盘 */
    private fun EditText.toggleSofterInputState(showKeyboard: Boolean) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The 100 ms post lets the view settle before focus moves; the caret goes to the end of
        // the existing text before the keyboard is shown or hidden.
        postDelayed({
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(0)
            setSelection(text.length)
            if (showKeyboard) {
                inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            } else {
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }, 100)
    }

}
