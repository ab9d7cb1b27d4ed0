/*
 * Looks up child views of one root by id and caches each result in a SparseArray, so repeated
 * getView calls for the same id skip findViewById.
 */
package com.zalrevex.lib.dialog.base

import android.util.SparseArray
import android.view.View

class ViewHolder(private val convertView: View) {
    private val views: SparseArray<View>

    init {
        views = SparseArray<View>()
    }

    fun <T : View> getView(viewId: Int): T {
        // 从视图缓存中拿控件
        var view = views[viewId]
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's use site.
        return view as T
    }
}
