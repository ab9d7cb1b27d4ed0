/*
 * Thin wrapper that forwards pay-log inserts, backup reads and clears to the DAO.
 */
package com.zalrevex.code.db

import android.content.Context

/**
 * 充值相关的仓库
 */
class TPayLogRepository(context: Context) {

    /**
     * The database is obtained on first access, not when the repository is built.
     */
    private val tPayLogDao by lazy {
        CodeDB.getInstance(context).getPayLogDao()
    }

    /**
     * 插入一条充值记录
     */
    fun insert(entity: TPayLog): Boolean {
        return tPayLogDao.insert(entity) > 0
    }

    /**
     * 获取备份数据
     */
    fun getPayLog4BackUp(): List<TPayLog> {
        return tPayLogDao.getPayLog4BackUp()
    }

    /**
     * 删除所有充值记录
     */
    fun deleteAll() {
        tPayLogDao.deleteAll()
    }
}
