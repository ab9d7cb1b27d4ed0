/*
 * Repository that gets the field-value DAO from CodeDB on first use and reports an insert as
 * successful when the DAO returns a positive value.
 */
package com.zalrevex.code.db

import android.content.Context

class TAccountItemRepository(context: Context) {

    private val tAccountItemDao by lazy { CodeDB.getInstance(context).getAccountItemDao() }

    fun insert(accountItem: TAccountItem) = tAccountItemDao.insert(accountItem) > 0

    fun getAllAccountItem() = tAccountItemDao.getAllAccountItem()

}
