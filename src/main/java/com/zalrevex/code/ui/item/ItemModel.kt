/*
 * Lists item statistics through Paging and deletes selected entries, using the shared delete flow
 * of ContainerBaseModel. query suspends the caller, builds the paged LiveData on an IO coroutine
 * and resumes with it. After a successful delete, ItemChange is also broadcast on LiveEventBus.
 */
package com.zalrevex.code.ui.item

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.zalrevex.code.db.TItemRepository
import com.zalrevex.code.db.TItemStatistics
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.base.ContainerBaseModel
import com.zalrevex.code.utils.getPageListConfig
import com.zalrevex.lib.base.ext.resumeSafely
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.suspendCancellableCoroutine

class ItemModel(application: Application) : ContainerBaseModel<TItemStatistics>(application) {

    /**
     * The repository is created lazily, on the first query or delete.
     */
    private val tItemRepository: TItemRepository by lazy {
        TItemRepository(application)
    }

    /**
     * 查询列表
     *
     * @param condition 查询条件
     */
    suspend fun query(condition: String): LiveData<PagedList<TItemStatistics>> = suspendCancellableCoroutine { coroutine ->
        launchOnIO {
            // The repository supplies a data source factory for the condition, not loaded rows.
            val listFactory = tItemRepository.query(condition)

            // The built LiveData loads pages only once it is observed, with paging settings from
            // getPageListConfig.
            val livaData = LivePagedListBuilder<Int, TItemStatistics>(listFactory, getPageListConfig()).build()

            //返回结果
            coroutine.resumeSafely(livaData)
        }
    }

    /**
     * 实际执行删除
     */
    override fun doDeleteAction(lItem: List<TItemStatistics>): Boolean = tItemRepository.delete(lItem)

    /**
     * super runs first so the base events are still posted; ItemChange is sent after them.
     */
    override fun delSuccessPostLiveEvent() {
        super.delSuccessPostLiveEvent()

        LiveEventBus.get(AppLiveEvent.ItemChange::class.java).post(AppLiveEvent.ItemChange)
    }
}
