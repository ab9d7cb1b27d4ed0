/*
 * Reads one cache row by key or deletes every row; writes come from BaseDao.
 */
package com.zalrevex.lib.base.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface TCacheDao : BaseDao<TCache> {
    @Query("select * from tCache where `key` = :key")
    fun getCache(key: String): TCache?

    @Query("delete from tCache")
    fun deleteAll()
}
