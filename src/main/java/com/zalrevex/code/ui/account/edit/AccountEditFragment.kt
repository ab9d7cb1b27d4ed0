/*
 * Edits one account record: its name, user id and password fields, its chosen tags, and a list of
 * typed item rows shown in a RecyclerView. Navigation args supply the record and the title, and
 * lazyInit asks the view model for tags, which fill the tag view when they arrive. Item rows are
 * rebuilt from the record's items through TItemCache and addItemData. updateViewData copies the
 * selected tags and the item values from mAdapter back into the record in lvBean. saveFail maps a
 * failed save to the matching field or to a toast.
 */
package com.zalrevex.code.ui.account.edit

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrevex.code.R
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.databinding.FragmentAccountEditBinding
import com.zalrevex.code.db.ItemType
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.code.db.TAccountRelation
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TTag
import com.zalrevex.code.ui.base.EditBaseFragment
import com.zalrevex.code.ui.tag.edit.TagEditFragment
import com.zalrevex.lib.base.CoreException
import com.zalrevex.lib.base.adapter.rv.BaseItem
import com.zalrevex.lib.base.adapter.rv.BaseRecyclerViewAdapter
import com.zalrevex.lib.base.ext.toggleSofterInputState
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.mvvm.MVVMConfig

/**
 * 账号编辑
 */
class AccountEditFragment : EditBaseFragment<TAccountRelation, AccountEditViewModel, FragmentAccountEditBinding>() {

    private lateinit var args: AccountEditFragmentArgs
    /**
     * Holds the item row holders; getAddItems reads the saved items only from here, so a row
     * removed from the adapter is also dropped from the record.
     */
    private val mAdapter = BaseRecyclerViewAdapter()

    override fun createMVVMConfig(): MVVMConfig<AccountEditViewModel, FragmentAccountEditBinding> =
        MVVMConfig(
            R.layout.fragment_account_edit,
            // data binding variable id
            35,
            ViewModelProvider(this).get(AccountEditViewModel::class.java)
        )

    override fun initArgs() {
        // getDataBean and getLabTitle read args, so this must run before either of them, or the
        // lateinit access throws.
        args = AccountEditFragmentArgs.fromBundle(requireArguments())
    }

    override fun getDataBean(): TAccountRelation? = args.accountTag
    override fun getLabTitle(): String = args.labTitle

    override fun initEditView(): List<View> {
        mDataBinding.accountRvItem.adapter = mAdapter
        // Each stored item is looked up by itemId in TItemCache; an id missing from the cache is
        // skipped, and that row is not shown.
        mViewModel.lvBean.value?.items?.let { items ->
            mAdapter.clear(true)
            items.forEach { item ->
                TItemCache.getItem(item.itemId)?.let { addItemData(it) { item } }
            }
        }
        // These views are handed back to EditBaseFragment as the editable parts of the screen.
        return listOf(
            mDataBinding.accountName,
            mDataBinding.accountId,
            mDataBinding.accountPwd,
            mDataBinding.accountTag,
            mDataBinding.accountLlEditTag,
            mDataBinding.accountLlEditItem
        )
    }

    override fun initListener() {
        super.initListener()
        mDataBinding.accountTvCreateTag.setOnClickListener {
            // The tag screen opens only through the callback given to checkPermission for module
            // "mAccount" and function "fAddTag".
            checkPermission("mAccount", "fAddTag") { TagEditFragment.accountEditSkip(this) }
        }
        mDataBinding.accountTvEditTag.setOnClickListener {
            // The soft keyboard is hidden before leaving for the tag screen.
            mDataBinding.root.toggleSofterInputState(false)
            findNavController().navigate(R.id.action_accountEditFragment_to_tagFragment)
        }
        //添加item模块
        mDataBinding.accountTvCreateItem.setOnClickListener {
            // The dialog gets the current items without validation, getAddItems(false); a chosen
            // type adds a new TAccountItem that has only itemId set.
            ItemChoiceDialog(getAddItems(false)) { type ->
                val initItem = { TAccountItem(itemId = type.id) }
                addItemData(type, initItem)
            }.show(requireActivity().supportFragmentManager)
        }
        mDataBinding.accountTvEditItem.setOnClickListener {
            findNavController().navigate(R.id.action_accountEditFragment_to_itemFragment)
        }
    }

    /**
     * Picks the holder from itemType.type: Text gives ItemTextHolder, CheckBox gives
     * ItemChkHolder, and any other type gives null, so nothing is added and itemValue is never
     * called.
     */
    fun addItemData(itemType: TItem, itemValue: () -> TAccountItem) {
        (when (itemType.type) {
            ItemType.Text.id -> ItemTextHolder(
                itemValue(),
                isEditStatus(), delAction = { itemHolder ->
                    delItemHolder(itemHolder)
                })
            ItemType.CheckBox.id -> ItemChkHolder(
                itemValue(),
                isEditStatus(), delAction = { itemHolder ->
                    delItemHolder(itemHolder)
                })
            else -> null
        })?.let { mAdapter.addData(it) }
    }

