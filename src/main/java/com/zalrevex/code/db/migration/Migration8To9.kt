/*
 * Moves the schema from version 8 to 9 by creating the tAccountView view, then seeding default
 * permissions through CodeDB.initDefPermission.
 */
package com.zalrevex.code.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zalrevex.code.db.CodeDB

class Migration8To9 : Migration(8, 9) {

    companion object {
        /**
         * Left joins keep accounts that have no tags or items, with nulls in those columns. An
         * account with 2 tags and 3 items yields 6 rows, newest accounts first.
         */
        const val ACCOUNT_VIEW_SQL =
            "select a.*,b.tagId,c.itemId,c.data,d.type from tAccount a " +
                    "left join tAccountTag b on a.accountId=b.accountId " +
                    "left join tAccountItem c on a.accountId = c.accountId " +
                    "left join tItem d on c.itemId=d.itemId " +
                    "order by a.update_time desc,c.itemId "

        const val CREATE_ACCOUNT_VIEW_SQL =
            "CREATE VIEW IF NOT EXISTS `tAccountView` AS $ACCOUNT_VIEW_SQL"

    }

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE VIEW IF NOT EXISTS `tAccountView` AS ".plus(ACCOUNT_VIEW_SQL)
        )

        //初始化默认权限
        CodeDB.initDefPermission(database)
    }
}
