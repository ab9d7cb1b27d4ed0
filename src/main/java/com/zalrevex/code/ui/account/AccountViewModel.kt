/*
 * Backs the account list screen by running repository and cache lookups inside launchOnIO and
 * handing each result to a suspending caller through suspendCancellableCoroutine. query turns the
 * chosen tags into an id list, asks the repository for a paging data source factory and wraps it
 * in paged LiveData. Deleting selected relations is supplied to ContainerBaseViewModel through the
 * doDeleteAction override.
 */
package com.zalrevex.code.ui.account

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.zalrevex.code.cache.TTagCache
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.code.db.TAccountRelation
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TTag
import com.zalrevex.code.ui.base.ContainerBaseViewModel
import com.zalrevex.code.utils.getPageListConfig
import com.zalrevex.lib.base.ext.resumeSafely

import kotlinx.coroutines.suspendCancellableCoroutine

class AccountViewModel(application: Application) : ContainerBaseViewModel<TAccountRelation>(application) {

    /**
     * Created on first use. It is internal so other classes in the module can reach the same
     * repository.
     */
    internal val tAccountRepository: TAccountRepository by lazy {
        TAccountRepository(application)
    }

    private val tConfigRepository: TAppConfigRepository by lazy {
        TAppConfigRepository(application)
    }

    /**
     * Not cached: each read asks the config repository again.
     */
    val verifyFlag
        get() = tConfigRepository.getCopyVerifyFlag()

    /**
     * 获取标签数据
     */
    suspend fun getTagData() = suspendCancellableCoroutine<List<TTag>> {
        // Suspends the caller until the block launched by launchOnIO resumes it with
        // TTagCache.getAll().
        launchOnIO {
            it.resumeSafely(TTagCache.getAll())
        }
    }

    suspend fun query(
            condition: String?,
            lTag: List<TTag>?,
            lActItem: List<TAccountItem>?,
            item: TItem?
    ) = suspendCancellableCoroutine<LiveData<PagedList<TAccountRelation>>> { cont ->
        launchOnIO {
            // A null tag list and an empty one both become null, so the repository gets no tag ids
            // in either case.
            val listTagId = if (null != lTag && lTag.isNotEmpty()) {
                lTag.map { it.id }.toList()
            } else {
                null
            }
            val factory = tAccountRepository.query(condition, listTagId, lActItem, item)
            // The factory is built off the main thread, and the LiveData loads pages lazily using
            // the shared getPageListConfig settings.
            val data = LivePagedListBuilder(factory, getPageListConfig()).build()
            cont.resumeSafely(data)
        }
    }

    override fun doDeleteAction(lItem: List<TAccountRelation>): Boolean {
        return tAccountRepository.deleteRelation(lItem)
    }

}
