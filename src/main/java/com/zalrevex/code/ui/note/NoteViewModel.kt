/*
 * Supplies the note list and the stick and delete actions for the note screen, all backed by
 * TNoteRepository. query suspends the caller until a paged LiveData over the repository's result
 * for the condition has been built inside launchOnIO, then returns it. updateStickStatus returns
 * nothing and reports its outcome only through lvStick, posting a string resource id that names
 * the action.
 */
package com.zalrevex.code.ui.note

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.zalrevex.code.R
import com.zalrevex.code.app.CodeApplication
import com.zalrevex.code.db.TNote
import com.zalrevex.code.db.TNoteRepository
import com.zalrevex.code.ui.base.ContainerBaseViewModel
import com.zalrevex.code.utils.getPageListConfig
import com.zalrevex.lib.base.ext.resumeSafely
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * ClassName : NoteViewModel <p>
 * NoteViewModel
 *
 */
class NoteViewModel(application: Application) : ContainerBaseViewModel<TNote>(application) {

    /**
     * TNoteRepository
     */
    val tNoteRepository by lazy { TNoteRepository(application) }

    /**
     * 置顶操作
     */
    val lvStick = BaseLiveData<LiveDataValue<Int>>()

    /**
     * 通过 condition 查询获取 LiveData<PagedList<TNote>>
     * @param condition 查询条件
     * @return LiveData<PagedList<TNote>>
     */
    suspend fun query(condition: String?): LiveData<PagedList<TNote>> =
        suspendCancellableCoroutine {
            // The continuation resumes from inside the launched block, so the caller stays
            // suspended until the paged list builder has run.
            launchOnIO {
                it.resumeSafely(
                    LivePagedListBuilder(
                        tNoteRepository.query(condition),
                        getPageListConfig()
                    ).build()
                )
            }
        }

    /**
     * 执行具体的删除操作
     * @return 是否删除成功
     */
    override fun doDeleteAction(lItem: List<TNote>) = tNoteRepository.delete(lItem)

    /**
     * 置顶 笔记， 或 取消置顶
     * @param stickStatus 是否为 置顶 操作？
     */
    fun updateStickStatus(stickStatus: Boolean, lNote: List<TNote>) {
        // note_stick_top names a stick action and note_stick_bottom an unstick action; the same id
        // is posted on success and on failure.
        val stickType = if (stickStatus) {
            R.string.note_stick_top
        } else {
            R.string.note_stick_bottom
        }

        // An empty list posts a failure at once and starts no background work.
        if (lNote.isEmpty()) {
            lvStick.postValue(LiveDataValue.Failure(stickType))
            return
        }

        launchOnIO(true) {
            // The flag is set on the passed note objects themselves before the write, so they keep
            // the new value even if the update fails.
            lNote.forEach { it.stick = stickStatus }

            if (tNoteRepository.update(*lNote.toTypedArray())) {
                lvStick.postValue(LiveDataValue.Success(stickType))
            } else {
                // On failure the generic tip_fail id is posted together with the action's text as
                // the extra value.
                lvStick.postValue(
                    LiveDataValue.Failure(
                        R.string.tip_fail,
                        getApplication<CodeApplication>().getString(stickType)
                    )
                )
            }
        }
    }
}
