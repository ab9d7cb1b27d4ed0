/*
 * Long-click callback that receives the view and its adapter position and returns a Boolean.
 */
package com.zalrevex.lib.base.adapter.rv

import android.view.View

interface OnItemLongClickListener {
    fun onItemLongClick(view: View, position: Int): Boolean
}
