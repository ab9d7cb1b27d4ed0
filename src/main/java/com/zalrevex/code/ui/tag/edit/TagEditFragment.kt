/*
 * Tag editor screen built on EditBaseFragment. The companion's skip helpers navigate here with a
 * title string and an optional TTag in the arguments. initArgs reads them back, and getDataBean
 * and getLabTitle hand them to the base class. saveFail maps validation failures from
 * TagEditViewModel to the matching input field, showing the error and refocusing that field with
 * the keyboard; any other code goes to a toast.
 */
package com.zalrevex.code.ui.tag.edit

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrevex.code.R
import com.zalrevex.code.db.TTag
import com.zalrevex.code.databinding.FragmentTagEditBinding
import com.zalrevex.code.ui.base.EditBaseFragment
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.MVVMConfig

class TagEditFragment : EditBaseFragment<TTag, TagEditViewModel, FragmentTagEditBinding>() {

    override fun createMVVMConfig(): MVVMConfig<TagEditViewModel, FragmentTagEditBinding> {
        return MVVMConfig(
            R.layout.fragment_tag_edit,
            35,
            ViewModelProvider(this).get(TagEditViewModel::class.java)
        )
    }

    /**
     * Lateinit, so initArgs must run before getDataBean or getLabTitle, otherwise reading args
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var args: TagEditFragmentArgs

    override fun initArgs() {
        args = TagEditFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Null when navigation passed no tag, which is always the case for accountEditSkip.
     */
    override fun getDataBean(): TTag? {
        return args.tagValue
    }

    override fun getLabTitle(): String {
        return args.labTitle
    }

    override fun initEditView(): List<View> {
        return listOf(mDataBinding.tagEtName, mDataBinding.tagEtBz)
    }

    /**
     * errorCode doubles as a string resource id. The two ids posted by
     * TagEditViewModel.checkDataValidity pick a field: a blank name gives R.string.tag_name, so
     * the name field shows that text as its error.
     */
    override fun saveFail(errorCode: Int, errorMsg: String) {
        when (errorCode) {
            R.string.tag_name -> {
                mDataBinding.tagEtName.error = getString(errorCode)
                mDataBinding.tagEtName.showSoftInputDelayed()
            }
            R.string.tag_bz -> {
                mDataBinding.tagEtBz.error = getString(errorCode)
                mDataBinding.tagEtBz.showSoftInputDelayed()
            }
            else -> toastError(errorCode, errorMsg)
        }
    }

    /**延迟获取焦点，光标移到末尾并弹出软键盘*/
    private fun EditText.showSoftInputDelayed() {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The work is posted to the view's queue and runs 100 ms later. Focusability is forced on
        // before requestFocus, and the cursor moves to the end of the text before the keyboard is
        // requested.
        postDelayed({
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus(0)
            setSelection(text.length)
            manager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }, 100L)
    }

    override fun showDelMenuItem(isEditModel: Boolean): Boolean {
        // Delete is offered only outside edit mode, and only when the loaded bean exists with
        // canDel true; a null bean gives false.
        return if (!isEditModel) mViewModel.lvBean.value?.canDel ?: false else false
    }

    override fun getPermModuleName(): String = "mTag"

    override fun getDelAskTip(): CharSequence {
        return formatStr(R.string.tag_del_ask, R.string.tip_del_ask_one)
    }

    override fun getFragmentName(): Int {
        return R.string.tag_label
    }


    companion object {

        /**
         * Always opens with no tag and the tag_add title.
         */
        fun accountEditSkip(fragment: Fragment) {
            skip(fragment, R.id.action_accountEditFragment_to_tagEditFragment, R.string.tag_add)
        }

        fun tagSkip(fragment: Fragment, labelTitle: Int, itemBean: TTag? = null) {
            skip(fragment, R.id.action_tagFragment_to_tagEditFragment, labelTitle, itemBean)
        }

        /**
         * The title is resolved from its resource id here, so the argument carries a plain string;
         * itemBean defaults to null.
         */
        private fun skip(fragment: Fragment, actionId: Int, labelTitle: Int, itemBean: TTag? = null) {
            fragment.findNavController().navigate(
                actionId, TagEditFragmentArgs.Builder()
                    .setLabTitle(fragment.getString(labelTitle))
                    .setTagValue(itemBean)
                    .build().toBundle()
            )
        }
    }

}
