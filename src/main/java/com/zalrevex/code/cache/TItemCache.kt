/*
 * Keeps item records in an in-memory LRU cache keyed by id, filled from TItemRepository the first
 * time any read finds it empty. init must be called before any read, because checkEmpty uses the
 * lateinit repository. Reads return copies taken from a snapshot, so callers can edit the lists
 * without touching the cache. After clear, the next read reloads every row.
 */
package com.zalrevex.code.cache

import android.content.Context
import android.util.LruCache
import com.zalrevex.code.db.ItemType
import com.zalrevex.code.db.ItemValue
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TItemRepository

object TItemCache {
    /**
     * Heap limit in KiB. LruCache counts entries by default, so a 256 MB heap (262144 KiB) gives
     * room for 32768 items, not 32768 KiB.
     */
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    private val itemCache = LruCache<String, TItem>(maxMemory / 8)

    private lateinit var tItemRepository: TItemRepository
    fun init(context: Context) {
        tItemRepository = TItemRepository(context.applicationContext)
    }

    /**
     * Reloads only when the cache is completely empty. An empty table is queried again on every
     * call, and an entry evicted while others remain is not restored.
     */
    private fun checkEmpty() {
        if (itemCache.size() > 0) return
        val lItem = tItemRepository.getAll()
        for (item in lItem) {
            itemCache.put(
                item.id,
                TItem(item.id, item.name, item.hint, item.data, type = item.type)
            )
        }
    }

    fun getItem(itemId: String): TItem? {
        checkEmpty()
        return itemCache.get(itemId)
    }

    // 查询所有标签，但会过滤掉指定的标签
    fun getAll(sFilterItemId: MutableSet<String>? = null): MutableList<TItem> {
        checkEmpty()
        val lItem = itemCache.snapshot().values.toMutableList()

        // A null or empty filter returns every cached item.
        if (null == sFilterItemId || sFilterItemId.isEmpty()) return lItem

        val lFilterItemId = sFilterItemId.toMutableList()
        // 先过滤指定的唯一ID
        val lContactId = lFilterItemId.filter { ItemValue.uniqueIDS.contains(it) }
        for (contactId in lContactId) {
            getItem(contactId)?.let { lItem.remove(it) }
        }
        // 再过滤特定类型的标签
        lFilterItemId.removeIf { lContactId.contains(it) }
        for (itemId in lFilterItemId) {
            getItem(itemId)?.let {
                if (ItemValue.uniqueItemTypes.contains(it.type)) {
                    lItem.remove(it)
                }
            }
        }
        return lItem
    }

    fun getAllChkItem(): MutableList<TItem> {
        checkEmpty()
        val lItem = itemCache.snapshot().values.toMutableList()

        val lChkItem = mutableListOf<TItem>()
        for (item in lItem) {
            if (ItemType.CheckBox.id == item.type) {
                lChkItem.add(item)
            }
        }
        return lChkItem
    }

    fun clear() {
        itemCache.evictAll()
    }
}
