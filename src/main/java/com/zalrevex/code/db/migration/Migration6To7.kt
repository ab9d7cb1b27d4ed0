package com.zalrevex.code.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The earliest account update_time is stored as evaluate_install_time (the current time
        // when there is no account), and insert or replace overwrites any existing value.
        database.execSQL("""
            insert or replace into tConfig(`key`,value) 
            select 'evaluate_install_time',coalesce(min(update_time),${System.currentTimeMillis()}) from tAccount""".trimIndent())
    }
}
