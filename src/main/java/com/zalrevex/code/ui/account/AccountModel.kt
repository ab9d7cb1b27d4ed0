/*
 * View model for the account list that reads a clipboard verification switch, loads all tags from
 * TTagCache and builds a paged list of account relations. The paged list is filtered by text,
 * tags, account items and an item. Both suspend functions start a job with launchOnIO and resume
 * the waiting caller with that job's result. Deletion requested by the inherited container logic
 * goes to the repository.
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
import com.zalrevex.code.ui.base.ContainerBaseModel
import com.zalrevex.code.utils.getPageListConfig
import com.zalrevex.lib.base.ext.resumeSafely
import kotlinx.coroutines.suspendCancellableCoroutine

class AccountModel(application: Application) : ContainerBaseModel<TAccountRelation>(application) {
    private val tConfigRepository by lazy { TAppConfigRepository(application) }
    internal val tAccountRepository by lazy { TAccountRepository(application) }

    /**
     * 验证剪贴板的开关
     * @return true -- 验证 false -- 不验证
     */
    fun getVerifyFlag(): Boolean = tConfigRepository.getCopyVerifyFlag()

    /**
     * The caller stays suspended until the background job has read every cached tag.
     */
    suspend fun getTagData() = suspendCancellableCoroutine<List<TTag>> { continuation ->
        launchOnIO {
            continuation.resumeSafely(TTagCache.getAll())
        }
    }

    suspend fun query(
        condition: String?,
        lTag: List<TTag>?,
        lActItem: List<TAccountItem>?,
        item: TItem?
    ) = suspendCancellableCoroutine<LiveData<PagedList<TAccountRelation>>> { continuation ->
        launchOnIO {
            val factory = tAccountRepository.query(
                condition,
                lTag?.takeIf { it.isNotEmpty() }?.map { it.id },
                lActItem,
                item
            )
            // The repository factory is wrapped with the shared paging config, and the LiveData it
            // returns loads pages once it is observed.
            val data = LivePagedListBuilder(factory, getPageListConfig()).build()
            continuation.resumeSafely(data)
        }
    }

    override fun doDeleteAction(lItem: List<TAccountRelation>): Boolean {
        return tAccountRepository.deleteRelation(lItem)
    }
}
