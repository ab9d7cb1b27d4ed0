/*
 * Lists item statistics in a paged list and routes user actions to editors. A row tap opens the
 * text or checkbox editor for that item, passing its count; tapping the count opens the account
 * screen for the item; adding first asks for a type through ItemTypeDialog. A search condition is
 * stored by showQueryDialog and then read by queryItemData when it queries the view model.
 */
package com.zalrevex.code.ui.item

import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentItemItemBinding
import com.zalrevex.code.db.ItemType
import com.zalrevex.code.db.TItemStatistics
import com.zalrevex.code.ui.account.AccountFragment
import com.zalrevex.code.ui.base.ContainerBaseFragment
import com.zalrevex.code.ui.base.QueryDialog
import com.zalrevex.code.ui.item.edit.chk.ItemEditChkFragment
import com.zalrevex.code.ui.item.edit.text.ItemEditTextFragment

class ItemFragment : ContainerBaseFragment<ItemViewModel, TItemStatistics, FragmentItemItemBinding>() {
    /**
     * Scoped to the parent fragment, so this list shares one ItemViewModel with it;
     * requireParentFragment throws if this fragment is not nested in another.
     */
    override fun getViewModel() = ViewModelProvider(requireParentFragment()).get(ItemViewModel::class.java)

    override fun getPageListAdapter() = ItemPagedListAdapter()

    // 根据这个名字判断是否有权限对Item进行操作
    override fun getPermModuleName() = "mItem"


    override fun onViewCreated() {
        (mAdapter as ItemPagedListAdapter).setCountClick {
            AccountFragment.itemSkip(this, it)
        }
    }


    override fun onItemClickAction(itemData: TItemStatistics) {
        // Types other than Text and CheckBox open nothing.
        when (itemData.item.type) {
            ItemType.Text.id -> ItemEditTextFragment.skip(this, R.string.item_update, itemData.item, itemData.count)
            ItemType.CheckBox.id -> ItemEditChkFragment.skip(this, R.string.item_update, itemData.item, itemData.count)

        }
    }

    override fun queryItemData() {
        mViewModel.launch { observeQuery(mViewModel.query(queryCondition)) {
            // The query console shows only for a non-null, non-blank condition.
            toggleQueryConsoleUI(!queryCondition.isNullOrBlank())
            mAdapter.submitList(it)
        } }
    }

    override fun doAddAction() {
        ItemTypeDialog {
            when (it) {
                ItemType.Text -> ItemEditTextFragment.skip(this, R.string.item_add)
                ItemType.CheckBox -> ItemEditChkFragment.skip(this, R.string.item_add)
                else -> {}
            }
        }.show(requireActivity().supportFragmentManager)
    }

    override fun showQueryDialog(confirmAction: () -> Unit) {
        QueryDialog(R.string.tag_query_hint) {
            queryCondition = it
            confirmAction()
        }.show(requireActivity().supportFragmentManager)
    }

    override fun getLabel() = R.string.item_label
}
