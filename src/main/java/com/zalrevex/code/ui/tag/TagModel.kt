/*
 * Shows tag statistics as a paged LiveData list and deletes selected tags. query suspends its
 * caller until an IO coroutine has built the paged list from the repository data source. A
 * successful delete sends the base class notification and then a TagChange event through
 * LiveEventBus.
 */
package com.zalrevex.code.ui.tag

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.zalrevex.code.db.TTagRepository
import com.zalrevex.code.db.TTagStatistics
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.base.ContainerBaseModel
import com.zalrevex.code.utils.getPageListConfig
import com.zalrevex.lib.base.ext.resumeSafely
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 标签列表ViewModel
 */
class TagModel(application: Application) : ContainerBaseModel<TTagStatistics>(application) {


    // 标签仓库
    private val tTagRepository by lazy { TTagRepository(application) }

    /**
     * 查询
     *
     * @param condition
     */
    suspend fun query(condition: String) = suspendCancellableCoroutine<LiveData<PagedList<TTagStatistics>>> {
        launchOnIO {
            val dataSource = tTagRepository.query(condition)
            val livePagedList = LivePagedListBuilder(dataSource, getPageListConfig()).build()
            // Resumes the suspended query caller with the paged list.
            it.resumeSafely(livePagedList)
        }
    }

    override fun doDeleteAction(lItem: List<TTagStatistics>): Boolean {
        // The repository's result is returned to the base class unchanged.
        return tTagRepository.delete(lItem)
    }

    override fun delSuccessPostLiveEvent() {
        // The base notification is sent before the TagChange event.
        super.delSuccessPostLiveEvent()
        // 通知标签变更
        LiveEventBus.get(AppLiveEvent.TagChange::class.java).post(AppLiveEvent.TagChange)
    }


}
