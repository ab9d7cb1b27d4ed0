/*
 * Settings table access: one row by key, every row, or clearing the table, plus the
 * replace-on-conflict writes from BaseDao.
 */
package com.zalrevex.lib.base.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface TConfigDao : BaseDao<TConfig> {
    @Query("select * from tConfig where `key` = :key")
    fun getItem(key: String): TConfig?

    @Query("select * from tConfig")
    fun getAll(): List<TConfig>

    @Query("delete from tConfig")
    fun deleteAll()
}
