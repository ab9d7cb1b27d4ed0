/*
 * Keeps table column names as constants, so code refers to each field by one spelling.
 */
package com.zalrevex.code.db

/**
 * 对应数据库表的字段名
 */
object ColumnName {
    const val ACCOUNT_ID = "accountId"
    const val TAG_ID = "tagId"
    const val ITEM_ID = "itemId"
    const val ITEM_VALUE_ID = "itemValueId"
    const val COUNT = "count"
    const val DATA = "data"
}
