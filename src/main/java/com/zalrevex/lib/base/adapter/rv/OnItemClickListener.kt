/*
 * Callback that receives the clicked view and its adapter position.
 */
package com.zalrevex.lib.base.adapter.rv

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
