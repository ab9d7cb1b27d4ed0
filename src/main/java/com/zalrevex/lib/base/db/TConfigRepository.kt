/*
 * Passes every read, insert and delete of TConfig rows straight through to TConfigDao, adding no
 * logic of its own.
 */
package com.zalrevex.lib.base.db

class TConfigRepository(private val tConfigDao: TConfigDao) {

    fun getItem(key: String): TConfig? = tConfigDao.getItem(key)

    fun getAll(): List<TConfig> = tConfigDao.getAll()

    fun insert(config: TConfig): Long = tConfigDao.insert(config)

    fun insert(list: List<TConfig>): LongArray = tConfigDao.insert(list)

    fun deleteAll() = tConfigDao.deleteAll()
}
