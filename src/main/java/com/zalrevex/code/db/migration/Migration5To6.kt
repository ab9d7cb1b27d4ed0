/*
 * Moves the schema from version 5 to 6 by creating the new tables and copying rows from the old
 * tItem, tNote and tPwd tables into tTag, a rebuilt tNote, tAccount and the tAccountTag link
 * table. Every copy reads the old tables, so the old tables are dropped only at the end. The
 * companion function is separate from the migration and needs a Context. It moves lock settings
 * out of the "shared_code" preferences into LockUpdate4Code and TLockRepository, and it does
 * nothing if LockProvider already holds lock info.
 */
package com.zalrevex.code.db.migration

import android.content.Context

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.zalrevex.code.db.TLockRepository
import com.zalrevex.lib.lock.LockProvider
import com.zalrevex.lib.lock.LockUpdate4Code
import com.zalrevex.lib.lock.utils.get
import com.zalrevex.lib.lock.utils.getSharedPres

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //创建新表
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `tTag` 
            (${"`"}tagId${"`"} TEXT NOT NULL, 
            ${"`"}name${"`"} TEXT NOT NULL, ${"`"}canDel${"`"} INTEGER NOT NULL, 
            ${"`"}bz${"`"} TEXT NOT NULL, ${"`"}update_time${"`"} INTEGER NOT NULL, 
            PRIMARY KEY(${"`"}tagId${"`"}))
        """.trimIndent()
        )
        // Each tItem row becomes a tag with canDel set to 1. The timestamp is taken once, when the
        // string is built, so every copied row gets the same update_time.
        database.execSQL(
            """
            insert into tTag(tagId,name,canDel,bz,update_time) 
            select id,name,1,bz,${System.currentTimeMillis()} from tItem
            """.trimIndent()
        )

        //创建新表，新增stick字段
        database.execSQL("create table tNoteTemp as select * from tNote")
        // tNote is dropped only after its rows are saved in tNoteTemp. The rows are then read back
        // below, with stick set to 0 for all existing notes.
        database.execSQL("drop table tNote")
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `tNote` 
            (${"`"}id${"`"} TEXT NOT NULL, 
            ${"`"}content${"`"} TEXT NOT NULL, ${"`"}stick${"`"} INTEGER NOT NULL, 
            ${"`"}update_time${"`"} INTEGER NOT NULL, ${"`"}title${"`"} TEXT NOT NULL, 
            PRIMARY KEY(${"`"}id${"`"}))
        """.trimIndent()
        )
        database.execSQL(
            """
            insert into tNote(id,title,content,stick,update_time) 
            select id,title,content,0,${System.currentTimeMillis()} from tNoteTemp
            """.trimIndent()
        )
        //创建tAccount表，迁移tPwd数据
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `tAccount` 
            (${"`"}accountId${"`"} TEXT NOT NULL, 
            ${"`"}name${"`"} TEXT NOT NULL, ${"`"}user${"`"} TEXT NOT NULL, 
            ${"`"}pwd${"`"} TEXT NOT NULL, ${"`"}bz${"`"} TEXT NOT NULL, ${"`"}update_time${"`"} INTEGER NOT NULL, 
            PRIMARY KEY(${"`"}accountId${"`"}))
        """.trimIndent()
        )
        // The old tPwd id is kept as accountId, so the link rows inserted from tPwd further down
        // point at these accounts.
        database.execSQL(
            """
            insert into tAccount(accountId,name,user,pwd,bz,update_time) 
            select id,name,user,pwd,bz,${System.currentTimeMillis()} from tPwd
            """.trimIndent()
        )

        //创建Account 和 tag的多对多关联
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `tAccountTag` 
            (${"`"}accountId${"`"} TEXT NOT NULL, ${"`"}tagId${"`"} TEXT NOT NULL, 
            PRIMARY KEY(${"`"}accountId${"`"}, ${"`"}tagId${"`"}), 
            FOREIGN KEY(${"`"}accountId${"`"}) REFERENCES ${"`"}tAccount${"`"}(${"`"}accountId${"`"}) ON UPDATE CASCADE ON DELETE CASCADE , 
            FOREIGN KEY(${"`"}tagId${"`"}) REFERENCES ${"`"}tTag${"`"}(${"`"}tagId${"`"}) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        // Index names follow the index_<table>_<column> form for each foreign-key column of
        // tAccountTag.
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_tAccountTag_accountId` ON ${"`"}tAccountTag${"`"} (${"`"}accountId${"`"})"""
        )
        database.execSQL(
            """CREATE INDEX IF NOT EXISTS `index_tAccountTag_tagId` ON ${"`"}tAccountTag${"`"} (${"`"}tagId${"`"})"""
        )
        // Each tPwd row gives one link from its id to its itemid. That itemid is an old tItem id,
        // which is now a tagId, so the link joins rows copied above.
        database.execSQL("insert into tAccountTag(accountId,tagId) select id,itemid from tPwd")

        //创建config参数类
        database.execSQL("CREATE TABLE IF NOT EXISTS `tConfig` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")

        //创建缓存类
        database.execSQL("CREATE TABLE IF NOT EXISTS `tCache` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))")

        // The fixed id 42 with INSERT OR REPLACE keeps a single row, so running this again
        // replaces the stored hash instead of adding a row.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        //手动写入数据库的 identity_hash
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca3812b0a3b1a4501aae41f692f6cb09')")

        // These drops come last because the copies into tTag, tNote, tAccount and tAccountTag all
        // read these tables.
        database.execSQL("drop table tItem")
        database.execSQL("drop table tNoteTemp")
        database.execSQL("drop table tPwd")
    }

    companion object {
        /**
         * Returns at once if lock info already exists, so calling it again never overwrites saved
         * lock settings.
         */
        fun migrationLockInfo(context: Context) {
            if(LockProvider.hasLockInfo(context)){
                return
            }
            // Each get reads a key from the "shared_code" preferences and falls back to the given
            // default when the key is missing.
            with(context.getSharedPres("shared_code")) {
                //数据迁移
                val type = when (get("pwdtype", "")) {
                    "pwdTyepNumber" -> "type_number"
                    "pwdTypeGesture" -> "type_gesture"
                    else -> ""
                }
                // The password and answer are uppercased, but the question is not. An unknown
                // pwdtype maps to "" and is still saved.
                val pwd = get("password", "").uppercase()
                val question = get("question", "")
                val answer = get("answer", "").uppercase()
                //判空
                if (pwd.isBlank() || question.isBlank() || answer.isBlank()) {
                    // Returns before any write, so blank input leaves no partly saved lock info.
                    return
                }
                //保存登录信息
                LockUpdate4Code.saveLockInfo(context, type, pwd)

                // Voice, shake and track default to true when their keys are missing.
                val tLockRepository = TLockRepository(context = context)
                //保存声音、振动、轨迹属性
                tLockRepository.saveVoice(get("voice", true));
                tLockRepository.saveShake(get("shake", true));
                tLockRepository.saveTrack(get("track", true));
            }
        }
    }
}
