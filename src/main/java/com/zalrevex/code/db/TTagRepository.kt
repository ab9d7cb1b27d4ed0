/*
 * Wraps the tag DAO and opens the database through the application context on first use. Writes
 * report success by checking DAO results against the input. Single inserts, deletes and updates
 * need a positive result, and list operations need a result equal to the list size.
 */
package com.zalrevex.code.db

import android.content.Context
import androidx.paging.DataSource

class TTagRepository(context: Context) {
    private val tTagDao by lazy {
        CodeDB.getInstance(context.applicationContext).getTagDao()
    }

    /**
     * 查询标签及其关联账户数量，返回分页数据源
     * condition 不为空时按名称或备注模糊匹配
     */
    fun query(condition: String?): DataSource.Factory<Int, TTagStatistics> {
        return tTagDao.query(condition)
    }

    /**
     * 查询所有标签
     */
    fun getAllTag(): List<TTag> {
        return tTagDao.getAllTag()
    }

    /**
     * 插入标签
     */
    fun insert(entity: TTag): Boolean {
        return tTagDao.insert(entity) > 0
    }

    /**
     * 批量插入标签
     */
    fun insert(list: List<TTag>): Boolean {
        return tTagDao.insert(list).size == list.size
    }

    /**
     * 删除标签
     */
    fun delete(entity: TTag): Boolean {
        return tTagDao.delete(entity) > 0
    }

    /**
     * 删除标签列表
     */
    fun delete(list: List<TTagStatistics>): Boolean {
        // Only the embedded tags are passed on; count is computed by the query and is not a stored
        // column.
        val tList = arrayListOf<TTag>()
        list.forEach {
            tList.add(it.tag)
        }
        return tTagDao.delete(tList) == list.size
    }

    /**
     * 删除所有标签
     */
    fun deleteAll() {
        tTagDao.deleteAll()
    }

    /**
     * 更新标签
     */
    fun update(entity: TTag): Boolean {
        // Refreshing updateTime moves the tag earlier among its canDel group in query's
        // update_time desc ordering.
        entity.updateTime = System.currentTimeMillis()
        return tTagDao.update(entity) > 0
    }
}
