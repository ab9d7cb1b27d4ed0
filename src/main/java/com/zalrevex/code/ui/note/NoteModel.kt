/*
 * Backs the note list: it builds a paged live list of notes matching a search condition, supplies
 * the delete step to the container base model, and pins or unpins notes, posting the result to
 * lvStick. All data work goes through one repository and launchOnIO.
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
import com.zalrevex.code.ui.base.ContainerBaseModel
import com.zalrevex.code.utils.getPageListConfig
import com.zalrevex.lib.base.ext.resumeSafely
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue
import kotlinx.coroutines.suspendCancellableCoroutine

class NoteModel(application: Application) : ContainerBaseModel<TNote>(application) {

    /**
     * Built lazily, on first use.
     */
    private val tNoteRepository: TNoteRepository by lazy { TNoteRepository(application) }
    val lvStick = BaseLiveData<LiveDataValue<Int>>() //置顶操作结果

    suspend fun query(condition: String): LiveData<PagedList<TNote>> {
        // Suspends until the paged list is built inside launchOnIO, then resumes with it.
        return suspendCancellableCoroutine { continuation ->
            launchOnIO {
                continuation.resumeSafely(
                    LivePagedListBuilder(tNoteRepository.query(condition), getPageListConfig())
                        .build()
                )
            }
        }
    }

    override fun doDeleteAction(lItem: List<TNote>): Boolean {
        return tNoteRepository.delete(lItem)
    }

    fun updateStickStatus(stickStatus: Boolean, lNote: MutableList<TNote>) {
        // True gives note_stick_top and false gives note_stick_bottom; the same id labels both
        // success and failure.
        val resId = if (stickStatus) R.string.note_stick_top else R.string.note_stick_bottom

        // An empty selection fails at once, with no database call.
        if (lNote.isEmpty()) {
            lvStick.postValue(LiveDataValue.Failure(resId));
            return
        }

        launchOnIO(true) {
            // The flags are set on the caller's own objects before the write.
            lNote.forEach {
                it.stick = stickStatus
            }

            if (tNoteRepository.update(*lNote.toTypedArray())) {
                lvStick.postValue(LiveDataValue.Success(resId));
            } else {
                val msg = getApplication<CodeApplication>().getString(resId)
                lvStick.postValue(LiveDataValue.Failure(R.string.tip_fail, msg));
            }
        }
    }
}
