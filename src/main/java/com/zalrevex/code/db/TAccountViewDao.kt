/*
 * Builds a filtered, paged account search over the account view: query assembles SQL text and a
 * matching list of bound arguments from its optional filters, then hands both to rawQuery. Room
 * watches the account, item and tag tables, so the returned factory refreshes when they change.
 * Each filter appends its placeholders and its arguments in the same order, and the two must stay
 * aligned.
 */
package com.zalrevex.code.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * 描述 账户视图查询
 */
@Dao
interface TAccountViewDao {

    @Query("select * from tAccountView")
    fun getAll(): List<TAccountView>

    @RawQuery(
        observedEntities = [
            TAccount::class,
            TAccountItem::class,
            TAccountTag::class
        ]
    )
    fun rawQuery(query: SupportSQLiteQuery): DataSource.Factory<Int, TAccountRelation>

    fun query(
	    condition:String?,
	    lTagId:List<String>?,
	    lActItem:List<TAccountItem>?,
	    item: TItem?
    ):DataSource.Factory<Int, TAccountRelation> {
        // The 1=1 lets every optional filter begin with "and".
        val queryBuilder = StringBuilder("select accountId,name,user,pwd,update_time from tAccountView where 1=1 ")
        val args: MutableList<Any?> = mutableListOf()
        if (condition.isNullOrBlank().not()) {
            // For condition "ab" the pattern is "%ab%", bound to name, user and the data of
            // Text-type items.
            val sql = "%${condition}%"
            queryBuilder.append("and (name like ? or user like ? or (type = ? and data like ?)) ")
            args.addAll(listOf(sql, sql, ItemType.Text.id, sql))
        }
        if (lTagId?.isNotEmpty() == true) {
            // 标签Id 以参数绑定，避免拼接进 SQL
            val sql = lTagId.joinToString(",", "(", ")") { "?" }
            queryBuilder.append("and (tagId in $sql) ")
            args.addAll(lTagId)
        }
        if(lActItem?.isNotEmpty() == true) {
            val size = lActItem.size
            // 多个账户项之间用 or 连接，整体包在括号中
            lActItem.forEachIndexed { index, item ->
                if (index == 0) queryBuilder.append("and (")
                queryBuilder.append("(itemId = ? and data = ?) ")
                args.addAll(listOf(item.itemId, item.data))
                // Two items give "and ((itemId = ? and data = ?) or (itemId = ? and data = ?) ) ".
                if (size - 1 == index) queryBuilder.append(") ")
                else queryBuilder.append("or ")
            }
        }
        if (item != null) {
            queryBuilder.append("and (itemId = ?) ")
            args.addAll(listOf(item.id))
        }
        // The view's left joins return one row per tag and item, so grouping keeps one row per
        // account.
        queryBuilder.append("group by accountId order by update_time desc,itemId ")

        return rawQuery(SimpleSQLiteQuery(queryBuilder.toString(), args.toTypedArray()))
    }

}
