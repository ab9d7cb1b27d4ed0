/*
 * Binds paged account rows, each showing the account's fields, tags, a selection checkbox and a
 * nested list of the account's items. A checked eye box shows the decoded password, and a
 * two-second timer then unchecks it. The mTask map holds that timer by account id, so a later
 * uncheck can cancel it. Copy buttons and nested item rows hand text to the copyClick callback the
 * caller supplies.
 */
package com.zalrevex.code.ui.account

import android.os.CountDownTimer
import android.view.View
import android.widget.CheckBox
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zalrevex.code.R
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.databinding.FragmentAccountItemBinding
import com.zalrevex.code.db.TAccountRelation
import com.zalrevex.code.ui.base.BasePagedListAdapter
import com.zalrevex.lib.base.adapter.rv.BaseRecyclerViewAdapter
import com.zalrevex.lib.base.adapter.rv.OnItemClickListener
import com.zalrevex.lib.base.adapter.rv.OnItemLongClickListener
import com.zalrevex.lib.base.adapter.rv.RvViewHolder

class AccountPagedListAdapter(private val copyClick: (String) -> Unit) :
    BasePagedListAdapter<TAccountRelation, FragmentAccountItemBinding>() {
    /**
     * Keyed by account id, not by view holder; an entry is added when the eye box is checked and
     * removed when it is unchecked.
     */
    private val mTask = mutableMapOf<String, CountDownTimer>()
    override fun getItemLayoutID(): Int {
        return R.layout.fragment_account_item
    }

    override fun getSelCheckBox(viewHolder: RvViewHolder<FragmentAccountItemBinding>): CheckBox {
        return viewHolder.binding.chkSel
    }

    override fun onCreateViewHolder(viewHolder: RvViewHolder<FragmentAccountItemBinding>) {
        val binding = viewHolder.binding
        super.onCreateViewHolder(viewHolder)
        // Created once per holder; onBindViewHolder only empties and refills it, so the nested
        // adapter is reused across bindings.
        val rvAdapter = BaseRecyclerViewAdapter()
        rvAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // Clicks in the nested list are forwarded to the row view, so they run whatever
                // click handler the row itself has.
                viewHolder.itemView.performClick()
            }
        })
        rvAdapter.setOnItemLongClickListener(object :OnItemLongClickListener{
            override fun onItemLongClick(view: View, position: Int): Boolean {
                viewHolder.itemView.performLongClick();
                return true
            }
        })
        binding.rvItem.adapter = rvAdapter

        binding.chkEye.setOnCheckedChangeListener { _, isChecked ->
            val position = viewHolder.adapterPosition
            // adapterPosition can fall outside the list, for example while the holder is being
            // removed, so such events are ignored.
            if (position !in 0 until itemCount) return@setOnCheckedChangeListener
            val item = getItem(position)
            // Does nothing if the row has no item or account, for example while the position is a
            // paging placeholder.
            val account = item?.account ?: return@setOnCheckedChangeListener
            val task = mTask[account.id]
            if (!isChecked) {
                task?.cancel()
                mTask.remove(account.id)
                // 隐藏密码，显示
                binding.tvPwdValue.text = account.pwdSymbol
            } else {
                // 显示密码
                binding.tvPwdValue.text = account.pwdDecode
                // 2 秒后自动切回隐藏状态
                val countDownTimer = object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        // Unchecking re-enters this listener's unchecked branch, which cancels and
                        // drops the mTask entry and restores the masked text.
                        binding.chkEye.toggle()
                    }
                }
                countDownTimer.start()
                // Kept so that an early manual uncheck can cancel the timer before it fires.
                mTask[account.id] = countDownTimer
            }
        }
        binding.btnCopyUser.setOnClickListener {
            // Inside run the item is the receiver, so account means the bound item's account.
            getItem(viewHolder.adapterPosition)?.run {
                copyClick(account.user)
            }
        }
        binding.btnCopyPwd.setOnClickListener {
            getItem(viewHolder.adapterPosition)?.run {
                copyClick(account.pwdDecode)
            }
        }
        binding.btnCopyAll.setOnClickListener {
            getItem(viewHolder.adapterPosition)?.run {
                val context = viewHolder.itemView.context
                val tagUser = context.getString(R.string.account_tag_user)
                val tagPwd = context.getString(R.string.account_tag_pwd)
                // Both labels come from string resources and are passed to the item, which builds
                // the combined text.
                val info4Copy = getAccountInfo4Copy(tagUser, tagPwd)
                copyClick(info4Copy)
            }
        }
    }

    override fun onBindViewHolder(holder: RvViewHolder<FragmentAccountItemBinding>, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.binding.item = item
            holder.binding.tvTagView.setTags(item.tags)
            // Holders are reused, so the selection state is set on every bind; the checkbox shows
            // only while isDelModel is true.
            holder.binding.chkSel.isChecked = isSelItem(item)
            holder.binding.chkSel.isVisible = isDelModel
            val rvAdapter = holder.binding.rvItem.adapter
            if(rvAdapter is BaseRecyclerViewAdapter){
                // Clearing first keeps rows from a previously bound account out of this one.
                rvAdapter.clear()
                val items = item.items
                items?.forEach {tAccountItem->
                    val iItem = TItemCache.getItem(tAccountItem.itemId)
                    // Items whose itemId is not in TItemCache are skipped.
                    if (iItem != null) {
                        rvAdapter.addData(
                            AccountItemTextHolder(
                                iItem,
                                tAccountItem,
                                copyClick
                            )
                        )
                    }
                }
            }
            // The nested list is hidden when items is null or empty.
            holder.binding.rvItem.isGone=item.items.isNullOrEmpty()
        }
    }
}
