/*
 * Base edit screen for items that carry a type-specific payload D next to the TItem row. When the
 * view is created, it seeds the view model with the subclass's count of related records and with
 * two independent copies of its payload. Delete is offered only while nothing refers to the item.
 */
package com.zalrevex.code.ui.item.edit

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.zalrevex.code.R
import com.zalrevex.code.db.Copyable
import com.zalrevex.code.db.TItem
import com.zalrevex.code.ui.base.EditBaseFragment

abstract class ItemEditBaseFragment<D : Copyable<D>, VM : ItemEditBaseViewModel<D>, DB : ViewDataBinding> : EditBaseFragment<TItem, VM, DB>() {
    override fun getPermModuleName() = "mItem"
    override fun getFragmentName() = R.string.item_label

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCount()
        initLvItemBean()
    }

    private fun initCount() {
        mViewModel.lvCount.value = getCount()
    }

    private fun initLvItemBean() {
        // Separate copies let edits to lvItemData leave lvInitItemData as the baseline for change
        // detection and restore. When this returns null, the view model keeps its default
        // instances.
        getItemDataBean()?.let {
            mViewModel.lvInitItemData.value = it.copyBean()
            mViewModel.lvItemData.value = it.copyBean()
        }
    }

    /**
     * Delete shows only if the bean allows it, edit mode is off, and the count (null read as 0) is
     * at most 0. A count of 3, for example, hides delete.
     */
    override fun showDelMenuItem(isEditModel: Boolean) = mViewModel.lvBean.value?.canDel == true
            && !isEditModel
            && mViewModel.lvCount.value ?: 0 <= 0

    /**
     * 获取类型关联的数据个数
     */
    abstract fun getCount(): Int

    /**
     * 获取类型数据
     */
    abstract fun getItemDataBean(): D?
}
