/*
 * Edits a text-type item. The companion `skip` method packs a title, an optional stored item and a
 * count into navigation arguments, and `initArgs` unpacks them for the base-class getters. The
 * item's JSON `data` is parsed into an `ItemText`. The view model's `lvEditInputType` sets the
 * preview field's input type and whether the max-lines field is enabled; `changeInputType`
 * re-posts it after `initView` and after each edit-mode change. `saveFail` sends each validation
 * error id to its field, or to a toast for any other id.
 */
package com.zalrevex.code.ui.item.edit.text

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentItemEditTextBinding
import com.zalrevex.code.db.ItemText
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TextTypeEnum
import com.zalrevex.code.ui.item.edit.ItemEditBaseFragment
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.base.util.GsonUtils

class ItemEditTextFragment : ItemEditBaseFragment<ItemText, ItemEditTextViewModel, FragmentItemEditTextBinding>() {

    companion object {
        /**
         * The title resource is turned into a string here, so the target screen receives text
         * rather than an id; `itemData` defaults to null and `count` defaults to 0.
         */
        fun skip(fragment: Fragment, labelTitle: Int, itemData: TItem? = null, count: Int = 0) {
            val args = ItemEditTextFragmentArgs.Builder()
                .setLabTitle(fragment.getString(labelTitle))
                .setItemData(itemData)
                .setCount(count)
                .build()
            fragment.findNavController().navigate(R.id.action_itemFragment_to_itemEditTextFragment, args.toBundle())
        }
    }

    /**
     * Set only by `initArgs`; the getters below throw if they are read before that has run.
     */
    private lateinit var args: ItemEditTextFragmentArgs

    override fun initArgs() {
        args = ItemEditTextFragmentArgs.fromBundle(requireArguments())
    }

    override fun getLabTitle(): String = args.labTitle

    override fun getDataBean(): TItem? = args.itemData

    override fun getCount(): Int = args.count

    override fun createMVVMConfig(): MVVMConfig<ItemEditTextViewModel, FragmentItemEditTextBinding> {
        return MVVMConfig(
            R.layout.fragment_item_edit_text,
            // data binding variable id of the view model
            35,
            ViewModelProvider(this).get(ItemEditTextViewModel::class.java)
        )
    }

    /**
     * Returns null when no item was passed; otherwise it Gson-parses the item's `data` string,
     * with the anonymous `TypeToken` subclass carrying the `ItemText` type.
     */
    override fun getItemDataBean(): ItemText? {
        var itemData: ItemText? = null
        args.itemData?.let { itemDbBean ->
            val type = object : TypeToken<ItemText>() {}.type
            itemData = GsonUtils.fromJson<ItemText>(itemDbBean.data, type)
        }
        return itemData
    }

    override fun initView() {
        super.initView()
        mViewModel.changeInputType()
    }

    override fun initEditView(): List<View> {
        return listOf(
            mDataBinding.itemEditName,
            mDataBinding.itemEditHint,
            mDataBinding.rgType,
            mDataBinding.itemEditBz,
        )
    }

    override fun initLiveData() {
        super.initLiveData()
        // Tied to `viewLifecycleOwner`, so updates stop once the fragment's view is destroyed.
        mViewModel.lvEditInputType.observe(viewLifecycleOwner) {
            mDataBinding.etPreview.inputType = it.inputType
            mDataBinding.itemTextMaxLines.apply {
                // Phone, Email and Url always disable the max-lines field; any other type enables
                // it only while adding or editing.
                isEnabled = when (it) {
                    TextTypeEnum.Phone,
                    TextTypeEnum.Email,
                    TextTypeEnum.Url -> {
                        false
                    }
                    else -> {
                        isAddAction() || isEditStatus()
                    }
                }
                setText(it.maxLines)
            }
        }
    }

    override fun updateViewEnableStatus(isEditModel: Boolean) {
        super.updateViewEnableStatus(isEditModel)
        // Re-posts the current input type so the observer recomputes the max-lines enablement
        // under the new edit mode.
        mViewModel.changeInputType()
    }

    override fun saveFail(errorCode: Int, errorMsg: String) {
        // The error codes are string resource ids, and each matched id also supplies the error
        // text shown on its field.
        when (errorCode) {
            R.string.item_name -> {
                mDataBinding.itemEditName.apply {
                    error = getString(errorCode)
                    showSoftInput(this)
                }
            }
            R.string.item_hint -> {
                mDataBinding.itemEditHint.apply {
                    error = getString(errorCode)
                    showSoftInput(this)
                }
            }
            R.string.item_bz -> {
                mDataBinding.itemEditBz.apply {
                    error = getString(errorCode)
                    showSoftInput(this)
                }
            }
            R.string.item_text_max_lines -> {
                mDataBinding.itemTextMaxLines.apply {
                    error = getString(errorCode)
                    showSoftInput(this)
                }
            }
            else -> {
                toastError(errorCode, errorMsg)
            }
        }

    }

    // Focuses the field, moves the cursor to the end and opens the keyboard shortly after
    private fun showSoftInput(editText: EditText) {
        val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.postDelayed({
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus(0)
            // Puts the cursor after the existing text, so an entry of length 5 gets cursor
            // position 5.
            editText.setSelection(editText.text.length)
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }, 100L)
    }
}
