/*
 * Room data access for the tItem table: deletes by id or in bulk, plain listings, and a paged
 * search that joins tAccountItem to count the linked accounts of each item.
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
interface TItemDao : BaseDao<TItem> {
    @Query("delete from tItem where itemId = :itemId")
    fun delete(itemId: String): Int

    @Query("delete from tItem")
    fun deleteAll(): Int

    fun deleteItem(lItem: List<TItem>): Int {
        // Collects the ids and deletes them with a single IN query, returning the number of rows
        // removed.
        val lIds = arrayListOf<String>()
        lItem.forEach { lIds.add(it.id) }
        return deleteItemsByIds(lIds)
    }

    @Query("delete from tItem where itemId in (:itemIds)")
    fun deleteItemsByIds(itemIds: List<String>): Int

    @Query("select * from tItem where canDel=1 order by name")
    fun getAllItem(): List<TItem>

    /** Every item, the default ones included (TItemCache) **/
    @Query("select * from tItem")
    fun getAll(): List<TItem>

    /** 查询条目及其关联账号数量，可按关键字过滤 **/
    fun query(condition: String? = null): DataSource.Factory<Int, TItemStatistics> {
        val sqlBuilder = StringBuilder()
        val values = arrayListOf<Any>()
        // A null or blank condition adds no WHERE clause; otherwise the same %condition% pattern
        // is bound to four placeholders, e.g. "bank" matches any item whose name, hint, data or bz
        // contains bank.
        if (!condition.isNullOrBlank()) {
            sqlBuilder.append("where t.name like ? or t.hint like ? or t.data like ? or t.bz like ? ")
            val key = "%$condition%"
            values.addAll(listOf(key, key, key, key))
        }
        // The LEFT JOIN keeps items with no links, whose count is 0 since count ignores a null
        // accountId; canDel ascending lists non-deletable items first, then the newest
        // update_time, then name.
        val sql = """
            select t.*,count(ai.accountId) count 
            from tItem t 
            left join tAccountItem ai on t.itemId = ai.itemId 
            $sqlBuilder 
            group by t.itemId 
            order by canDel,update_time desc,name
        """.trimIndent()
        return rawQuery(SimpleSQLiteQuery(sql, values.toTypedArray()))
    }

    /**
     * Declaring TItem and TAccountItem lets the paged data refresh when items or account links
     * change.
     */
    @RawQuery(observedEntities = [TItem::class, TAccountItem::class])
    fun rawQuery(query: SupportSQLiteQuery): DataSource.Factory<Int, TItemStatistics>

}
