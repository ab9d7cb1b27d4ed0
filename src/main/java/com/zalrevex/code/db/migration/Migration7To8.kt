/*
 * Moves the schema from version 7 to 8. It adds tItem and seeds it with CodeDB.initDefItem, then
 * adds tAccountItem, which holds per-account values for each item. tAccount is rebuilt without bz,
 * and every non-blank bz is moved into a tAccountItem row under one fixed item id. The old rows
 * stay in tAccountTemp until both the copy into the new tAccount and the bz move have read them.
 */
package com.zalrevex.code.db.migration

import android.content.Context

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zalrevex.code.db.CodeDB

/**
 * The context is kept only for the initDefItem call, which seeds the tItem rows.
 */
class Migration7To8(val context: Context) : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //创建 tItem 表
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `tItem` 
                (${"`"}itemId${"`"} TEXT NOT NULL, 
                ${"`"}name${"`"} TEXT NOT NULL, ${"`"}hint${"`"} TEXT NOT NULL, 
                ${"`"}data${"`"} TEXT NOT NULL, ${"`"}canDel${"`"} INTEGER NOT NULL, 
                ${"`"}type${"`"} TEXT NOT NULL, ${"`"}bz${"`"} TEXT NOT NULL, ${"`"}update_time${"`"} INTEGER NOT NULL, 
                PRIMARY KEY(${"`"}itemId${"`"}))
            """.trimIndent()
        )
        //初始化 tItem 附加数据
        CodeDB.initDefItem(context, database)

        //创建 tAccountItem 表
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `tAccountItem` 
                (${"`"}itemValueId${"`"} TEXT NOT NULL, ${"`"}accountId${"`"} TEXT NOT NULL, 
                ${"`"}itemId${"`"} TEXT NOT NULL, ${"`"}data${"`"} TEXT NOT NULL, ${"`"}update_time${"`"} INTEGER NOT NULL, 
                PRIMARY KEY(${"`"}itemValueId${"`"}), 
                FOREIGN KEY(${"`"}accountId${"`"}) REFERENCES ${"`"}tAccount${"`"}(${"`"}accountId${"`"}) ON UPDATE CASCADE ON DELETE CASCADE , 
                FOREIGN KEY(${"`"}itemId${"`"}) REFERENCES ${"`"}tItem${"`"}(${"`"}itemId${"`"}) ON UPDATE CASCADE ON DELETE CASCADE )
                """.trimIndent()
        )
        // One index is built for each foreign-key column of tAccountItem, named as
        // index_<table>_<column>.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_tAccountItem_accountId` " +
                    "ON ${"`"}tAccountItem" +
                    "${"`"} (${"`"}accountId${"`"})"
        )
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_tAccountItem_itemId` " +
                    "ON ${"`"}tAccountItem" +
                    "${"`"} (${"`"}itemId${"`"})"
        )

        //重建 tAccount表，删除bz字段
        database.execSQL("create table tAccountTemp as select * from tAccount")
        database.execSQL("drop table tAccount")
        database.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `tAccount` 
                (${"`"}accountId${"`"} TEXT NOT NULL, 
                ${"`"}name${"`"} TEXT NOT NULL, ${"`"}user${"`"} TEXT NOT NULL, 
                ${"`"}pwd${"`"} TEXT NOT NULL, ${"`"}update_time${"`"} INTEGER NOT NULL, 
                PRIMARY KEY(${"`"}accountId${"`"}))
                """.trimIndent()
        )

        // accountId and update_time are copied unchanged, so existing tAccountTag links still
        // match their accounts.
        database.execSQL(
            """
                insert into tAccount(accountId,name,user,pwd,update_time) 
                select accountId,name,user,pwd,update_time from tAccountTemp
                """.trimIndent()
        )

        //将原始的 tAccount bz 数据存进 tAccountItem
        database.execSQL(
            """
                with generated_keys as (
                    select 
                        accountid,bz,
                        '9d31537f-fc4b-4c29-aedd-737d1783eacb' as itemid,
                        hex(randomblob(17)) as itemvalueid,
                        '33291135693000' as updateTime
                    from taccounttemp
                    where bz is not null and trim(bz) <> ''
                )
                insert into taccountitem(itemvalueid, accountid, itemid, data,update_time)
                select itemvalueid, accountid, itemid, bz, updateTime from generated_keys
                """.trimIndent()
        )

        // The statement before this keeps only rows whose bz is not null and not only whitespace.
        // Each kept row gets a new itemValueId made of 34 hex characters from 17 random bytes. For
        // example, an account with bz '  ' gets no tAccountItem row.
        database.execSQL("drop table tAccountTemp")
    }
}
