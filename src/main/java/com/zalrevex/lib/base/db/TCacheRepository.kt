/*
 * Passes cache reads, inserts and deletes to the DAO unchanged, adding no logic of its own.
 */
package com.zalrevex.lib.base.db

class TCacheRepository(private val tCacheDao: TCacheDao) {

    fun getCache(key: String): TCache? = tCacheDao.getCache(key)

    fun insert(cache: TCache): Long = tCacheDao.insert(cache)

    fun delete(cache: TCache): Int = tCacheDao.delete(cache)

    fun deleteAll() = tCacheDao.deleteAll()
}
