/*
 * Runs a feedback form whose view model is shared with the parent fragment, and only lets it be
 * used once a registered mail address is confirmed. lazyInit posts a CheckRegisteredEmail request
 * tagged with this class name. The matching result either focuses the subject field or leaves the
 * screen. The send menu item hides the keyboard and calls sendMail. The outcome comes back through
 * lvSendMail: success shows a toast and goes back, while each failure id marks the right field or
 * repeats the registration check.
 */
package com.zalrevex.code.ui.feedback

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentFeedbackBinding
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.main.event.MailEditType
import com.zalrevex.lib.base.CoreException
import com.zalrevex.lib.base.Error
import com.zalrevex.lib.base.ext.toggleSofterInputState
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.jeremyliao.liveeventbus.LiveEventBus

class FeedbackFragment : BaseFragment4CB<FeedbackViewModel, FragmentFeedbackBinding>() {

    /**
     * The view model comes from the parent fragment's provider, so it is shared with the parent
     * and outlives this fragment's view. requireParentFragment throws if this fragment is not
     * hosted inside another fragment.
     */
    override fun createMVVMConfig(): MVVMConfig<FeedbackViewModel, FragmentFeedbackBinding> {
        // 35: data-binding variable id of the view model
        return MVVMConfig(
            R.layout.fragment_feedback,
            35, ViewModelProvider(requireParentFragment()).get(FeedbackViewModel::class.java)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called. Both observers
        // use viewLifecycleOwner, so they are dropped when the view is destroyed.
        setHasOptionsMenu(true)
        initLiveData()
        initLiveEvent()
    }

    private fun initLiveData() = mViewModel.apply {
        lvSendMail.observe(viewLifecycleOwner) {
            // Success carries a string resource id to show. For a Failure, the errorCode is also a
            // string resource id, and sendFailAction turns it into field errors.
            if (it is LiveDataValue.Success<Int>) {
                toastInfo(it.data)
                onBackPressed()
            } else if (it is LiveDataValue.Failure<*>) {
                sendFailAction(it.errorCode)
            }
        }
    }

    private fun initLiveEvent() {
        LiveEventBus.get(AppLiveEvent.CheckRegisteredEmailResult::class.java)
            .observe(viewLifecycleOwner)
        {
            // The result event is broadcast to every observer. Comparing against the class name
            // that checkRegisterMail put in the request skips answers meant for other screens.
            if (javaClass.name != it.clzName) return@observe
            if (it.registerFlag) {
                mDataBinding.mailEtSubject.let { view ->
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Focus, cursor and keyboard are applied 100 ms later on the view's message
                    // queue rather than at once. The same sequence is repeated for each field in
                    // sendFailAction.
                    view.postDelayed({
                        val mAutoShowKeyboard = true
                        // 获取到焦点
                        view.isFocusable = true
                        view.isFocusableInTouchMode = true
                        // Direction 0 is passed, so no particular focus search direction is given.
                        view.requestFocus(0)
                        // 将光标移动最后
                        view.setSelection(view.length())
                        // 是否要自动弹出键盘
                        if (mAutoShowKeyboard) {
                            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                        } else {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }, 100L)
                }
            } else {
                // Without a registered address the form is closed instead of shown.
                onBackPressed()
            }
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        // The answer does not return here. It arrives asynchronously as
        // CheckRegisteredEmailResult, which the observer in initLiveEvent handles.
        checkRegisterMail()
    }

    private fun checkRegisterMail() {
        LiveEventBus.get(AppLiveEvent.CheckRegisteredEmail::class.java)
            .post(
                AppLiveEvent.CheckRegisteredEmail(javaClass.name, MailEditType.Register())
            )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_send, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_send -> {
                // Hides the keyboard before validation runs. Any problem comes back later through
                // lvSendMail, not through a return value.
                mDataBinding.root.toggleSofterInputState(false)
                mViewModel.sendMail()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * errorId must be one of the three ids that FeedbackViewModel posts. Any other id throws
     * CoreException, so a new failure id in the view model needs its own branch here.
     */
    private fun sendFailAction(errorId: Int) {
        when (errorId) {
            // Blank content sets an error on the content field, then moves the focus and the
            // cursor to its end.
            R.string.mail_content -> {
                //反馈內容为空
                mDataBinding.mailEtContent.error = getString(errorId)
                mDataBinding.mailEtContent.let {
                    val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    it.postDelayed({
                        val mAutoShowKeyboard = true
                        // 获取到焦点
                        it.isFocusable = true
                        it.isFocusableInTouchMode = true
                        it.requestFocus(0)
                        // 将光标移动最后
                        it.setSelection(it.length())
                        // 是否要自动弹出键盘
                        if (mAutoShowKeyboard) {
                            imm.showSoftInput(it, InputMethodManager.SHOW_FORCED)
                        } else {
                            imm.hideSoftInputFromWindow(it.windowToken, 0)
                        }
                    }, 100L)
                }
            }
            // Blank subject is handled the same way, on the subject field.
            R.string.mail_subject -> {
                //主题内容为空
                mDataBinding.mailEtSubject.error = getString(errorId)
                mDataBinding.mailEtSubject.let {
                    val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    it.postDelayed({
                        val mAutoShowKeyboard = true
                        // 获取到焦点
                        it.isFocusable = true
                        it.isFocusableInTouchMode = true
                        it.requestFocus(0)
                        // 将光标移动最后
                        it.setSelection(it.length())
                        // 是否要自动弹出键盘
                        if (mAutoShowKeyboard) {
                            imm.showSoftInput(it, InputMethodManager.SHOW_FORCED)
                        } else {
                            imm.hideSoftInputFromWindow(it.windowToken, 0)
                        }
                    }, 100L)
                }
            }
            // An unregistered user triggers the check again. Its result then either refocuses the
            // subject or closes the screen.
            R.string.tip_register_mail -> {
                //未注册
                checkRegisterMail()
            }
            else -> throw CoreException(Error.UNKNOWN.code, "请处理失败分支：$errorId")
        }
    }

}
