/*
 * Runs a dialog that registers, verifies or changes an email address with a six-digit code. The
 * mode comes from the constructor and is copied into MailEditViewModel. Button and keyboard
 * actions check the input, then ask the view model to send a code or save the address. Results
 * come back through two LiveData observers, which show toasts or field errors and may close the
 * dialog. A 60-second CountDownTimer held in mTimer locks the send-code button between requests,
 * and each close path stops that timer before running its callback.
 */
package com.zalrevex.code.ui.main.event

import android.content.Context
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentSetMailEditDialogBinding
import com.zalrevex.lib.base.ext.addTextChangedListenerDsl
import com.zalrevex.lib.base.ext.isEmail
import com.zalrevex.lib.base.ext.toastError
import com.zalrevex.lib.base.ext.toastInfo
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.dialog.base.BaseDialogFragment
import com.zalrevex.lib.thirdparty.UMApm
import kotlinx.coroutines.delay

/**
 * mailEditType picks the starting mode; confirmAction gets the view model's curMail after a
 * successful save or verification, and negativeAction runs only when Cancel is pressed.
 */
class MailEditDialog(
    private val mailEditType: MailEditType = MailEditType.Register(),
    private val confirmAction: (mail: String) -> Unit,
    private val negativeAction: () -> Unit = {}
) : BaseDialogFragment<FragmentSetMailEditDialogBinding>() {

    private val mViewModel: MailEditViewModel by lazy {
        ViewModelProvider(this).get(MailEditViewModel::class.java)
    }

    init {
        setWidthScale(0.95f)
    }

    // initData must run before initView, because updateUIStatus reads the editType that
    // initMailEditType sets and may start the timer's users.
    override fun onViewCreated() {
        initLiveData()
        initListener()
        initData()
        initView()
    }

    private fun initLiveData() {
        // When a code request fails, the timer is stopped so the send-code button is enabled again
        // for a retry.
        mViewModel.lvCode.observe(viewLifecycleOwner) {
            when (it) {
                is LiveDataValue.Success -> {
                    requireActivity().toastInfo(it.data)
                }
                is LiveDataValue.Failure -> {
                    requireActivity().toastError(it.errorCode)
                    stopTimer()
                }
            }
        }
        mViewModel.lvSaveResult.observe(viewLifecycleOwner) {
            when (it) {
                is LiveDataValue.Success -> {
                    // On a successful save, the dialog closes first and the toast, UMApm.signIn
                    // and confirmAction all run inside the delayed dismiss.
                    dismissAction {
                        requireActivity().toastInfo(it.data)
                        UMApm.signIn(mViewModel.curMail)
                        confirmAction(mViewModel.curMail)
                    }
                }
                is LiveDataValue.Failure -> {
                    // Error code 100001 is shown inline on the address field with the keyboard
                    // raised, and every other failure only gets a toast.
                    if (100001 == it.errorCode) {
                        mBinding.mailEtAddress.error = it.errorMsg
                        mBinding.mailEtAddress.showInputKey(true)
                    } else {
                        requireActivity().toastInfo(it.errorMsg)
                    }
                }
            }
        }
    }

    private fun initListener() {
        mBinding.apply {
            mailEtCode.setOnEditorActionListener { _, actionId, _ ->
                var result = false
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    registerMailAction()
                    result = true
                }
                result
            }
            mailEtAddress.setOnEditorActionListener { _, actionId, _ ->
                var result = false
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    sendCodeAction()
                    result = true
                }
                result
            }
            // Each address edit clears serverCode, so a code fetched for an earlier address no
            // longer matches. The send-code button stays enabled only while the text passes
            // isEmail.
            mailEtAddress.addTextChangedListenerDsl {
                afterTextChanged {
                    mailBtnCode.isEnabled = it.toString().isEmail()
                    mViewModel.serverCode = ""
                }
            }
            mailBtnCode.setOnClickListener {
                sendCodeAction()
            }
            mailBtnConfirm.setOnClickListener {
                registerMailAction()
            }
            mailBtnCancel.setOnClickListener {
                dismissAction(negativeAction)
            }
        }
    }

    private fun initData() {
        mBinding.apply {
            // Counts down 60 seconds in one-second ticks; with 45,000 ms left the button reads the
            // send-code text followed by "(45)". onFinish restores the label and the button, and
            // makes the address editable again only in Register or UpdateStep2.
            object : CountDownTimer(DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS) {
                val sendCodeText = getString(R.string.set_mail_send_code)
                override fun onTick(millisUntilFinished: Long) {
                    mailBtnCode.text = "$sendCodeText(${millisUntilFinished / DateUtils.SECOND_IN_MILLIS})"
                }

                override fun onFinish() {
                    mailBtnCode.text = sendCodeText
                    mailBtnCode.isEnabled = true
                    mailEtAddress.isEnabled = mViewModel.editType.let { it is MailEditType.Register || it is MailEditType.UpdateStep2 }
                }
            }.apply { mTimer = this }
        }
        // Sets editType in the view model after mTimer exists, since later UI steps depend on
        // both.
        mViewModel.initMailEditType(mailEditType)
    }

    private fun initView() {
        mBinding.apply {
            // Caps the code field at six characters, matching the exact-length check in
            // registerMailAction.
            mailEtCode.filters = arrayOf(InputFilter.LengthFilter(6))
        }
        updateUIStatus()
    }

    private fun updateUIStatus() {
        mBinding.apply {
            // Update and Verify show the current mail as locked text, while Register and
            // UpdateStep2 show an empty editable field.
            when (mViewModel.editType) {
                is MailEditType.Register -> setInputView()
                is MailEditType.Update -> setVerifyView(mViewModel.curMail)
                is MailEditType.UpdateStep2 -> setInputView()
                is MailEditType.Verify -> setVerifyView(mViewModel.curMail)
            }
        }
    }

    private fun setVerifyView(mail: String) {
        mBinding.apply {
            mailTvTip.visibility = View.GONE
            mailTilAddressHint.setHint(R.string.set_mail_edit_title_verify)
            mailEtAddress.isEnabled = false
            mailEtAddress.setText(mail)
            mailBtnCode.isEnabled = true
            mailBtnConfirm.setText(R.string.action_verify)
        }
    }

    private fun setInputView() {
        mBinding.apply {
            mailTvTip.visibility = View.VISIBLE
            mailTilAddressHint.setHint(R.string.set_mail_edit_title)
            mailEtAddress.isEnabled = true
            // Clearing the text fires the afterTextChanged listener, which disables the send-code
            // button and clears serverCode.
            mailEtAddress.setText("")
            mailEtAddress.showInputKey()
            mailEtCode.setText("")
            mailBtnConfirm.setText(R.string.action_register)
        }
    }

    private fun sendCodeAction() {
        mViewModel.launch {
            mBinding.apply {
                val curAddress = mailEtAddress.text.toString()
                // checkMailAddress returns true when the address is rejected, so true here means
                // stop.
                if (checkMailAddress(curAddress)) {
                    return@launch
                }
                // A test address set in code.testerMail (none by default) gets a fixed code
                // instead of a mailed one
                if (System.getProperty("code.testerMail") == curAddress) {
                    mViewModel.serverCode = "250324"
                    mailEtCode.setText(mViewModel.serverCode)
                    mailEtCode.requestFocus(0)
                    mailEtCode.setSelection(mViewModel.serverCode.length)
                    return@launch
                }
                // After a request, the address and send-code button stay locked until the timer
                // finishes or stopTimer runs.
                mViewModel.sendVerifyCode(curAddress)
                mailEtAddress.isEnabled = false
                mailBtnCode.isEnabled = false
                mailEtCode.showInputKey()
                mTimer.start()
            }
        }
    }

    // Returns true for an invalid address and puts the error on the field. In UpdateStep2 it also
    // rejects an address equal to the current mail.
    private suspend fun checkMailAddress(curAddress: String): Boolean {
        mBinding.apply {
            if (!curAddress.isEmail()) {
                mailEtAddress.error = getString(R.string.set_mail_edit_title)
                mailEtAddress.showInputKey()
                return true
            }
            if (mViewModel.editType is MailEditType.UpdateStep2 && mViewModel.curMail.isNotBlank()) {
                if (mViewModel.curMail == curAddress) {
                    mailEtAddress.error = getString(R.string.set_mail_edit_same)
                    mailEtAddress.showInputKey()
                    return true
                }
            }
        }
        return false
    }

    // Checks run in order: address, code length, then a code match through the view model. Only
    // after all three pass does the timer stop and the mode decide the next step.
    private fun registerMailAction() {
        mViewModel.launch {
            mBinding.apply {
                val mail = mailEtAddress.text.toString()
                if (checkMailAddress(mail)) {
                    return@launch
                }
                val code = mailEtCode.text.toString()
                // A code like "12345" fails here before the view model is asked to compare it.
                if (code.isBlank() || code.length != 6) {
                    mailEtCode.error = getString(R.string.set_mail_edit_code)
                    return@launch
                }
                if (!mViewModel.checkInputVerifyCode(code)) {
                    mailEtCode.error = getString(R.string.set_mail_code_fail)
                    return@launch
                }
                stopTimer()
                // Update is a two-step flow: once the old mail is verified, the mode switches to
                // UpdateStep2 and serverCode is cleared. The view then resets so a new address can
                // be entered and verified.
                if (mViewModel.editType is MailEditType.Update) {
                    mViewModel.editType = MailEditType.UpdateStep2
                    mViewModel.serverCode = ""
                    updateUIStatus()
                    return@launch
                }
                if (mViewModel.editType is MailEditType.Verify) {
                    dismissAction {
                        requireActivity().toastInfo(R.string.set_mail_verify_suc)
                        confirmAction(mViewModel.curMail)
                    }
                    return@launch
                }
                // Only Register and UpdateStep2 get here; the outcome arrives through the
                // lvSaveResult observer.
                mViewModel.saveMailAddress(mail)
            }
        }
    }

    // cancel alone leaves the button locked, so onFinish is called directly to restore the button
    // and address state at once.
    private fun stopTimer() {
        mTimer.cancel()
        mTimer.onFinish()
    }

    // Hides the keyboard and stops the timer, then waits 300 ms before running the action and
    // dismissing.
    private fun dismissAction(clickAction: () -> Unit = {}) {
        mBinding.apply {
            mailEtAddress.showInputKey(false)
            stopTimer()
            mViewModel.launch {
                delay(300)
                clickAction.invoke()
                dismiss()
            }
        }
    }

    private fun EditText.showInputKey(show: Boolean = true) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The 100 ms post runs on the view's queue. Focus and the caret move to the end for both
        // showing and hiding the keyboard.
        postDelayed({
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(0)
            setSelection(text.length)
            inputMethodManager.apply {
                //输出键盘的时候
                if (show) {
                    showSoftInput(this@showInputKey, InputMethodManager.SHOW_FORCED)
                } else {
                    hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }, 100)
    }

    // Assigned in initData; any use before that throws UninitializedPropertyAccessException.
    private lateinit var mTimer: CountDownTimer

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSetMailEditDialogBinding {
        return FragmentSetMailEditDialogBinding.inflate(inflater, container, false)
    }
}
