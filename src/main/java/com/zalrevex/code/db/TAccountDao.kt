/*
 * Reads, inserts and deletes accounts in Room, and builds a paged search over them. insertRelation
 * turns an account with its tags and item values into join rows, then stores them all through one
 * insertAccount call. query builds the SQL text and its parameter list step by step, then hands
 * them to rawQuery. Each placeholder must get its parameter in the same order in which it appears
 * in the text.
 */
package com.zalrevex.code.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.zalrevex.lib.base.db.BaseDao

@Dao
interface TAccountDao : BaseDao<TAccount> {

    /**
     * Newest update_time comes first.
     */
    @Query("select * from tAccount order by update_time desc")
    fun getAllAccount(): List<TAccount>

    @Transaction
    fun insertRelation(accountRelation: TAccountRelation): Int {

        // Every tag and item row is tied to this one account id.
        val aid = accountRelation.account.id

        // apply changes the caller's own account object, so its updateTime is stamped as well.
        val account = accountRelation.account.apply {
            updateTime = System.currentTimeMillis()
        }

        // 标签
        val lTag = arrayListOf<TAccountTag>()
        // An empty tag list gives no join rows.
        accountRelation.tags.forEach { tag ->
            lTag.add(TAccountTag(aid, tag.id))
        }

        // 字段值
        val lItem = accountRelation.items?.run {
            // When items is null this block is skipped, and lItem stays null when it reaches
            // insertAccount.
            arrayListOf<TAccountItem>().apply {
                this@run.forEach { actItem ->
                    val newItem = actItem.copyBean().apply {
                        // The object returned by copyBean is pointed at this account, so the
                        // caller's items keep their own accountId.
                        accountId = aid
                        updateTime = when {
                            ItemValue.bzId == actItem.itemId -> ItemValue.bzItemValueTime
                            else -> System.currentTimeMillis()
                        }
                    }
                    add(newItem)
                }
            }
        }
        // Any exception is caught here, so the method returns 0 on failure and 1 on success
        // instead of throwing.
        return try {
            insertAccount(account, lTag, lItem)
            1
        } catch (e: Exception) {
            0
        }
    }

    /**
     * REPLACE overwrites rows whose primary key already exists, so saving an edited account
     * updates it in place.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(account: TAccount, lAccountTag: List<TAccountTag>, lAccountItem: List<TAccountItem>?)

    /**
     * observedEntities makes tAccount changes invalidate the paged source so it reloads.
     */
    @Transaction
    @RawQuery(observedEntities = [TAccount::class])
    fun rawQuery(query: SupportSQLiteQuery): DataSource.Factory<Int, TAccountRelation>

    /**
     * 1.搜索框
     * 2.标签
     * 3.字段项
     */
    @Deprecated("使用 [TAccountViewDao.query()] 方法代替")
    fun query(
        condition: String? = null,
        lTagId: List<String>? = null,
        lActItem: List<TAccountItem>? = null,
        item: TItem? = null
    ): DataSource.Factory<Int, TAccountRelation> {

        // No placeholder is ever added to sqlWhere, so params can follow the order in which
        // sections are appended to sqlSelect.
        val sqlSelect = StringBuilder() // 最上层
        // 1=1 lets every later filter start with "and".
        val sqlWhere = StringBuilder("where 1=1 ")
        val params = arrayListOf<Any>()

        if (condition.isNullOrBlank()) {
            sqlSelect.append("select a.* from tAccount a ")
        } else {
            sqlSelect.append("""
                |select a.* from (select * 
                |from tAccount 
                |where name like ? or user like ? 
                |union 
                |select distinct i3.*
                |from tItem i1,tAccountItem i2,tAccount i3
                |where
                |i1.itemId = i2.itemId
                |and i2.accountId = i3.accountId 
                |and i1.type = '${ItemType.Text.id}'
                |and i2.data like ?
                |) a 
            """.trimMargin())
            // For "ab" all three placeholders get "%ab%", and any % or _ typed by the user also
            // acts as a wildcard.
            val likeCondation = "%${condition}%"
            params.addAll(listOf(likeCondation, likeCondation, likeCondation))
        }

        // 标签
        lTagId?.run {
            if (isNotEmpty()) {
                // For three tags this gives "in (?, ?, ?)", so an account with any one of the tags
                // matches.
                val sql = "\n${"""
                        select distinct accountId 
                        from tAccountTag 
                        where tagId in ${joinToString(prefix = "(", postfix = ")") { "?" }}
                    """.trimIndent()}"
                params.addAll(this)
                sqlSelect.append(",(${sql}) c ")
                sqlWhere.append("and a.accountId = c.accountId ")
            }
        }

        // 字段项
        lActItem?.run actItems@{
            if (isNotEmpty()) {

                // The ")" closes the "and (" group. Two entries with the same itemId can never
                // both count, so such a list matches nothing.
                var suffix = ") group by i3.accountId having count(distinct i2.itemId) = ? "
                val sqlBuild = """
                    select distinct i3.* 
                    from tItem i1,tAccountItem i2,tAccount i3 
                    where 
                    i1.itemId = i2.itemId 
                    and i2.accountId = i3.accountId 
                    and i1.type = '${ItemType.CheckBox.id}' 
                """.trimIndent().run {
                    StringBuilder(this).run {
                        append("and (")
                        // Each item adds one itemId/data pair, joined by "or"; two items give
                        // "((…) or (…) )", and the group count keeps accounts matching every pair.
                        this@actItems.forEachIndexed { i, act ->
                            append("(i2.itemId = ? and i2.data = ?) ")
                            // The last pair gets no "or", so the group ends just before the
                            // suffix.
                            if (i != size - 1) append("or ")
                            params.add(act.itemId)
                            params.add(act.data)
                        }
                        // The size is bound last because the having placeholder comes after all
                        // the pairs.
                        params.add(size)
                        append(suffix)
                    }
                }

                sqlSelect.append(",($sqlBuild) d ")
                sqlWhere.append("and a.accountId = d.accountId ")
            }
        }

        // 具体项
        item?.run {
            // This keeps accounts that have any value for this item, whatever its data.
            sqlSelect.append(
                """
                ,(select distinct i3.* 
                from tItem i1,tAccountItem i2,tAccount i3 
                where 
                i1.itemId = i2.itemId 
                and i2.accountId = i3.accountId 
                and i1.itemId = ?) e 
            """.trimIndent()
            )
            params.add(id)

            sqlWhere.append("and a.accountId = e.accountId ")
        }

        // The where clause goes after all subquery sources, and the newest accounts come first.
        val sql = sqlSelect.append(sqlWhere).append("order by a.update_time desc ")

        return rawQuery(SimpleSQLiteQuery(sql.toString(), params.toTypedArray()))
    }

    @Transaction
    @Query("delete from tAccount")
    fun deleteAll(): Int

}
