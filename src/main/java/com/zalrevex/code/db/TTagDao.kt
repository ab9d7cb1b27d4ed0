/*
 * Room DAO for tags; query builds its SQL at runtime and passes it to rawQuery, which returns a
 * paging factory of tags with their account counts.
 */
package com.zalrevex.code.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.zalrevex.lib.base.db.BaseDao

@Dao
interface TTagDao : BaseDao<TTag> {

    fun query(condition: String? = null): DataSource.Factory<Int, TTagStatistics> {
        val where = StringBuilder()
        val params = arrayListOf<Any?>()
        // A null or blank condition adds no where clause, so every tag is listed.
        if (!condition.isNullOrBlank()) {
            where.append(
                """where name like ? or bz like ? """
            )
            "%$condition%".let {
                params.addAll(listOf(it, it))
            }
        }
        val sql = """
            select a.*,count(b.accountId) count 
            from ${TableName.TAG} a 
            left join ${TableName.ACCOUNT_TAG} b on a.tagId = b.tagId 
            $where 
            group by a.tagId 
            order by canDel,update_time desc,name
        """.trimIndent()
        return rawQuery(SimpleSQLiteQuery(sql, params.toTypedArray()))
    }

    @Query(
        """
        select * from ${TableName.TAG}
    """
    )
    fun getAllTag(): List<TTag>

    @Query(
        """
        delete from ${TableName.TAG}
    """
    )
    fun deleteAll()

    /**
     * tTag and tAccountTag are observed, so the factory refreshes when a tag or its account count
     * changes.
     */
    @RawQuery(observedEntities = [TTag::class, TAccountTag::class])
    fun rawQuery(query: SupportSQLiteQuery): DataSource.Factory<Int, TTagStatistics>
}
