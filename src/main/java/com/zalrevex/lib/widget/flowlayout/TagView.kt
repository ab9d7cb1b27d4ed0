/*
 * Shows any list of objects as a wrapping row of TextView chips, where clicks can select them in
 * none, single or multiple mode. setTags rebuilds the children, keeps the source objects in lTag
 * and tags each chip with its index. lSelectIndex holds the selected indices and is shared by
 * click handling, setSelTags, getSelectTags and state save and restore. Indices are child
 * positions, so setTags must run before setSelTags can select anything.
 */
package com.zalrevex.lib.widget.flowlayout

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrevex.lib.widget.R
import com.zalrevex.lib.widget.data.SelectType

/** 标签可支持单选和多选 */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FlowLayout(context, attrs, defStyle), View.OnClickListener {

    /** 保存 item 下标的 tag key */
    private val tagKeyPosition = R.id.tag_key_position

    /**
     * Holds the raw int of a SelectType; while it equals NONE, onClick ignores every click.
     */
    private var selectType = SelectType.NONE.value

    /**
     * 单个项的背景
     */
    private var mTagBg: Drawable =
        resources.getDrawable(R.drawable.tag_bg_def, null)

    /**
     * Kept in the same order as the children, so index i names both lTag[i] and child i.
     */
    private val lTag = mutableListOf<Any>()

    /**
     * 选中 item 的下标集合
     */
    private val lSelectIndex = mutableListOf<Int>()

    companion object {
        const val STATE_SUPER = "state_super"
        const val STATE_SELECT_TYPE = "state_select_type"
        const val STATE_SEL_TAG = "state_sel_tag"
        const val STATE_TAG_BACKGROUND = "state_tag_background"
        const val STATE_ALL_TAG = "state_all_tag"
    }

    init {
        if (null != attrs) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TagView)
            selectType = array.getInt(R.styleable.TagView_selectType, selectType)
            if (array.hasValue(R.styleable.TagView_tagBackground)) {
                // getResourceId gives -1 when the attribute is a literal color rather than a
                // reference, so the else branch reads it as a color with 0 as fallback.
                val tagBackgroundResourceId = array.getResourceId(R.styleable.TagView_tagBackground, -1)
                mTagBg = if (-1 != tagBackgroundResourceId) {
                    resources.getDrawable(tagBackgroundResourceId, null)
                } else {
                    val tagBackgroundColor = array.getColor(R.styleable.TagView_tagBackground, 0)
                    ColorDrawable(tagBackgroundColor)
                }
            }
            array.recycle()
        }
        // Fills nine sample labels only when rendered in the layout editor.
        showEditPreview()
    }

    /**
     * 设置选择类型
     * @param needClearSelItem 清除所有选中项
     */
    fun setSelectType(selectType: SelectType, needClearSelItem: Boolean = true) {
        this.selectType = selectType.value
        // With false, a switch from MULTIPLE to SINGLE keeps every current selection.
        if (needClearSelItem) {
            clearSelView()
        }
    }

    @Suppress("unused")
    fun <T : Any> setSelTag(selTag: T) {
        setSelTags(listOf(selTag))
    }

    fun <T : Any> setSelTags(lSelTag: List<T>?) {
        // Does nothing, and leaves the current selection, when no tags are set or the given list
        // is null or empty.
        if (lTag.isNotEmpty() && !lSelTag.isNullOrEmpty()) {
            clearSelView()
            lSelTag.forEach { tag ->
                val tempView = getChildAt(lTag.indexOf(tag))
                if (tempView is TextView) {
                    handleMultiChoice(tempView, tempView.getTag(tagKeyPosition) as Int)
                }
            }
        }
    }

    private fun showEditPreview() {
        if (isInEditMode) {
            setTags(arrayListOf("Label 1", "Label 2", "Label 3", "Label 4", "Label 5", "Label 6", "Label 7", "Label 8", "Label 9"))
        }
    }

    fun <T : Any> setTags(data: List<T>) {
        // An empty list is ignored and the previous chips stay.
        if (data.isEmpty()) return
        removeAllViews()
        lSelectIndex.clear()
        lTag.clear()
        lTag.addAll(data)
        data.forEachIndexed { index, tag -> addTag(index, tag) }
    }

    private fun addTag(index: Int, data: Any) {
        val textView = TextView(context)
        // newDrawable gives each chip its own copy so selected state is not shared; a drawable
        // without constant state leaves the chip with no background.
        textView.background = mTagBg.constantState?.newDrawable()
        textView.text = data.toString()
        textView.setTag(tagKeyPosition, index)
        textView.setOnClickListener(this)
        // -2 is WRAP_CONTENT for both width and height.
        val marginLayoutParams = ViewGroup.MarginLayoutParams(-2, -2)
        // At density 2.0 this is 4 px; toInt truncates any fraction.
        val dp2 = dp2px(2F)
        marginLayoutParams.leftMargin = dp2
        marginLayoutParams.topMargin = dp2
        marginLayoutParams.rightMargin = dp2
        marginLayoutParams.bottomMargin = dp2
        addView(textView, marginLayoutParams)
    }

    private fun dp2px(dpVal: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dpVal, resources.displayMetrics
    ).toInt()

    override fun onClick(v: View?) {
        if (v is TextView && SelectType.NONE.value != selectType) {
            setSelectTag(v)
        }
    }

    private fun setSelectTag(v: TextView) {
        val index = v.getTag(tagKeyPosition) as Int
        // A click on a selected chip deselects it in both SINGLE and MULTIPLE mode.
        if (lSelectIndex.contains(index)) {
            lSelectIndex.remove(index)
            v.isSelected = false
        } else {
            when (selectType) {
                SelectType.SINGLE.value -> {
                    handleSingleChoice(v, index)
                }
                SelectType.MULTIPLE.value -> {
                    handleMultiChoice(v, index)
                }
            }
        }
    }

    /** 单选模式 */
    private fun handleSingleChoice(v: TextView, index: Int) {
        clearSelView()
        lSelectIndex.add(index)
        v.isSelected = true
    }

    private fun clearSelView() {
        // Casts each selected child to TextView, so indices must match the current children.
        lSelectIndex.forEach { i -> (getChildAt(i) as TextView).isSelected = false }
        lSelectIndex.clear()
    }

    /** 多选模式 */
    private fun handleMultiChoice(v: TextView, index: Int) {
        lSelectIndex.add(index)
        v.isSelected = true
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getSelectTags(): List<T>? {
        // Returns null, not an empty list, when nothing is selected.
        if (lSelectIndex.isEmpty()) {
            return null
        }
        // Order follows selection order, not position: selecting chip 3 then chip 1 gives
        // [lTag[3], lTag[1]]. The cast is unchecked, so a wrong T fails only where elements are
        // used.
        return lSelectIndex.map { index -> lTag[index] as T }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState())
        bundle.putInt(STATE_SELECT_TYPE, selectType)
        // Tags and background are not saved, so the host must call setTags again after recreation.
        bundle.putIntArray(STATE_SEL_TAG, lSelectIndex.toIntArray())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state == null) {
            super.onRestoreInstanceState(state)
            return
        }
        // Expects the Bundle built by onSaveInstanceState.
        val bundle = state as Bundle
        val superState = bundle.getParcelable<Parcelable>(STATE_SUPER)
        super.onRestoreInstanceState(superState)
        // Falls back to 0 if the key is missing.
        selectType = bundle.getInt(STATE_SELECT_TYPE)

        lSelectIndex.clear()
        lSelectIndex.addAll(bundle.getIntArray(STATE_SEL_TAG)?.toList().orEmpty())
        // Indices without a TextView child are skipped here but stay in lSelectIndex.
        lSelectIndex.forEach { i -> (getChildAt(i) as? TextView)?.isSelected = true }
    }
}
