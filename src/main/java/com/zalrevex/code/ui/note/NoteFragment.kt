/*
 * Lists notes in a paged list that can be searched, and hands clicks, add requests and back
 * navigation to the note editor or the main activity. Pinning notes to the top follows a loop: the
 * adapter's stick listener sets the FAB's selected state, and a FAB click calls updateStickStatus
 * with that state and the selected item. The lvStick observer then shows the success or failure of
 * that call. onViewCreated shows the FAB and then wires the listeners and observers.
 */
package com.zalrevex.code.ui.note

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList

import com.zalrevex.code.db.TNote
import com.zalrevex.code.databinding.FragmentNoteItemBinding
import com.zalrevex.code.ui.base.BasePagedListAdapter
import com.zalrevex.code.ui.base.ContainerBaseFragment
import com.zalrevex.code.ui.base.QueryDialog
import com.zalrevex.code.ui.main.MainActivity
import com.zalrevex.code.ui.note.edit.NoteEditFragment
import com.zalrevex.lib.base.mvvm.LiveDataValue

/**
 * 描述：笔记
 */
class NoteFragment : ContainerBaseFragment<NoteViewModel, TNote, FragmentNoteItemBinding>() {

    /**
     * The view model is scoped to the parent fragment, so other children of that parent share the
     * same NoteViewModel instance.
     */
    override fun getViewModel(): NoteViewModel = ViewModelProvider(requireParentFragment()).get(NoteViewModel::class.java)
    override fun getPageListAdapter(): BasePagedListAdapter<TNote, FragmentNoteItemBinding> {
        return NotePagedListAdapter()
    }

    override fun onViewCreated() {
        mDataBinding.actDel.fabTop.visibility = View.VISIBLE
        initListener()
        initLiveData()
    }

    private fun initListener() {
        (mAdapter as NotePagedListAdapter).setStickChangeListener { isStick ->
            mDataBinding.actDel.fabTop.isSelected = isStick
        }

        // The click runs only after the permission check for "fStick" in this module passes. The
        // FAB's selected state tells the view model whether the selection is currently pinned.
        mDataBinding.actDel.fabTop.setOnClickListener { view ->
            checkPermission(getPermModuleName(), "fStick") { mViewModel.updateStickStatus(view.isSelected, mAdapter.selItem) }
        }
    }

    override fun getPermModuleName(): String = "mNote"

    private fun initLiveData() =
        mViewModel.apply {
            lvStick.observe(viewLifecycleOwner) {
                if (it is LiveDataValue.Success) {
                    toastInfo(com.zalrevex.code.R.string.tip_success, it.data)
                    handleDelConsoleViewStatus(false)
                } else if (it is LiveDataValue.Failure) {
                    stickFailAction(it.errorCode, it.errorMsg)
                }
            }
        }

    /**
     * Only the tip_fail code shows the server's errorMsg. Any other errorCode is passed as the
     * format argument of note_stick_error_empty.
     */
    private fun stickFailAction(errorCode: Int, errorMsg: String) {
        if (errorCode == com.zalrevex.code.R.string.tip_fail) {
            toastError(errorCode, errorMsg)
        } else {
            toastError(com.zalrevex.code.R.string.note_stick_error_empty, errorCode)
        }
    }

    override fun onItemClickAction(itemData: TNote) {
        NoteEditFragment.skip(this, com.zalrevex.code.R.string.note_update, itemData)
    }

    override fun queryItemData() {
        mViewModel.launch {
            observeQuery(mViewModel.query(queryCondition)) { list: PagedList<TNote> ->
                toggleQueryConsoleUI(!queryCondition.isNullOrBlank())
                mAdapter.submitList(list)
            }
        }
    }

    override fun doAddAction() {
        NoteEditFragment.skip(this, com.zalrevex.code.R.string.note_add)
    }

    override fun showQueryDialog(confirmAction: () -> Unit) {
        QueryDialog(com.zalrevex.code.R.string.note_query_hint) { condition: String ->
            queryCondition = condition
            confirmAction()
        }.show(requireActivity().supportFragmentManager)
    }

    /**
     * Going back leaves through the main activity's exit handling rather than popping this
     * fragment.
     */
    override fun popBackStack() {
        (requireActivity() as MainActivity).onExitAction()
    }

    override fun getLabel(): Int = com.zalrevex.code.R.string.menu_note
}
