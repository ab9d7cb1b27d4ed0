/*
 * Builds a paged LiveData of tag statistics from the repository on an IO coroutine. Deletes go
 * through the same repository. After a successful delete, a tag-change event is broadcast.
 */
package com.zalrevex.code.ui.tag

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.zalrevex.code.db.TTagRepository
import com.zalrevex.code.db.TTagStatistics
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.base.ContainerBaseViewModel
import com.zalrevex.code.utils.getPageListConfig
import com.zalrevex.lib.base.ext.resumeSafely
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.suspendCancellableCoroutine

class TagViewModel(application: Application) : ContainerBaseViewModel<TTagStatistics>(application) {
    /**
     * The repository is created on the first query or delete.
     */
    private val tTagRepository by lazy { TTagRepository(application)}

    suspend fun query(condition: String?): LiveData<PagedList<TTagStatistics>> {
        // Suspends the caller until the IO block resumes it with the built LiveData, which bridges
        // the callback-style launch into a return value.
        return suspendCancellableCoroutine {
            launchOnIO {
                val factory = tTagRepository.query(condition)
                val data = LivePagedListBuilder(factory, getPageListConfig()).build()
                it.resumeSafely(data)
            }
        }
    }

    override fun doDeleteAction(lItem: List<TTagStatistics>): Boolean {
        // The repository's result is passed straight through as the delete outcome.
        return tTagRepository.delete(lItem)
    }
    override fun delSuccessPostLiveEvent() {
        super.delSuccessPostLiveEvent()
        // After the base behaviour runs, TagChange is posted on LiveEventBus so other observers of
        // tag changes can refresh.
        LiveEventBus.get(AppLiveEvent.TagChange::class.java).post(AppLiveEvent.TagChange)
    }
}
