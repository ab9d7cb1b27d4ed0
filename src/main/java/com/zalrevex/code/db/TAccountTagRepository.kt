/*
 * Wraps the account-tag DAO, fetched lazily from the shared CodeDB instance, to insert tag rows
 * and read them all.
 */
package com.zalrevex.code.db

import android.content.Context

/**
 * 描述 账户标签表 数据仓库
 */
class TAccountTagRepository(context: Context) {
    private val tAccountTagDao:TAccountTagDao by lazy {
        CodeDB.getInstance(context).getAccountTagDao()
    }


    fun insert(accountTag: TAccountTag):Boolean {
        return tAccountTagDao.insert(accountTag) > 0
    }

    fun getAllAccountTag(): List<TAccountTag> {
        return tAccountTagDao.getAllAccountTag()
    }
}
