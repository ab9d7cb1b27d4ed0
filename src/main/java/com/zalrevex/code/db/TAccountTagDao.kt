/*
 * Room DAO for account-tag rows, adding a whole-table read to BaseDao.
 */
package com.zalrevex.code.db

import androidx.room.Dao
import androidx.room.Query
import com.zalrevex.lib.base.db.BaseDao

@Dao
interface TAccountTagDao : BaseDao<TAccountTag> {

    @Query("select * from tAccountTag")
    fun getAllAccountTag(): List<TAccountTag>

}
