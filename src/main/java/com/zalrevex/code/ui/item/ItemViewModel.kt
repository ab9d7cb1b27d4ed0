/*
 * Supplies the item list screen with paged item statistics and deletes the selected rows. query
 * builds a LiveData pager from the repository on an IO coroutine and hands it back by resuming the
 * suspended caller. After a successful delete, an ItemChange event goes out on the event bus.
 */
package com.zalrevex.code.ui.item

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.zalrevex.code.db.TItemRepository
import com.zalrevex.code.db.TItemStatistics
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.base.ContainerBaseViewModel
import com.zalrevex.code.utils.getPageListConfig
import com.zalrevex.lib.base.ext.resumeSafely
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.suspendCancellableCoroutine

class ItemViewModel(application: Application) : ContainerBaseViewModel<TItemStatistics>(application) {
    private val tItemRepository by lazy { TItemRepository(application) }

    /**
     * The caller stays suspended until launchOnIO has built the pager. The pager wraps the
     * repository source for condition, which may be null, with the shared page config, and
     * resumeSafely returns it to the caller.
     */
    suspend fun query(condition: String?) = suspendCancellableCoroutine<LiveData<PagedList<TItemStatistics>>> { cont ->
        launchOnIO {
            cont.resumeSafely(LivePagedListBuilder(tItemRepository.query(condition), getPageListConfig()).build())
        }
    }

    override fun doDeleteAction(lItem: List<TItemStatistics>) = tItemRepository.delete(lItem)

    override fun delSuccessPostLiveEvent() {
        super.delSuccessPostLiveEvent()
        // The base notification runs first; ItemChange is then posted so other observers of item
        // data can reload.
        LiveEventBus.get(AppLiveEvent.ItemChange::class.java).post(AppLiveEvent.ItemChange)
    }

}
