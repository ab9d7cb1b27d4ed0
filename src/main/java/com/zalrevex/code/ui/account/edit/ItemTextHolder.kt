/*
 * Shows one text field of an account record in a recycler list, sets the field up from the cached
 * item definition, and reads the edited value back. onBindViewHolderSub must run before
 * getItemValue, because it assigns the input view that getItemValue reads. That view is assigned
 * only when TItemCache has an entry for the item. In edit mode an empty field gets focus and the
 * soft keyboard, and the remove button hands this holder to delAction.
 */
package com.zalrevex.code.ui.account.edit

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.reflect.TypeToken
import com.zalrevex.code.ErrorInfo
import com.zalrevex.code.R
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.databinding.FragmentAccountEditTextBinding
import com.zalrevex.code.db.ItemText
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.lib.base.adapter.rv.BaseItem
import com.zalrevex.lib.base.adapter.rv.RvViewHolder
import com.zalrevex.lib.base.toException
import com.zalrevex.lib.base.util.GsonUtils
import java.lang.reflect.Type

class ItemTextHolder(
    private val itemValue: TAccountItem,
    override var isEditStatus: Boolean,
    private val delAction: (BaseItem<*>) -> Unit
) : BaseItem<FragmentAccountEditTextBinding>(R.layout.fragment_account_edit_text),
    ItermHolderInterface {

    /**
     * Assigned only inside the successful cache lookup in onBindViewHolderSub, so reading it
     * before that bind fails as an uninitialized lateinit.
     */
    private lateinit var etInputView: TextInputEditText

    override fun onBindVariable(): Map<Int, Any> {
        // 2 is the data binding variable id of the item
        return mapOf(2 to itemValue)
    }

    override fun onBindViewHolderSub(holder: RvViewHolder<FragmentAccountEditTextBinding>, position: Int) {
        val binding = holder.binding
        val itemCache = TItemCache.getItem(itemValue.itemId)
        itemCache?.let {
            // The type token lets Gson parse the cached JSON data into ItemText, whose input type
            // enum decides the field's keyboard type.
            val type: Type = object : TypeToken<ItemText>() {}.type
            val itermSubData = GsonUtils.fromJson<ItemText>(it.data, type)
            etInputView = binding.etItemValue
            binding.etItemHint.hint = it.hint
            binding.etItemValue.inputType = itermSubData!!.inputTypeEnum.inputType
            binding.etItemValue.isEnabled = isEditStatus
            binding.etItemValue.setText(itemValue.data)
            if (isEditStatus) {
                if (itemValue.data.isEmpty()) {
                    val editText = binding.etItemValue
                    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Focus and keyboard are requested 100 ms later, after this bind call has
                    // returned.
                    editText.postDelayed({
                        editText.isFocusable = true
                        editText.isFocusableInTouchMode = true
                        editText.requestFocus(0)
                        //设置光标位置
                        editText.setSelection(editText.length())
                        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED) //以软键盘的形式呈现
                    }, 100)
                }
            }
            binding.tvRemove.visibility = if (isEditStatus) View.VISIBLE else View.GONE
            // delAction receives this holder itself, not the item value.
            binding.tvRemove.setOnClickListener { delAction(this) }
        }
    }

    /**
     * 获取item的数据，并且检查数据有效性
     * @param checkDataValidity Boolean
     */
    override fun getItemValue(checkDataValidity: Boolean): TAccountItem {
        // Trimming makes whitespace-only input count as blank: for example "  " becomes "" and
        // fails the check.
        val value = etInputView.text.toString().trim()
        if (checkDataValidity && value.isBlank()) {
            // The field's hint serves as both the inline error and the exception message, so the
            // failure names the missing field.
            etInputView.error = etInputView.hint
            val editText = etInputView
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            editText.postDelayed({
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus(0)
                //设置光标位置
                editText.setSelection(editText.length())
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED) //以软键盘的形式呈现
            }, 100)
            throw ErrorInfo.PARAM_ERROR.toException(etInputView.hint.toString())
        }

        // The edited text goes into a copy() of itemValue rather than into itemValue itself.
        val value1 = itemValue.copy()
        value1.data = value
        return value1
    }
}
