/*
 * Shows the paged account list, filtered by a free-text key, selected tags, account items and one
 * item, and copies field values to the clipboard, optionally behind verification. Navigation
 * arguments seed the tag and item filters on view creation, and the query dialog sets the key,
 * tags and account items. queryItemData passes all four filters to the view model, sorts each
 * account's items and submits the list to the adapter. The view model is taken from the parent
 * fragment, so both share it. With verification on, a copy runs copyClickAction, then a VerifyLock
 * event, then a CopyAccountInfo event, then copyAction.
 */
package com.zalrevex.code.ui.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentAccountItemBinding
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.code.db.TAccountRelation
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TTag
import com.zalrevex.code.ui.account.edit.AccountEditFragment
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.base.ContainerBaseFragment
import com.zalrevex.code.ui.main.MainActivity
import com.zalrevex.lib.base.ext.setClipboard
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 账号列表页面
 *
 * @property querySelTag List<TTag>?
 * @property queryTActItem List<TAccountItem>?
 * @property queryTItem TItem?
 */
class AccountFragment : ContainerBaseFragment<AccountViewModel, TAccountRelation, FragmentAccountItemBinding>() {

    internal var querySelTag: List<TTag>? = null
    internal var queryTActItem: List<TAccountItem>? = null
    private var queryTItem: TItem? = null
    /**
     * Set by copyClickAction before any copy; because it is lateinit, calling copyAction before it
     * is set throws.
     */
    private lateinit var copyValue: String

    override fun getPermModuleName() = "mAccount"

    override fun getViewModel() = ViewModelProvider(requireParentFragment()).get(AccountViewModel::class.java)
    override fun getPageListAdapter() = AccountPagedListAdapter(::copyClickAction)

    /**
     * Stores the value first because the copy may happen later, when CopyAccountInfo arrives after
     * verification; without verifyFlag it copies at once.
     */
    internal fun copyClickAction(value: String) {
        copyValue = value
        if (mViewModel.verifyFlag) LiveEventBus.get(AppLiveEvent.VerifyLock::class.java)
            .post(AppLiveEvent.VerifyLock(AppLiveEvent.CopyAccountInfo))
        else copyAction()
    }

    override fun onViewCreated() {
        initArgs()
        initListener()
    }

    private fun initArgs() {
        AccountFragmentArgs.fromBundle(requireArguments()).apply {
            // A tag from navigation becomes a one-element list to match the dialog's multi-tag
            // filter; a null tag stays null.
            querySelTag = queryTag?.let {
                listOf(it)
            }
            queryTItem = queryItem
        }
    }

    private fun initListener() {
        LiveEventBus.get(AppLiveEvent.CopyAccountInfo::class.java).observe(this, Observer { copyAction() })
    }

    private fun copyAction() = requireContext().setClipboard(copyValue)

    override fun onItemClickAction(itemData: TAccountRelation) {
        AccountEditFragment.skip(this@AccountFragment, R.string.account_update, itemData)
    }

    // 查询 条目list 信息
    override fun queryItemData() {
        mViewModel.launch {
            observeQuery(mViewModel.query(queryCondition, querySelTag, queryTActItem, queryTItem)) {
                toggleQueryConsoleUI(queryConsoleUIVisibleFlag())
                for (account in it) {
                    // False sorts before true, so items with this id go last and the rest follow
                    // ascending updateTime; e.g. others at times 5 and 3 plus this id give 3, 5,
                    // then this id.
                    account.items = account.items?.sortedWith(compareBy<TAccountItem> { it.id == "9d31537f-fc4b-4c29-aedd-737d1783eacb" }.thenBy { it.updateTime })
                }
                mAdapter.submitList(it)
            }
        }
    }

    // 有任一查询条件时显示查询控制栏
    internal fun queryConsoleUIVisibleFlag() =
            !queryCondition.isNullOrBlank() || !querySelTag.isNullOrEmpty() || !queryTActItem.isNullOrEmpty() || queryTItem != null

    /**
     * Runs the base reset first, then clears the three filters added here, so
     * queryConsoleUIVisibleFlag can become false.
     */
    override fun resetQueryParam() {
        super.resetQueryParam()
        querySelTag = null
        queryTActItem = null
        queryTItem = null
    }

    override fun doAddAction() = AccountEditFragment.skip(this, R.string.account_add)

    override fun showQueryDialog(confirmAction: () -> Unit) {
        // Tags are loaded in the coroutine before the dialog opens; confirming sets the key, tags
        // and account items but leaves queryTItem unchanged.
        mViewModel.launch {
            AccountQueryDialog(lTag = mViewModel.getTagData()) { key, tags, acts ->
                queryCondition = key
                querySelTag = tags
                queryTActItem = acts
                confirmAction()
            }.show(requireActivity().supportFragmentManager)
        }
    }

    /**
     * Called when the user presses the back key; exits through MainActivity.onExitAction.
     */
    override fun popBackStack() {
        (requireActivity() as MainActivity).onExitAction()
    }

    companion object {
        fun tagSkip(fragment: Fragment, tagBean: TTag) = skip(fragment, R.id.action_tagFragment_to_nav_account, tagBean)

        fun itemSkip(fragment: Fragment, itemBean: TItem) = skip(fragment, R.id.action_itemFragment_to_nav_account, itemBean = itemBean)

        /**
         * Only the bean passed in is set in the arguments; the other stays null.
         */
        private fun skip(fragment: Fragment, actionId: Int, tagBean: TTag? = null, itemBean: TItem? = null) =
                fragment.findNavController().navigate(actionId, AccountFragmentArgs.Builder().setQueryTag(tagBean).setQueryItem(itemBean).build().toBundle())
    }

    override fun getLabel() = R.string.menu_account
}
