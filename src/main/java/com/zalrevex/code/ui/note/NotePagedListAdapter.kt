/*
 * Binds TNote items into note rows, showing a selection checkbox only in delete mode and a pin
 * icon only for stuck notes. When a stick-change callback is registered, each new row's checkbox
 * listener works out the selection as it would stand after the click and reports which stick state
 * an action on that selection should apply. The callback is read only when a view holder is
 * created, so it must be set before rows are created; rows made earlier never get the checkbox
 * listener.
 */
package com.zalrevex.code.ui.note

import android.view.View
import android.widget.CheckBox

import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentNoteItemBinding
import com.zalrevex.code.db.TNote
import com.zalrevex.code.ui.base.BasePagedListAdapter
import com.zalrevex.lib.base.adapter.rv.RvViewHolder

/**
 * ClassName : NotePagedListAdapter <p>
 * 用于显示 TNote 数据队列的Adapter <p>
 * 支持多选展示
 */
class NotePagedListAdapter : BasePagedListAdapter<TNote, FragmentNoteItemBinding>() {

    override fun getItemLayoutID() = R.layout.fragment_note_item

    override fun onBindViewHolder(holder: RvViewHolder<FragmentNoteItemBinding>, position: Int) {
        // A null item leaves the row's views untouched.
        getItem(position)?.apply {
            holder.binding.item = this
            // The tick is taken from the base class selection on every bind, so a recycled row
            // does not keep a stale tick.
            holder.binding.chkSel.isChecked = isSelItem(this)
            holder.binding.chkSel.visibility =
                if (isDelModel) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            holder.binding.ivStick.visibility =
                if (stick) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    // 选中项变化时回调，参数为应执行的置顶状态
    private var stickChange: ((stick: Boolean) -> Unit)? = null

    fun setStickChangeListener(stickChangeEvent: (stick: Boolean) -> Unit) {
        this.stickChange = stickChangeEvent
    }

    /**
     * 根据 选中笔记的指定位置，获取对应的 checkbox
     * @return 指定位置的 checkbox
     */
    override fun getSelCheckBox(viewHolder: RvViewHolder<FragmentNoteItemBinding>): CheckBox =
        viewHolder.binding.chkSel

    /**
     * 具体 item 初始化时的 view 相关监听
     */
    override fun onCreateViewHolder(viewHolder: RvViewHolder<FragmentNoteItemBinding>) {
        super.onCreateViewHolder(viewHolder)

        stickChange?.run {
            // 控制 checkbox 点击事件
            viewHolder.binding.chkSel.setOnCheckedChangeListener { _, isChecked ->
                val tmpLSelItem = selItem.toMutableList()
                getItem(viewHolder.adapterPosition)?.run {
                    if (isChecked) {
                        tmpLSelItem.add(this)
                    } else {
                        tmpLSelItem.remove(this)
                    }
                }

                // An empty selection triggers no callback.
                if (tmpLSelItem.size <= 0) return@setOnCheckedChangeListener

                if (tmpLSelItem.size == 1) {
                    invoke(!tmpLSelItem[0].stick)
                    return@setOnCheckedChangeListener
                }

                // 置顶状态一致时取反，不一致时为置顶
                var sum = true
                // Example: two stuck notes end with sum true and report false (unstick); a stuck
                // and an unstuck note break with sum false and report true; all unstuck notes
                // report true.
                for (i in 1..tmpLSelItem.lastIndex) {
                    sum = tmpLSelItem[i - 1].stick
                    if (sum != tmpLSelItem[i].stick) {
                        sum = false
                        break
                    }
                }
                invoke(!sum)
            }
        }
    }
}
