/*
 * Table and view names shared by the entities' tableName and the DAO SQL strings, so both refer to
 * the same name.
 */
package com.zalrevex.code.db

object TableName {
    // 标签信息
    const val TAG = "tTag"

    // 账户信息
    const val ACCOUNT = "tAccount"

    const val ITEM = "tItem"

    // 账户相关项
    const val ACCOUNT_ITEM = "tAccountItem"

    // 账户标签
    const val ACCOUNT_TAG = "tAccountTag"

    // 账户视图
    const val ACCOUNT_VIEW = "tAccountView"

    // 笔记信息
    const val NOTE = "tNote"

    // 充值日志
    const val PAY_LOG = "tPayLog"
}
