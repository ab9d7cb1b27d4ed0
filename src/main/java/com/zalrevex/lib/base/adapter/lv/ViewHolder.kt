/*
 * Caches one inflated row and its child views for list rows built from a convert view. The holder
 * stores itself in the row's tag. getInstance reuses a tagged convert view and updates its
 * position, or else inflates a fresh row.
 */
package com.zalrevex.lib.base.adapter.lv

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Row holder of CommonAdapter: inflated once per row view and kept in its tag. */
class ViewHolder private constructor(val itemView: View, var position: Int) {
    /**
     * Holds findViewById results by id, so each child is searched only once per row.
     */
    private val views = SparseArray<View>()

    init {
        itemView.tag = this
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T =
        (views[viewId] ?: itemView.findViewById<View>(viewId).also { views.put(viewId, it) }) as T

    companion object {
        fun getInstance(context: Context, convertView: View?, parent: ViewGroup, layoutId: Int, position: Int): ViewHolder =
            (convertView?.tag as? ViewHolder)?.also { it.position = position }
                ?: ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false), position)
    }
}
