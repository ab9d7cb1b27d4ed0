/*
 * Checks and saves a single note for the edit screen. checkDataValidity rejects a blank title or
 * blank content by posting a failure to lvSave. saveData inserts or updates through the
 * repository, depending on whether the screen is adding.
 */
package com.zalrevex.code.ui.note.edit

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.db.TNote
import com.zalrevex.code.db.TNoteRepository
import com.zalrevex.code.ui.base.EditBaseModel
import com.zalrevex.lib.base.mvvm.LiveDataValue
import java.lang.reflect.InvocationTargetException

class NoteEditModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(application: Application): EditBaseModel<TNote>(application, TNote::class.java) {

    private val tNoteRepository = TNoteRepository(application)

    override fun checkDataValidity(bean: TNote): Boolean {
        // The title is checked first, so a note with both fields blank reports only the title
        // message.
        if (bean.title.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.note_title))
            return false
        } else if (bean.content.isBlank()) {
            lvSave.postValue(LiveDataValue.Failure(R.string.note_contents))
            return false
        }
        return true
    }

    override suspend fun saveData(isAddAction: Boolean, bean: TNote): Boolean {
        // When isAddAction is true the note is inserted; when false it is updated.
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
