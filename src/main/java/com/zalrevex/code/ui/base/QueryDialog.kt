/*
 * Shows a dialog with a single text field for a query condition and opens the soft keyboard on it
 * once the view is created. The keyboard's search action and the confirm button both go through
 * queryAction. Blank input shows an error and keeps the dialog open, while other input is handed
 * to confirmAction. Closing hides the keyboard first, then runs the callback and dismisses after a
 * short delay.
 */
package com.zalrevex.code.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.zalrevex.code.R
import com.zalrevex.code.databinding.DialogQueryBinding
import com.zalrevex.lib.dialog.base.BaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QueryDialog(
    private val hintRes: Int = R.string.tip_query_empty_param,
    private val confirmAction: (queryCondition: String)->Unit = {}
): BaseDialogFragment<DialogQueryBinding>() {
    init {
        setWidthScale(0.95f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or a restored process, it has lost confirmAction: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogQueryBinding {
        return DialogQueryBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        mBinding.conditionHint.setHint(hintRes)

        mBinding.queryCondition.run {
            context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                val imm = it as InputMethodManager
                // Posted with a 100 ms delay so that focus and the forced keyboard are requested
                // after onViewCreated returns rather than during it.
                postDelayed({
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus(0)
                    setSelection(length())
                    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
                }, 100)
            }

            // Only the search action is consumed; any other IME action returns false and keeps its
            // default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    queryAction()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }

        mBinding.dialogBtnCancel.setOnClickListener { dismissAction() }
        mBinding.dialogBtnConfirm.setOnClickListener { queryAction() }
    }

    private fun queryAction() {
        val queryCondition = mBinding.queryCondition.text.toString()
        // Whitespace-only text also counts as blank.
        if (queryCondition.isBlank()) {
            mBinding.queryCondition.error = getString(R.string.tip_query_empty_param)
            mBinding.queryCondition.run {
                context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                    val imm = it as InputMethodManager
                    // Refocuses the field and reopens the keyboard so the user can correct the
                    // input.
                    postDelayed({
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus(0)
                        setSelection(length())
                        imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
                    }, 100)
                }
            }
            return
        }

        // The callback runs only through dismissAction, after the keyboard-hiding step has been
        // scheduled.
        dismissAction { confirmAction.invoke(queryCondition) }
    }

    // Cancel passes the empty default, so it only closes the dialog.
    private fun dismissAction(queryAction:()->Unit = {}) {
        mBinding.queryCondition.run {
            context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                val imm = it as InputMethodManager
                postDelayed({
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus(0)
                    setSelection(length())
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }, 100)
            }
        }
        // The 300 ms wait outlasts the 100 ms keyboard-hiding post, so the keyboard is hidden
        // before the callback runs. If the fragment's lifecycle ends first, the coroutine is
        // cancelled, and neither the callback nor dismiss runs.
        lifecycleScope.launch {
            delay(300)
            queryAction.invoke()
            dismiss()
        }
    }
}
