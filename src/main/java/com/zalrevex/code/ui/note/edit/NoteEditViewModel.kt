/*
 * Validates and stores notes for the edit screen. checkDataValidity posts a Failure holding a
 * string resource id to lvSave for the first blank field. saveData and deleteData pass the note to
 * TNoteRepository and return its Boolean result.
 */
package com.zalrevex.code.ui.note.edit

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.db.TNote
import com.zalrevex.code.db.TNoteRepository
import com.zalrevex.code.ui.base.EditBaseViewModel
import com.zalrevex.lib.base.mvvm.LiveDataValue
import java.lang.reflect.InvocationTargetException

@Suppress("LeakingThis")
class NoteEditViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(application: Application) :
    EditBaseViewModel<TNote>(application, TNote::class.java) {

    private val tNoteRepository = TNoteRepository(application)

    override fun checkDataValidity(bean: TNote): Boolean {
        // The title is checked before the content, so a note with both blank reports only
        // R.string.note_title; a whitespace-only value counts as blank.
        if (bean.title.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.note_title))
            return false
        }
        if (bean.content.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.note_contents))
            return false
        }
        return true
    }

    override suspend fun saveData(isAddAction: Boolean, bean: TNote): Boolean {
        // isAddAction chooses insert for a new note and update for an existing one.
        return if (isAddAction) {
            tNoteRepository.insert(bean)
        } else {
            tNoteRepository.update(bean)
        }
    }

    override suspend fun deleteData(bean: TNote): Boolean {
        return tNoteRepository.delete(bean)
    }
}
