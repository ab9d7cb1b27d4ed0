/*
 * Room DAO for the pay-log table, adding two newest-first reads and a full clear to the BaseDao
 * operations.
 */
package com.zalrevex.code.db

import androidx.room.Dao
import androidx.room.Query
import com.zalrevex.lib.base.db.BaseDao

@Dao
interface TPayLogDao : BaseDao<TPayLog> {

    @Query(
        """
        select * from ${TableName.PAY_LOG} order by execute_time desc
    """
    )
    fun getAllPayLog(): List<TPayLog>

    @Query(
        """
        select * from ${TableName.PAY_LOG} where type='PurchaseVip' order by execute_time desc
    """
    )
    /**
     * Same ordering as getAllPayLog, but keeps only rows whose type is PurchaseVip, the entity's
     * default type.
     */
    fun getPayLog4BackUp(): List<TPayLog>

    @Query(
        """
        delete from ${TableName.PAY_LOG}
    """
    )
    fun deleteAll()
}
