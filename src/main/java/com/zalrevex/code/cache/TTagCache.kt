/*
 * Keeps tags in an in-memory LRU cache keyed by id, loaded from TTagRepository when a read finds
 * the cache empty. init must run before any read. getAll returns a copy taken from a snapshot, and
 * clear forces the next read to reload from the repository.
 */
package com.zalrevex.code.cache

import android.content.Context
import android.util.LruCache
import com.zalrevex.code.db.TTag
import com.zalrevex.code.db.TTagRepository

object TTagCache {
    private val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    /**
     * The capacity is an entry count: one eighth of the heap measured in KiB.
     */
    private val tagCache = LruCache<String, TTag>(maxMemory / 8)

    private lateinit var tTagRepository: TTagRepository
    fun init(context: Context) {
        tTagRepository = TTagRepository(context.applicationContext)
    }

    private fun checkEmpty() {
        if (tagCache.size() > 0) return
        val lTag = tTagRepository.getAllTag()
        for (tag in lTag) {
            tagCache.put(tag.id, TTag(tag.id, tag.name, bz = tag.bz))
        }
    }

    fun getTag(tagId: String): TTag? {
        checkEmpty()
        return tagCache.get(tagId)
    }

    fun getAll(): List<TTag> {
        checkEmpty()
        return tagCache.snapshot().values.toList()
    }

    fun clear() {
        tagCache.evictAll()
    }
}
