/*
 * Tests the function screen as the drawer opens it in the running app. One test taps each entry in
 * turn, checks the destination and the toolbar title, returns, and then checks that the
 * instructions entry opens a browser intent. The other fills every table, writes off through the
 * confirmation and the PIN, and then checks that only built-in tags remain, that the lock is
 * cleared, that one backup mail was sent and that no activity is left. rowCounts lists the app's
 * own tables from sqlite_master and counts the rows of each.
 */
package com.zalrevex.code.ui.function

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zalrevex.code.AppConfig
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.CodeDB
import com.zalrevex.code.db.TAccount
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TItemRepository
import com.zalrevex.code.db.TNote
import com.zalrevex.code.db.TNoteRepository
import com.zalrevex.code.db.TPayLog
import com.zalrevex.code.db.TPayLogRepository
import com.zalrevex.code.db.TTag
import com.zalrevex.code.db.TTagRepository
import com.zalrevex.code.ui.function.InApp.app
import com.zalrevex.code.ui.function.InApp.drawer
import com.zalrevex.lib.lock.LockProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The function screen as the drawer opens it in the running app. */
@RunWith(RobolectricTestRunner::class)
class FunctionFragmentTest {

    /** Row counts of the app's own tables. */
    private fun rowCounts(): Map<String, Int> {
        val db = CodeDB.getInstance(app).openHelper.readableDatabase
        // The Android, Room and SQLite bookkeeping tables are left out, so only the app's data
        // tables are counted.
        val tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // The table name is quoted with backticks, as it comes from the schema and is placed
        // straight into the query.
        return tables.associateWith { t -> db.query("SELECT count(*) FROM `$t`").use { it.moveToFirst(); it.getInt(0) } }
    }

    @Test
    fun eachEntryOpensItsScreen() {
        val main = InApp.enter()
        drawer("Functions")
        // the stand-in server's config turns the VIP switch on, and with it the VIP entry
        assertTrue(AppConfig.vipSwitch)
        // Each entry's view id is paired with the navigation destination it is expected to open.
        mapOf(R.id.tvTagManage to R.id.tagFragment, R.id.tvItemEdit to R.id.itemFragment, R.id.tvBackUp to R.id.backupsFragment,
            R.id.tvChangePhone to R.id.exchangeFragment, R.id.tvPurchaseVip to R.id.vipFragment).forEach { (entry, screen) ->
            val title = InApp.view<TextView>(entry).text.toString()
            InApp.view<View>(entry).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, InApp.nav.currentDestination!!.id)
            // the toolbar names the screen as its entry does
            assertEquals(title, main.supportActionBar!!.title.toString())
            // Going back to the function screen before the next entry keeps each check starting
            // from the same place.
            InApp.nav.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the instructions open in the browser
        while (shadowOf(main).nextStartedActivity != null) continue
        InApp.view<View>(R.id.tvInstruction).performClick()
        val browse = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(main.getString(R.string.web_instruction), browse.dataString)
    }

    @Test
    fun writeOffVerifiesAndClearsTheLockThenLeavesAnEmptyDatabase() {
        InApp.enter()
        // One row goes into each table, so that emptiness afterwards shows that the write-off
        // cleared it.
        TAccountRepository(app).insert(TAccount(name = "Bank", pwd = "x"))
        TTagRepository(app).insert(TTag(name = "Work"))
        TItemRepository(app).insert(TItem(name = "PIN"))
        TNoteRepository(app).insert(TNote(title = "Keys", content = "drawer"))
        TPayLogRepository(app).insert(TPayLog(data = "order"))
        // GreenMail lists its mails by mailbox, earlier tests' included
        val toMail = { AppRun.mail!!.receivedMessages.count { it.allRecipients.single().toString() == InApp.MAIL } }
        // The count before the write-off, so that exactly one new mail can be checked for.
        val mails = toMail()
        drawer("Functions")
        AppRun.tap("Write off")
        AppRun.tap("OK")
        // The write-off asks for the lock's PIN before going ahead.
        InApp.typePin()
        // Deletion runs in the background; this polls until every table except tTag is empty.
        InApp.until { rowCounts().filterKeys { it != "tTag" }.values.all { it == 0 } }
        // Lists any table that still has rows, so a failure names the tables.
        assertEquals(emptyList<String>(), rowCounts().filterKeys { it != "tTag" }.filterValues { it > 0 }.keys.toList())
        // the tags the app is built with stay
        assertEquals(emptyList<String>(), TTagRepository(app).getAllTag().filter { it.canDel }.map { it.name })
        // The write-off also removes the lock information.
        assertFalse(LockProvider.hasLockInfo(app))
        // the last backup went to the registered mail first
        assertEquals(mails + 1, toMail())
        assertEquals("Written off: all data deleted", ShadowToast.getTextOfLatestToast())
        // and the app closes
        AppRun.settle()
        // An empty activity list shows that the app has closed itself.
        assertEquals(emptyList<Any>(), AppRun.activities.toList())
    }
}
