/*
 * Moves the schema from version 9 to 10 by adding only the tPayLog table, keyed by a text id and
 * holding data, type and an integer execute_time.
 */
package com.zalrevex.code.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `tPayLog` " +
                    "\n(`id` TEXT NOT NULL, `data` TEXT NOT NULL, " +
                    "\n`type` TEXT NOT NULL, `execute_time` INTEGER NOT NULL, " +
                    "\nPRIMARY KEY(`id`))"
        )
    }
}
