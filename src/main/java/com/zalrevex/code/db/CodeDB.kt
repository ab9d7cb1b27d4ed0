/*
 * Defines the Room database at schema version 10, registering nine entity classes and the
 * TAccountView view, with one abstract DAO accessor for each entity or view. A companion keeps one
 * built instance, which getInstance creates on first call with the migrations from version 5
 * onward and a creation callback. When the database file is first created, that callback seeds
 * tConfig with an install time and a default permission record, then inserts four default tags and
 * five default items whose texts come from string resources. The seed helpers write raw SQL
 * through the SupportSQLiteDatabase handed to the callback, not through the DAOs.
 */
package com.zalrevex.code.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalrevex.code.R
import com.zalrevex.code.db.migration.Migration5To6
import com.zalrevex.code.db.migration.Migration6To7
import com.zalrevex.code.db.migration.Migration7To8
import com.zalrevex.code.db.migration.Migration8To9
import com.zalrevex.code.db.migration.Migration9To10
import com.zalrevex.code.permission.PermData
import com.zalrevex.lib.base.db.TCache
import com.zalrevex.lib.base.db.TCacheDao
import com.zalrevex.lib.base.db.TConfig
import com.zalrevex.lib.base.db.TConfigDao
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.util.toJson

/**
 * The version must match the highest target among the migrations registered in getInstance;
 * autoMigrations is empty, so every version step comes from those hand-written migrations.
 */
@Database(
    entities = [
        TPayLog::class, TAccount::class, TAccountItem::class, TAccountTag::class, TConfig::class,
        TItem::class, TNote::class, TTag::class, TCache::class,
    ],
    views = [
        TAccountView::class,
    ],
    version = 10, exportSchema = true, autoMigrations = []
)
abstract class CodeDB() : RoomDatabase() {
    abstract fun getAccountDao(): TAccountDao

    abstract fun getAccountItemDao(): TAccountItemDao

    abstract fun getAccountTagDao(): TAccountTagDao

    abstract fun getCacheDao(): TCacheDao

    abstract fun getConfigDao(): TConfigDao

    abstract fun getItemDao(): TItemDao

    abstract fun getNoteDao(): TNoteDao

    abstract fun getPayLogDao(): TPayLogDao

    abstract fun getTAccountViewDao(): TAccountViewDao

    abstract fun getTagDao(): TTagDao

    companion object {

        /**
         * Holds the database after the first build so later getInstance calls return it without
         * rebuilding.
         */
        private var instance: CodeDB? = null

        @Synchronized
        fun getInstance(context: Context): CodeDB {
            // When instance is already set it is returned directly; otherwise the database is
            // built, stored through also, and returned, so a second call gets the same object.
            return instance ?: synchronized(this) {
                // Building from applicationContext keeps the singleton tied to the application's
                // context rather than whatever context the caller passed, such as an Activity.
                // Room chains the registered migrations, so a file at version 7 runs
                // Migration7To8, Migration8To9 and Migration9To10 in turn to reach version 10.
                Room.databaseBuilder(context.applicationContext, CodeDB::class.java, DB_NAME)
                    // 允许在主线程中执行查询操作
                    .allowMainThreadQueries()
                    // 设置数据库版本变更的迁移策略
                    .addMigrations(
                        Migration5To6(),
                        Migration6To7(),
                        Migration7To8(context.applicationContext),
                        Migration8To9(),
                        Migration9To10(),
                    )
                    .addCallback(object : RoomDatabase.Callback() {
                        // Room calls onCreate only when the database file is first created, not
                        // when an existing file is upgraded by the migrations above, so these seed
                        // rows appear only on fresh installs.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            initDefConfigTable(db)
                            initDefPermission(db)
                            intDefTag(context.applicationContext, db)
                            initDefItem(context.applicationContext, db)
                        }
                    })
                    .build()
                    .also { instance = it }
            }
        }

        /**
         * 创建默认配置
         */
        internal fun initDefConfigTable(db: SupportSQLiteDatabase) {
            // Stores the current time in milliseconds under key evaluate_install_time; the %d sits
            // inside quotes in the SQL, so the number goes in as a string literal.
            db.execSQL(
                String.format(
                    "insert into tConfig(`key`,value) values('%s','%d')",
                    "evaluate_install_time",
                    System.currentTimeMillis()
                )
            )
        }

