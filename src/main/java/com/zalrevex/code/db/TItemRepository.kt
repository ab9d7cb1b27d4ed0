/*
 * Wraps the item DAO so writes come back as Booleans judged from what the DAO returns; updates
 * stamp the modification time first.
 */
package com.zalrevex.code.db

import android.content.Context
import java.lang.System.currentTimeMillis

class TItemRepository(context: Context) {
    /**
     * Opened on first use from the shared database instance.
     */
    private val tItemDao: TItemDao by lazy { CodeDB.getInstance(context).getItemDao() }

    fun query(condition: String?) = tItemDao.query(condition)

    fun getAllItem(): List<TItem> = tItemDao.getAllItem()

    /** Every item, the default ones (canDel false) included **/
    fun getAll(): List<TItem> = tItemDao.getAll()

    fun insert(entity: TItem) = tItemDao.insert(entity) > 0

    fun delete(entity: TItem) = tItemDao.delete(entity.id) > 0

    fun delete(list: List<TItemStatistics>): Boolean {
        val items = mutableListOf<TItem>().apply {
            list.forEach { add(it.item) }
        }
        // Success only if every statistics row maps to a deleted item; e.g. 3 passed and 2 deleted
        // gives false.
        return tItemDao.deleteItem(items) == list.size
    }

    fun deleteAll() = tItemDao.deleteAll()

    fun update(entity: TItem): Boolean {
        entity.updateTime = currentTimeMillis()
        return tItemDao.update(entity) > 0
    }
}
