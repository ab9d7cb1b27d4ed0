/*
 * Module keys that group the function keys. Each ModulePermission names one of them, and it forms
 * the left half of a cache key.
 */
package com.zalrevex.code.permission

object PermModule {
    /**
     * 账户管理
     */
    const val ACCOUNT = "mAccount"

    /**
     * 笔记管理
     */
    const val NOTE = "mNote"

    /**
     * 标签管理
     */
    const val TAG = "mTag"

    /**
     * 收支项管理
     */
    const val ITEM = "mItem"

    /**
     * 备份还原
     */
    const val BACKUP = "mBackUp"

    /**
     * 交易流水数据转Excel
     */
    const val EXCHANGE = "mExchange"
}