        /**
         * 初始化默认 tag
         */
        internal fun intDefTag(context: Context, db: SupportSQLiteDatabase) {
            // Each tag row gets a fixed tagId and a fixed update_time literal, so every fresh
            // install has the same ids; canDel is 0 for all four, and name and bz are read from
            // string resources in the locale active when the database is created.
            db.execSQL(
                context.formatStr(
                    "insert into tTag(tagId,name,canDel,bz,update_time) values('%s','%s',0,'%s',%d)",
                    "d50a8c86-ede8-4d79-9d0d-bca6631bf061",
                    context.getString(R.string.db_tag_shopping),
                    context.getString(R.string.db_tag_shopping_tip),
                    1675408328462L,
                )
            )
            db.execSQL(
                context.formatStr(
                    "insert into tTag(tagId,name,canDel,bz,update_time) values('%s','%s',0,'%s',%d)",
                    "2fb9c651-1345-4ea0-8e90-723a9ea0cd8e",
                    context.getString(R.string.db_tag_game),
                    context.getString(R.string.db_tag_game_tip),
                    1675408328472L,
                )
            )
            db.execSQL(
                context.formatStr(
                    "insert into tTag(tagId,name,canDel,bz,update_time) values('%s','%s',0,'%s',%d)",
                    "1dad5765-419a-49e6-9b31-f61d2fa8f930",
                    context.getString(R.string.db_tag_amusement),
                    context.getString(R.string.db_tag_amusement_tip),
                    1675408328482L,
                )
            )
            db.execSQL(
                context.formatStr(
                    "insert into tTag(tagId,name,canDel,bz,update_time) values('%s','%s',0,'%s',%d)",
                    "9cddfd78-c499-4d13-8d3d-1fc5c18fd395",
                    context.getString(R.string.db_tag_synthesis),
                    context.getString(R.string.db_tag_synthesis_tip),
                    1675408328492L,
                )
            )
        }

        /**
         * 初始化默认 item
         */
        fun initDefItem(context: Context, db: SupportSQLiteDatabase) {
            // Items keep their settings as JSON in the data column: here an ItemCheckBox with its
            // checked and unchecked texts, with type set to ItemType.CheckBox.id; canDel is 0 for
            // every default item.
            db.execSQL(
                context.formatStr(
                    "insert into tItem(itemId,name,hint,data,canDel,type,bz,update_time) values('%s','%s','%s','%s',0,'%s','%s',%d)",
                    "902607da-82db-4aa8-a24c-d759fd8bb482",
                    context.getString(R.string.db_item_authentication),
                    context.getString(R.string.db_item_authentication_hint),
                    ItemCheckBox(
                        context.getString(R.string.db_item_authentication_checked),
                        context.getString(R.string.db_item_authentication_un_checked)
                    ).toJson(),
                    ItemType.CheckBox.id,
                    context.getString(R.string.db_item_authentication_bz),
                    1675408328492L,
                )
            )
            // The phone, mail and url items all use ItemType.Text and differ only in the
            // TextTypeEnum id inside their ItemText JSON, with maxLines left at its default.
            db.execSQL(
                context.formatStr(
                    "insert into tItem(itemId,name,hint,data,canDel,type,bz,update_time) values('%s','%s','%s','%s',0,'%s','%s',%d)",
                    "4bb46952-540d-4ff9-ae5d-bd118634b6ad",
                    context.getString(R.string.db_item_phone),
                    context.getString(R.string.db_item_phone_hint),
                    ItemText(type = TextTypeEnum.Phone.id).toJson(),
                    ItemType.Text.id,
                    context.getString(R.string.db_item_phone_bz),
                    1675408328482L,
                )
            )
            db.execSQL(
                context.formatStr(
                    "insert into tItem(itemId,name,hint,data,canDel,type,bz,update_time) values('%s','%s','%s','%s',0,'%s','%s',%d)",
                    "9a5d9c6b-9c1e-4340-8a2a-0e06cdf61936",
                    context.getString(R.string.db_item_mail),
                    context.getString(R.string.db_item_mail_hint),
                    ItemText(type = TextTypeEnum.Email.id).toJson(),
                    ItemType.Text.id,
                    context.getString(R.string.db_item_mail_bz),
                    1675408328472L,
                )
            )
            db.execSQL(
                context.formatStr(
                    "insert into tItem(itemId,name,hint,data,canDel,type,bz,update_time) values('%s','%s','%s','%s',0,'%s','%s',%d)",
                    "19e0d44a-ec96-48a1-afd1-858ce8479dd6",
                    context.getString(R.string.db_item_url),
                    context.getString(R.string.db_item_url_hint),
                    ItemText(type = TextTypeEnum.Url.id).toJson(),
                    ItemType.Text.id,
                    context.getString(R.string.db_item_url_bz),
                    1675408328462L,
                )
            )
            // ItemText(5) sets maxLines to 5 positionally, while type keeps its default
            // TextTypeEnum.Text.id.
            db.execSQL(
                context.formatStr(
                    "insert into tItem(itemId,name,hint,data,canDel,type,bz,update_time) values('%s','%s','%s','%s',0,'%s','%s',%d)",
                    "9d31537f-fc4b-4c29-aedd-737d1783eacb",
                    context.getString(R.string.db_item_bz),
                    context.getString(R.string.db_item_bz_hint),
                    ItemText(5).toJson(),
                    ItemType.Text.id,
                    context.getString(R.string.db_item_bz_bz),
                    1675408328452L,
                )
            )
        }

        /**
         * 初始化用户权限
         */
        fun initDefPermission(db: SupportSQLiteDatabase) {
            // The default permission object is serialized to JSON and stored under key
            // user_module_permission, in the same tConfig table that initDefConfigTable writes.
            db.execSQL(
                String.format(
                    "insert into tConfig(`key`,value) values('%s','%s')",
                    "user_module_permission", PermData.defaultPerm.toJson()
                )
            )
        }

        /**
         * Room uses this name for the database file in the app's database directory.
         */
        private const val DB_NAME = "code.db"
    }
}