    private fun delItemHolder(itemHolder: BaseItem<*>) {
        // Focus is cleared in the list before its row holder is removed from the adapter.
        mDataBinding.accountRvItem.clearFocus()
        mAdapter.remove(itemHolder)
    }

    override fun initLiveData() {
        super.initLiveData()
        //标签数据
        mViewModel.lvTagQuery.observe(viewLifecycleOwner) {
            when (it) {
                is LiveDataValue.Success -> {
                    mDataBinding.accountTag.setTags(it.data)
                    // Selection is applied after setTags, so the record's tags are marked on the
                    // newly loaded tag set.
                    setSelTag()
                }
                is LiveDataValue.Failure -> {
                    toastError(getString(it.errorCode))
                    // If the tag query fails, the error is shown and the screen is left.
                    onBackAction()
                }
            }
        }
        //还原后需要重新插入
        mViewModel.lvRestore.observe(viewLifecycleOwner) {
            // After a restore, the rows and the tag selection are rebuilt from the restored
            // record.
            insertItems()
            setSelTag()
        }
    }

    private fun setSelTag() { mDataBinding.accountTag.setSelTags(mViewModel.lvBean.value?.tags) }

    private fun insertItems() {
        mAdapter.clear(true)
        mViewModel.lvBean.value?.items?.let { items ->
            items.forEach { beanItem ->
                TItemCache.getItem(beanItem.itemId)?.let { item -> addItemData(item) { beanItem } }
            }
        }
    }

    override fun saveFail(errorCode: Int, errorMsg: String) {
        when (errorCode) {
            // The error code is a string resource id. Errors on name, user and password mark that
            // field and open the keyboard on it, a tag error only shows a toast, and any other
            // code shows a toast with errorMsg.
            R.string.account_name -> {
                mDataBinding.accountName.error = getString(errorCode)
                mDataBinding.accountName.toggleSofterInputState(true)
            }
            R.string.account_user -> {
                mDataBinding.accountId.error = getString(errorCode)
                mDataBinding.accountId.toggleSofterInputState(true)
            }
            R.string.account_pwd -> {
                mDataBinding.accountPwd.error = getString(errorCode)
                mDataBinding.accountPwd.toggleSofterInputState(true)
            }
            R.string.account_tag -> toastError(errorCode)
            else -> toastError(errorCode, errorMsg)
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        //查询标签
        mViewModel.getTag()
    }

    override fun updateViewEnableStatus(isEditModel: Boolean) {
        super.updateViewEnableStatus(isEditModel)
        // Only holders that implement ItermHolderInterface get the new edit flag, and then every
        // row is redrawn.
        mAdapter.data.forEach {
            if (it is ItermHolderInterface) it.isEditStatus = isEditModel
        }
        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
        // For example, in view mode with 0 items, the line is shown and the item view is hidden.
        mViewModel.lvShowLine.value = isEditModel || mAdapter.data.isEmpty()
        mViewModel.lvShowItemView.value = isEditModel || mAdapter.data.isNotEmpty()
    }

    override fun getFragmentName(): Int = R.string.menu_account
    override fun getPermModuleName(): String = "mAccount"
    override fun onPause() {
        super.onPause()
        // Unvalidated field values are written into the record on pause, so edits are kept while
        // the tag or item screens are open.
        updateViewData(false)
    }

    override fun updateViewData(checkDataValidity: Boolean): Boolean {
        super.updateViewData(checkDataValidity)
        mViewModel.lvBean.value?.let { account ->
            account.tags = mDataBinding.accountTag.getSelectTags<TTag>() ?: emptyList()
        }
        mViewModel.lvBean.value?.let { account ->
            account.items = (getAddItems(checkDataValidity) ?: return false)
        }
        return true
    }

    /**
     * Items are collected in adapter order. The first holder that throws shows a toast and makes
     * the method return null, and the items gathered so far are dropped.
     */
    private fun getAddItems(checkDataValidity: Boolean): List<TAccountItem>? {
        val items = mutableListOf<TAccountItem>()
        mAdapter.data.forEach {
            (it as? ItermHolderInterface)?.let { item ->
                try {
                    items.add(item.getItemValue(checkDataValidity))
                } catch (e: Throwable) {
                    toastError(CoreException.getMsg(e))
                    return null
                }
            }
        }
        return items
    }

    companion object {
        /**
         * Pass itemData as null to create a new account; labelTitle is a string resource resolved
         * into the title argument.
         */
        fun skip(fragment: Fragment, labelTitle: Int, itemData: TAccountRelation? = null) {
            fragment.findNavController().navigate(
                R.id.action_nav_account_to_accountEditFragment,
                AccountEditFragmentArgs.Builder().setAccountTag(itemData).setLabTitle(fragment.getString(labelTitle)).build().toBundle()
            )
        }
    }


}
