/*
 * Wraps the note DAO, turning write results into Booleans and stamping the current time on notes
 * before updates.
 */
package com.zalrevex.code.db

import android.content.Context
import java.lang.System.currentTimeMillis

class TNoteRepository(context: Context) {
    private val tNoteDao: TNoteDao by lazy { CodeDB.getInstance(context).getNoteDao() }
    fun query(condition: String?) = tNoteDao.query(condition)

    fun insert(entity: TNote) = tNoteDao.insert(entity) > 0

    fun delete(entity: TNote) = tNoteDao.delete(entity) > 0

    fun delete(list: List<TNote>) = tNoteDao.delete(list) == list.size

    fun deleteAll() = tNoteDao.deleteAll()

    fun update(entity: TNote): Boolean {
        entity.updateTime = currentTimeMillis()
        return tNoteDao.update(entity) > 0
    }

    fun update(vararg entity: TNote): Boolean {
        // Each note gets its own currentTimeMillis call, and the result is true only when every
        // passed note was updated.
        entity.forEach { it.updateTime = currentTimeMillis() }
        return tNoteDao.update(*entity) == entity.size
    }

    fun getAllNote() = tNoteDao.getAllNote()
}
