/*
 * Shows a filter dialog that collects three inputs: text typed in accountCondition, tags selected
 * in accountTag, and values from ChkItemHolder rows built from TItemCache. The search key and the
 * confirm button both run queryAction. It rejects the query only when all three inputs are empty,
 * and otherwise passes them to confirmAction. Confirm and cancel both close through dismissAction,
 * which hides the keyboard and waits 300 ms before running the callback and dismissing.
 */
package com.zalrevex.code.ui.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.zalrevex.code.R
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.databinding.FragmentAccountQueryDialogBinding
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.code.db.TTag
import com.zalrevex.lib.base.adapter.rv.BaseRecyclerViewAdapter
import com.zalrevex.lib.dialog.base.BaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 账号 - 列表过滤对话框
 * @param   lTag                账号标签 列表
 * @param   confirmAction       对话框确认事件 lambda接口
 */
class AccountQueryDialog(
    private val lTag: List<TTag> = emptyList(),
    private val confirmAction: (String, List<TTag>?, List<TAccountItem>) -> Unit = { _, _, _ -> }
): BaseDialogFragment<FragmentAccountQueryDialogBinding>() {

    init {
        setWidthScale(0.95f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or a restored process, it has lost confirmAction: it closes.
        if (savedInstanceState != null) dismiss()
    }

    // Set in onViewCreated and read by queryAction, so queries work only after the view exists.
    private lateinit var mAdapter: BaseRecyclerViewAdapter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAccountQueryDialogBinding =
        FragmentAccountQueryDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated() {
        mBinding.apply {
            accountTag.setTags(lTag)

            mAdapter = BaseRecyclerViewAdapter()
            rvItem.adapter = mAdapter
            // The adapter is cleared and then refilled from the cache each time the view is
            // created; if the cache has no items, the scroll row is hidden.
            TItemCache.getAllChkItem().apply {
                mAdapter.clear()
                forEach { item ->
                    mAdapter.addData(ChkItemHolder(item))
                }
                hsvItem.visibility = if (this.isEmpty()) View.GONE else View.VISIBLE
            }

            accountCondition.toggleSofterInputState(true)

            accountCondition.setOnEditorActionListener { _, actionId, _ ->
                if (EditorInfo.IME_ACTION_SEARCH == actionId){
                    queryAction()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            dialogBtnCancel.setOnClickListener {
                dismissAction()
            }
            dialogBtnConfirm.setOnClickListener {
                queryAction()
            }
        }
    }


    /**
     * 确定查询账号
     */
    private fun queryAction() {
        mBinding.apply {
            val condition = this.accountCondition.text
            val lSelTag = this.accountTag.getSelectTags<TTag>()
            // mapNotNull drops rows whose getTItemValue is null: three rows with one null give a
            // list of two.
            val lActItem = mAdapter.data.mapNotNull { (it as ChkItemHolder).getTItemValue() }.toMutableList()

            // One input is enough to proceed, e.g. blank text with one selected tag; otherwise the
            // field shows the error and the keyboard reopens.
            if (condition.isNullOrBlank() && (lSelTag.isNullOrEmpty() && lActItem.isEmpty())) {
                accountCondition.error = getString(R.string.tip_query_empty_param)
                accountCondition.toggleSofterInputState(true)
                return
            }
            // The callback runs after the keyboard is hidden and 300 ms have passed, just before
            // dismiss, and receives a copy of the item list.
            dismissAction {
                confirmAction(condition.toString(), lSelTag, lActItem.toList())
            }
        }
    }


    /**
     * 对话框 关闭事件
     * @param   function            关闭前执行函数
     */
    private fun dismissAction(function: () -> Unit = {}) {
        mBinding.apply {
            // 收起键盘
            accountCondition.toggleSofterInputState(false)
            // If lifecycleScope is cancelled during the delay, neither the callback nor dismiss
            // runs.
            lifecycleScope.launch {
                delay(300)
                function()
                dismiss()
            }
        }
    }


    /**
     * 延迟 100ms 后获取焦点，并显示或隐藏软键盘
     * @param   showKeyboard        true 显示键盘，false 隐藏键盘
     */
    private fun EditText.toggleSofterInputState(showKeyboard: Boolean) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The field is made focusable and focused, and its cursor is moved to the end, before the
        // keyboard is shown or hidden by window token.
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
        }, 100L)
    }

}
