/*
 * Calls onLoadMore on each downward scroll event while the last item is visible, under a
 * LinearLayoutManager or a subclass of it; other layout managers are ignored.
 */
package com.zalrevex.lib.base.adapter.rv

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Calls onLoadMore when the list is scrolled up to its last row. */
abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
