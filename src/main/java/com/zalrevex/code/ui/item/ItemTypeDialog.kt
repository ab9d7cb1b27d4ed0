/*
 * Lets the user pick an item type: a dialog at 0.8 of the width lists one row per ItemType value,
 * and a row click hands that type to confirmAction and then closes. A dialog restored from saved
 * state closes at once in onCreate.
 */
package com.zalrevex.code.ui.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentItemTypeDialogBinding
import com.zalrevex.code.db.ItemType
import com.zalrevex.lib.base.adapter.decoration.SpacesItemDecoration
import com.zalrevex.lib.base.adapter.rv.BaseRecyclerViewAdapter
import com.zalrevex.lib.base.adapter.rv.OnItemClickListener
import com.zalrevex.lib.base.ext.dp2Px
import com.zalrevex.lib.dialog.base.BaseDialogFragment

/**
 *  选择 Item 的类型
 */
class ItemTypeDialog(val confirmAction: (ItemType) -> Unit = {}) : BaseDialogFragment<FragmentItemTypeDialogBinding>() {
    private val mAdapter = BaseRecyclerViewAdapter()

    init {
        setWidthScale(0.8f)
        setCancelOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or a restored process, it has lost confirmAction: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentItemTypeDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated() {
        mBinding.itemRvType.adapter = mAdapter
        // Spacing is the pixel result of dp2Px divided by 6 with integer division, so 13 becomes 2
        // and anything under 6 becomes 0.
        mBinding.itemRvType.addItemDecoration(SpacesItemDecoration(dp2Px(requireContext(), resources.getDimension(R.dimen.divider_size).toInt()) / 6))
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The null check skips clicks on positions that hold no item, so confirmAction
                // never sees null.
                val data = mAdapter.getItem(position) as ItemTypeHolder?
                if (data != null) {
                    confirmAction(data.itemTypeBean)
                    dismiss()
                }
            }
        })
        // Rows are added in enum declaration order.
        for (it in ItemType.values()) mAdapter.addData(ItemTypeHolder(it))
    }
}
