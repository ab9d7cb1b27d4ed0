/*
 * Checks CodeDB on real Room files under Robolectric. It covers the default rows and caches of a
 * fresh database, round trips through each generated DAO, and the migration of a hand-built
 * version 5 file to version 10. AppRun.reset runs before and after each test, closing and clearing
 * the static instance, so every test opens the database on its own files rather than on an earlier
 * test's connection.
 */
package com.zalrevex.code.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.paging.LimitOffsetDataSource
import org.robolectric.RuntimeEnvironment
import com.zalrevex.code.AppRun
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.cache.TTagCache
import com.zalrevex.code.permission.PermCategory
import com.zalrevex.code.permission.PermModule
import com.zalrevex.lib.base.db.TCache
import com.zalrevex.lib.base.db.TConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CodeDBTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is lazy, so the database is first opened when a test uses it. The migration tests rely
     * on that to write the old file before Room opens the path.
     */
    private val db by lazy { CodeDB.getInstance(context) }

    /**
     * The tag ids a fresh database must seed, compared as a set so row order does not matter.
     */
    private val defaultTagIds = setOf(
        "d50a8c86-ede8-4d79-9d0d-bca6631bf061", "2fb9c651-1345-4ea0-8e90-723a9ea0cd8e",
        "1dad5765-419a-49e6-9b31-f61d2fa8f930", "9cddfd78-c499-4d13-8d3d-1fc5c18fd395"
    )
    private val defaultItemIds = setOf(
        ItemValue.authenticationId, ItemValue.phoneId, ItemValue.mailId, ItemValue.urlId, ItemValue.bzId
    )

    /** CodeDB keeps its instance in a static field, which outlives one test's files. */
    @Before
    @After
    fun resetSingletons() = AppRun.reset()

    @Test
    fun freshDatabaseHoldsDefaultRowsAndCachesReturnThem() {
        val config = db.getConfigDao()
        // toLong throws on a non-numeric value, so this checks that the install time is stored as
        // a number.
        assertNotNull(config.getItem("evaluate_install_time")!!.value.toLong())
        val perm = TAppConfigRepository(context).getUserPermission()!!
        assertEquals(PermCategory.NORMAL, perm.vipCategory)
        assertTrue(perm.lModule!!.any { it.module == PermModule.ACCOUNT })

        assertEquals(defaultTagIds, db.getTagDao().getAllTag().map { it.id }.toSet())
        assertEquals(defaultItemIds, db.getItemDao().getAll().map { it.id }.toSet())
        // The default items cannot be deleted, so the deletable-item list starts empty.
        assertTrue(db.getItemDao().getAllItem().isEmpty())

        // The caches load from the database. Below, the five default items minus the already
        // chosen authentication item leave 4.
        TTagCache.init(context)
        TItemCache.init(context)
        assertEquals(defaultTagIds, TTagCache.getAll().map { it.id }.toSet())
        assertEquals(context.getString(com.zalrevex.code.R.string.db_item_bz), TItemCache.getItem(ItemValue.bzId)!!.name)
        // Only the unique check box item is left out once it is already chosen.
        assertEquals(4, TItemCache.getAll(mutableSetOf(ItemValue.authenticationId)).size)
    }

    @Test
    fun generatedDaosWriteAndQuery() {
        db.getCacheDao().insert(TCache("k", "v"))
        assertEquals("v", db.getCacheDao().getCache("k")!!.value)
        db.getConfigDao().insert(listOf(TConfig("a", "1")))
        assertTrue(db.getConfigDao().getAll().any { it.key == "a" && it.value == "1" })

        val item = TItem(name = "PIN", data = "{}")
        db.getItemDao().insert(item)
        // Only the new item appears, since the default items are not in the deletable list.
        assertEquals(listOf(item.id), db.getItemDao().getAllItem().map { it.id })

        val tag = db.getTagDao().getAllTag().first()
        val account = TAccount(name = "mail", user = "me")
        val relation = TAccountRelation(account, listOf(tag), listOf(TAccountItem(itemId = item.id, data = "1234")))
        // insertRelation reports 1, and the tag link and item value then show up in their own
        // tables.
        assertEquals(1, db.getAccountDao().insertRelation(relation))
        assertEquals(listOf(TAccountTag(account.id, tag.id)), db.getAccountTagDao().getAllAccountTag())
        assertEquals("1234", db.getAccountItemDao().getAllAccountItem().single().data)

        // Paged item query counts the accounts that use each item.
        val items = (db.getItemDao().query("PIN").create() as LimitOffsetDataSource<TItemStatistics>).loadRange(0, 10)
        // The count is 1 because only the account just linked uses the PIN item.
        assertEquals(1, items.single().count)

        db.getNoteDao().insert(TNote(title = "wifi", content = "pass"), TNote(title = "other"))
        val notes = (db.getNoteDao().query("wifi").create() as LimitOffsetDataSource<TNote>).loadRange(0, 10)
        // Only the note titled wifi matches the query, while both notes still exist.
        assertEquals(listOf("wifi"), notes.map { it.title })
        assertEquals(2, db.getNoteDao().getAllNote().size)

        db.getPayLogDao().insert(TPayLog(data = "order", executeTime = 1), TPayLog(type = "Other"))
        // The entry typed Other is left out of the backup list.
        assertEquals(listOf("order"), db.getPayLogDao().getPayLog4BackUp().map { it.data })

        // An account without tags or items is a view row with nulls in their columns.
        db.getAccountDao().insert(TAccount(name = "bare"))
        assertEquals(listOf(null), db.getTAccountViewDao().getAll().filter { it.name == "bare" }.map { it.tagId })

        // Deleting the item cascades to the account's item value.
        assertEquals(1, db.getItemDao().delete(item.id))
        assertTrue(db.getAccountItemDao().getAllAccountItem().isEmpty())
        // A missing key gives null rather than throwing.
        assertNull(db.getCacheDao().getCache("missing"))
    }

    /** A database file of version 5, with a tag, a note and an account in it unless [empty]. */
    private fun version5File(empty: Boolean = false) {
        // Writes the old schema with plain SQLite at the path Room will open. The databases
        // directory may not exist yet, hence mkdirs.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("code.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("create table tItem (id TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL, bz TEXT NOT NULL)")
            it.execSQL("create table tNote (id TEXT PRIMARY KEY NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL)")
            it.execSQL("create table tPwd (id TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL, user TEXT NOT NULL, pwd TEXT NOT NULL, bz TEXT NOT NULL, itemid TEXT NOT NULL)")
            if (!empty) {
                it.execSQL("insert into tItem values ('g1', 'Games', 'play')")
                it.execSQL("insert into tNote values ('n1', 'wifi', 'pass')")
                // The account's itemid points at g1, the old item row that the migration turns
                // into a tag.
                it.execSQL("insert into tPwd values ('p1', 'steam', 'me', 'x', 'old note', 'g1')")
            }
            // Setting the file's version to 5 makes Room run its migrations from 5 when the test
            // opens it.
            it.version = 5
        }
    }

    @Test
    fun version5FileWithoutAccountsMigratesTo10() {
        version5File(empty = true)
        // Opening the empty old file must still migrate it and write the install time.
        assertTrue(db.getAccountDao().getAllAccount().isEmpty())
        assertNotNull(db.getConfigDao().getItem("evaluate_install_time")!!.value.toLong())
    }

    @Test
    fun version5FileMigratesTo10() {
        version5File()

        assertEquals(listOf("steam"), db.getAccountDao().getAllAccount().map { it.name })
        // Unlike in a fresh database, only the migrated tag is present: the old item row became
        // the single tag.
        assertEquals(listOf("Games"), db.getTagDao().getAllTag().map { it.name })
        // The old itemid link became an account-tag row.
        assertEquals(listOf(TAccountTag("p1", "g1")), db.getAccountTagDao().getAllAccountTag())
        // The old account remark became a value of the default remark item.
        val bz = db.getAccountItemDao().getAllAccountItem().single()
        assertEquals(ItemValue.bzId to "old note", bz.itemId to bz.data)
        // The default items are still created during the migration.
        assertEquals(defaultItemIds, db.getItemDao().getAll().map { it.id }.toSet())
        assertEquals("wifi", db.getNoteDao().getAllNote().single().title)
        assertNotNull(db.getConfigDao().getItem("user_module_permission"))
        // The view shows one row for the single migrated account.
        assertEquals(1, db.getTAccountViewDao().getAll().size)
    }
}
