/*
 * Room DAO for account field rows, adding a whole-table read to BaseDao.
 */
package com.zalrevex.code.db

import androidx.room.Dao
import androidx.room.Query
import com.zalrevex.lib.base.db.BaseDao

@Dao
interface TAccountItemDao : BaseDao<TAccountItem> {

    @Query("select * from tAccountItem")
    fun getAllAccountItem(): List<TAccountItem>

}
