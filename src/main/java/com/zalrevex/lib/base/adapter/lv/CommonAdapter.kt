/*
 * Base list adapter that binds a fixed list to rows: getView picks a layout ID, asks
 * ViewHolder.getInstance for a holder (passing the recycled view), then hands the holder and the
 * row's item to the subclass's getItemView before returning the holder's itemView. Count and item
 * lookups read the same list, and item IDs are positions.
 */
package com.zalrevex.lib.base.adapter.lv

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * <pre>
 * desc : 封装了BaseAdapter，调用简洁,使用了一个默认的ViewHolder实现
 * </pre>
 */
abstract class CommonAdapter<T>
/**
 * 封装了布局的时候
 * @param context         上下文
 * @param lData           数据集合
 * @param layoutItemID    当前Adapter加载的ItemView布局ID
 */
(private val context: Context, lData: List<T>, private var layoutItemID: Int = -1) : BaseAdapter() {

    private var lData: List<T>

    override fun getCount(): Int {
        return lData.size
    }

    init {
        this.lData = lData
    }

    override fun getItem(position: Int): T {
        return lData[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewID = getLayoutId(position)
        val viewHolder = ViewHolder.getInstance(context, convertView, parent, viewID, position)
        getItemView(viewHolder, getItem(position))
        return viewHolder.itemView
    }

    /**
     * 决定item的布局使用使用哪一个ID
     */
    fun getLayoutId(position: Int): Int {
        // Every position gets the same layout ID, -1 when none was passed.
        return layoutItemID
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * 决定item显示的内容
     */
    abstract fun getItemView(holder: ViewHolder, item: T)
}
