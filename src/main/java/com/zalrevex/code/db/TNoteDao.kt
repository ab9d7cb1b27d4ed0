/*
 * Gives notes as a paged source, optionally filtered by a keyword in title or content, with pinned
 * notes first.
 */
package com.zalrevex.code.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.zalrevex.lib.base.db.BaseDao

/**
 * 类描述：Code Dao
 */
@Dao
interface TNoteDao : BaseDao<TNote> {
    @Query("delete from tNote")
    fun deleteAll()

    @Query("select * from tNote")
    fun getAllNote(): List<TNote>

    fun query(condition: String? = null): DataSource.Factory<Int, TNote> {
        val sb = StringBuilder()
        val params = mutableListOf<Any?>()
        // A null or blank condition adds no where clause, so every note is listed.
        if (!condition.isNullOrBlank()) {
            sb.append("where title like ? or content like ? ")
            // E.g. condition abc becomes %abc%, bound to both placeholders.
            val keyWord = "%$condition%"
            params.addAll(listOf(keyWord, keyWord))
        }
        val sql = """
            select * from tNote 
            $sb
            order by stick desc,update_time desc,title
        """.trimIndent()
        return rawQuery(SimpleSQLiteQuery(sql, params.toTypedArray()))
    }

    /**
     * Observing the note table lets the paged source be invalidated when notes change.
     */
    @RawQuery(observedEntities = [TNote::class])
    fun rawQuery(query: SupportSQLiteQuery): DataSource.Factory<Int, TNote>
}
