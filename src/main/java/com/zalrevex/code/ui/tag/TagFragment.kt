/*
 * Shows the tag list inside a container screen and gets its view model from the parent fragment,
 * so fragments sharing that parent share the same instance. Tapping a row opens the tag editor for
 * update, and the add action opens it empty. Tapping a row's count opens the account screen with
 * that tag. The query dialog stores the typed text in queryCondition, then the confirm action
 * runs. queryItemData reads that condition, observes the paged result and submits it to the
 * adapter.
 */
package com.zalrevex.code.ui.tag

import androidx.lifecycle.ViewModelProvider

import com.zalrevex.code.R
import com.zalrevex.code.db.TTagStatistics
import com.zalrevex.code.databinding.FragmentTagItemBinding
import com.zalrevex.code.ui.account.AccountFragment
import com.zalrevex.code.ui.base.BasePagedListAdapter
import com.zalrevex.code.ui.base.ContainerBaseFragment
import com.zalrevex.code.ui.base.QueryDialog
import com.zalrevex.code.ui.tag.edit.TagEditFragment

class TagFragment : ContainerBaseFragment<TagViewModel, TTagStatistics, FragmentTagItemBinding>() {

    override fun getViewModel(): TagViewModel {
        return ViewModelProvider(requireParentFragment()).get(TagViewModel::class.java)
    }

    override fun getPageListAdapter(): BasePagedListAdapter<TTagStatistics, FragmentTagItemBinding> {
        return TagPagedListAdapter()
    }

    override fun getPermModuleName(): String {
        return "mTag"
    }

    override fun getLabel(): Int {
        return R.string.tag_label
    }
    override fun onItemClickAction(itemData: TTagStatistics) {
        TagEditFragment.tagSkip(this, R.string.tag_update, itemData.tag)
    }

    override fun onViewCreated() {
        (mAdapter as TagPagedListAdapter).setCountClick {
            AccountFragment.tagSkip(this@TagFragment, it)
        }
    }

    override fun queryItemData() {
        mViewModel.launch {
            val data = mViewModel.query(queryCondition)
            observeQuery(data) {
                // The query console shows only for a non-null, non-blank condition, so a condition
                // of only spaces hides it.
                toggleQueryConsoleUI(!queryCondition.isNullOrBlank())
                mAdapter.submitList(it)
            }
        }
    }

    override fun doAddAction() {
        TagEditFragment.tagSkip(this, R.string.tag_add)
    }
    override fun showQueryDialog(confirmAction: () -> Unit) {
        QueryDialog(R.string.tag_query_hint) {
            // The condition is stored before confirmAction runs, so a query triggered from there
            // uses the new text.
            queryCondition = it
            confirmAction()
        }.show(requireActivity().supportFragmentManager)
    }
}
