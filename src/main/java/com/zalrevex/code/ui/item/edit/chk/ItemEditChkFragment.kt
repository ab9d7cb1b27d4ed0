/*
 * Edits a checkbox-type item reached through navigation, whose arguments carry a title, an
 * optional existing TItem and a count. initArgs must run before the getters that read args. An
 * existing item's JSON data is parsed into ItemCheckBox to fill the form. Save failures arrive as
 * string resource ids, which pick the field that shows the error and takes focus; any unknown id
 * falls back to a toast.
 */
package com.zalrevex.code.ui.item.edit.chk

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentItemEditChkBinding
import com.zalrevex.code.db.ItemCheckBox
import com.zalrevex.code.db.TItem
import com.zalrevex.code.ui.item.edit.ItemEditBaseFragment
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.base.util.GsonUtils

class ItemEditChkFragment :
    ItemEditBaseFragment<ItemCheckBox, ItemEditChkViewModel, FragmentItemEditChkBinding>() {
    companion object {

        /**
         * Resolves labelTitle from a string resource to text before storing it in the arguments;
         * itemData defaults to null and count to 0.
         */
        fun skip(fragment: Fragment, labelTitle: Int, itemData: TItem? = null, count: Int = 0) {
            fragment.findNavController()
                .navigate(
                    R.id.action_itemFragment_to_itemEditChkFragment,
                    ItemEditChkFragmentArgs.Builder().setLabTitle(fragment.getString(labelTitle))
                        .setItemData(itemData).setCount(count).build().toBundle()
                )
        }
    }


    /**
     * Reading getCount, getDataBean or getLabTitle before initArgs has assigned this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args:ItemEditChkFragmentArgs
    override fun getCount(): Int = args.count

    override fun initArgs() {
        args=ItemEditChkFragmentArgs.fromBundle(requireArguments())
    }
    override fun getDataBean(): TItem? = args.itemData

    override
    fun createMVVMConfig(): MVVMConfig<ItemEditChkViewModel, FragmentItemEditChkBinding> {
        return MVVMConfig(R.layout.fragment_item_edit_chk,
            35,
            ViewModelProvider(this).get(ItemEditChkViewModel::class.java)
        )
    }


    /**
     * Returns null when no TItem was passed; otherwise parses its data JSON, and the anonymous
     * TypeToken supplies the target type to Gson.
     */
    override fun getItemDataBean(): ItemCheckBox? {
        getDataBean()?.let { bean->
            return GsonUtils.fromJson(
                bean.data,
                object: TypeToken<ItemCheckBox>(){}.type
            )
        }
        return null
    }

    override fun getLabTitle(): String = args.labTitle


    override fun initEditView(): List<View> {
        return mDataBinding.run { listOf(
            itemEditName,
            itemEditHint,
            itemEditChkChecked,
            itemEditChkUnChecked,
            itemEditBz,
        ) }
    }

    /**
     * The error id both chooses the field and becomes its message, e.g. R.string.item_chk_checked
     * marks itemEditChkChecked; any other id goes to toastError with errorMsg.
     */
    override fun saveFail(@StringRes errorCode: Int, errorMsg: String) {
        when (errorCode) {
            R.string.item_name ->  mDataBinding.itemEditName.showError(
                errorCode
            )
            R.string.item_hint ->  mDataBinding.itemEditHint.showError(
                errorCode
            )
            R.string.item_bz ->    mDataBinding.itemEditBz.showError(
                errorCode
            )
            R.string.item_chk_checked ->    mDataBinding.itemEditChkChecked.showError(
                errorCode
            )
            R.string.item_chk_unchecked ->    mDataBinding.itemEditChkUnChecked.showError(
                errorCode
            )
            else -> toastError(errorCode, errorMsg)
        }
    }

    /**
     * Shows the error on the field, then focuses it, moves the cursor to the end
     * and opens the soft keyboard after a short delay.
     */
    private fun EditText.showError(@StringRes errorCode: Int) {
        error = getString(errorCode)
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Posted on the view's queue, so focusing runs after this call returns rather than inside
        // it.
        postDelayed({
            // requestFocus does nothing on a view that is not focusable, so both flags are set
            // first.
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(View.FOCUS_BACKWARD)
            // Places the cursor after the last character, e.g. index 3 for "abc".
            setSelection(text.length)
            manager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }, 100L)
    }
}
