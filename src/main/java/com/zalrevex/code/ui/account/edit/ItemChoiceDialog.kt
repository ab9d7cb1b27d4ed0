/*
 * Lists TItem choices in a dialog, passes the tapped one to confirmAction, then closes. The items
 * come from TItemCache, which is given the ids of the TAccountItems in lItemValue. Every row
 * receives the permDenied flag, read once from VipPermCache when the dialog is built. While that
 * flag is set, a tip linking to VipFragment is shown, and ItemChoiceHolder disables the type view
 * of each row except the one with a fixed id.
 */
package com.zalrevex.code.ui.account.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrevex.code.R
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.databinding.FragmentItemChoiceDialogBinding
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.code.db.TItem
import com.zalrevex.code.permission.VipPermCache
import com.zalrevex.code.ui.vip.VipFragment
import com.zalrevex.lib.base.adapter.decoration.SpacesItemDecoration
import com.zalrevex.lib.base.adapter.rv.BaseRecyclerViewAdapter
import com.zalrevex.lib.base.adapter.rv.OnItemClickListener
import com.zalrevex.lib.base.ext.dp2Px
import com.zalrevex.lib.base.ext.setHipperLink
import com.zalrevex.lib.dialog.base.BaseDialogFragment

/**
 * 默认TItem选择Dialog
 *
 * @property confirmAction 点击Item的确定回调
 * @property lItemValue 历史数据Item值
 */
class ItemChoiceDialog(private val lItemValue: List<TAccountItem>? = null, val confirmAction: (TItem) -> Unit = {}): BaseDialogFragment<FragmentItemChoiceDialogBinding>() {

    private val mAdapter = BaseRecyclerViewAdapter()

    private val permDenied = VipPermCache.denied("mAccount", "fSelItem")

    init {
        setWidthScale(0.85f)
        isCancelOutside = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created after a rotation or a restored process, it has lost confirmAction: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentItemChoiceDialogBinding {
        return FragmentItemChoiceDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        mBinding.let { binding ->

            binding.itemRvType.adapter = mAdapter
            binding.itemRvType.addItemDecoration(
                SpacesItemDecoration(
                    requireContext().dp2Px(resources.getDimension(R.dimen.divider_size).toInt()) / 6))

            mAdapter.setOnItemClickListener(object: OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // A null holder at that position is ignored: the dialog stays open and
                    // confirmAction is not called.
                    val item = mAdapter.getItem(position) as ItemChoiceHolder?
                    if (item != null) {
                        confirmAction(item.tItem)
                        dismiss()
                    }
                }
            })

            val vis: Int = if (permDenied) View.VISIBLE else View.GONE
            // The tip view is changed only when its visibility must change. The link is set up
            // only when access is denied, because the GONE case needs no handler.
            if (vis != binding.itemTvPermTip.visibility) {
                if (permDenied) {
                    binding.itemTvPermTip.setHipperLink(R.string.vip_denied_tip, R.string.vip_action_by) {
                        VipFragment.idSkip(this)
                        dismiss()
                    }
                }
                binding.itemTvPermTip.visibility = vis
            }

            // A null lItemValue gives an empty set, and repeated itemIds collapse into one entry.
            val setIds = mutableSetOf<String>()
            lItemValue?.forEach {
                setIds.add(it.itemId)
            }
            TItemCache.getAll(setIds).forEach {
                mAdapter.addData(ItemChoiceHolder(it, permDenied))
            }

        }
    }

}
