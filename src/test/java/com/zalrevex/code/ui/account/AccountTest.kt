/*
 * Drives the account list and edit screens of the running app through the ListScreens helpers,
 * checking both what the screen shows and what the database holds. Before each test, twoAccounts
 * enters the app through InApp.enter, whose trailing block runs just before the launch, and stores
 * two accounts with one built-in tag each. Tests then tap by visible text, type into fields by id
 * and read rows back with ListScreens.rows, so each assertion ties a user action to its stored
 * result.
 */
package com.zalrevex.code.ui.account

import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.TAccount
import com.zalrevex.code.db.TAccountRelation
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TAppConfigRepository
import com.zalrevex.code.db.TTagRepository
import com.zalrevex.code.ui.account.ListScreens.app
import com.zalrevex.code.ui.account.ListScreens.clipboard
import com.zalrevex.code.ui.account.ListScreens.error
import com.zalrevex.code.ui.account.ListScreens.longTap
import com.zalrevex.code.ui.account.ListScreens.rows
import com.zalrevex.code.ui.account.ListScreens.screen
import com.zalrevex.code.ui.account.ListScreens.tap
import com.zalrevex.code.ui.account.ListScreens.texts
import com.zalrevex.code.ui.account.ListScreens.type
import com.zalrevex.code.ui.account.ListScreens.views
import com.zalrevex.code.ui.account.edit.AccountEditFragment
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.aesDecrypt
import com.zalrevex.code.utils.getEncryptKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter rather than a stored list, so each read queries the repository again and sees what
     * the screens have added or deleted since.
     */
    private val accounts get() = TAccountRepository(app).getAllAccount()

    @Before
    fun twoAccounts() {
        InApp.enter {
            // the passwords are encrypted with the lock's key, as the earlier run saved them
            AesUtils.encryptKey = getEncryptKey(app)
            // getValue throws if a built-in tag of that name is missing, so setup fails before any
            // test runs.
            val tags = TTagRepository(app).getAllTag().associateBy { it.name }
            val repo = TAccountRepository(app)
            // The plain password goes into pwdDecode; the copy test expects exactly this text back
            // on the clipboard.
            repo.insertRelation(TAccountRelation(TAccount(name = "Mail", user = "ann").apply { pwdDecode = "pw-mail" }, listOf(tags.getValue("General"))))
            // The short pause makes Bank the later of the two inserts, which listShowsNewestFirst
            // and every test that taps the first matching row rely on.
            Thread.sleep(5)
            repo.insertRelation(TAccountRelation(TAccount(name = "Bank", user = "bob").apply { pwdDecode = "pw-bank" }, listOf(tags.getValue("Games"))))
        }
    }

    /**
     * Keeps only the account names, in on-screen order, dropping tag names, buttons and other
     * texts.
     */
    private fun names() = texts().filter { it == "Mail" || it == "Bank" || it == "Shop" }

    @Test
    fun listShowsNewestFirst() {
        assertEquals(listOf("Bank", "Mail"), names())
    }

    @Test
    fun searchByKeywordThenByTag() {
        tap("Search")
        // the check box items are offered too, though no list has read the item cache yet
        assertTrue(app.getString(R.string.db_item_authentication_un_checked) in texts())
        // The keyword is lowercase and only part of a name, yet the list is expected to narrow to
        // Mail alone.
        type(R.id.account_condition, "mai")
        tap("OK")
        assertEquals(listOf("Mail"), names())

        tap("Search")
        // Games is Bank's tag only, so choosing it should leave Bank as the single row.
        tap("Games")
        tap("OK")
        assertEquals(listOf("Bank"), names())
    }

    @Test
    fun copyAsksForTheLockThenPutsTheDecryptedPasswordOnTheClipboard() {
        // tap takes the first match on screen, which is the Bank row because the newest account is
        // listed first.
        tap("Copy password")
        assertTrue(texts().contains("Enter your number password"))
        "1234".forEach { tap(it.toString()) }
        assertEquals("pw-bank", clipboard())
    }

    @Test
    fun withVerifyOffCopyIsDirectAndShowRevealsThePasswordForAMoment() {
        // With the copy-verify flag off, copying skips the lock screen entirely.
        TAppConfigRepository(app).saveCopyVerifyFlag(false)
        tap("Copy user")
        assertEquals("bob", clipboard())
        // Only 500 ms pass here, so the revealed password is still shown; the longer settle below
        // lets the reveal end.
        tap("Show", 500)
        assertTrue(texts().contains("pw-bank"))
        AppRun.settle()
        assertFalse(texts().contains("pw-bank"))
    }

    @Test
    fun deleteModeDeletesTheSelectedAccountWithItsTags() {
        longTap("Mail")
        // One selection box per row, so two boxes for the two accounts; the last one belongs to
        // Mail, the older row.
        val boxes = views(R.id.chkSel)
        assertEquals(2, boxes.size)
        boxes.last().performClick()
        tap("Delete")
        tap("OK")
        assertEquals(listOf("Bank"), names())
        assertEquals(listOf("Bank"), accounts.map { it.name })
        // Only Bank's tag link remains, which shows that Mail's tag link was deleted together with
        // the account.
        assertEquals(1, rows("select tagId from tAccountTag").size)
    }

    @Test
    fun addAccountWithTwoTagsAndATextItem() {
        tap("Add")
        type(R.id.accountName, "Shop")
        type(R.id.accountId, "cat")
        type(R.id.accountPwd, "pw-shop")
        tap("General")
        tap("Shopping")
        tap("Add item")
        tap("Phone")
        type(R.id.etItemValue, "555-1234")
        tap("Save")

        // The new account is the newest, so it heads the list.
        assertEquals("Shop", names().first())
        assertTrue(texts().contains("555-1234"))
        val shop = accounts.single { it.name == "Shop" }
        // The stored password differs from the typed one, yet decrypts back to it with the key set
        // in twoAccounts.
        assertNotEquals("pw-shop", shop.pwd)
        assertEquals("pw-shop", shop.pwd.aesDecrypt())
        // One tag link for each of the two tags tapped above.
        assertEquals(2, rows("select tagId from tAccountTag where accountId = ?", shop.id).size)
        assertEquals(listOf("555-1234"), rows("select data from tAccountItem where accountId = ?", shop.id))
    }

    @Test
    fun emptyNameIsRefused() {
        tap("Add")
        // The toolbar title shows that the add screen, not an edit screen, is open.
        assertEquals(app.getString(R.string.account_add), ListScreens.activity.supportActionBar!!.title)
        tap("Save")
        // Saving with an empty name puts the name hint on the field as its error and stays on the
        // edit screen.
        assertEquals(app.getString(R.string.account_name), error(R.id.accountName))
        assertTrue(screen() is AccountEditFragment)
        assertEquals(2, accounts.size)
    }

    @Test
    fun editThenDeleteFromTheEditScreen() {
        // Tapping the row opens the account, from which Edit and Delete are reached.
        tap("Mail")
        tap("Edit")
        type(R.id.accountName, "Webmail")
        tap("Save")
        assertTrue(texts().contains("Webmail"))

        tap("Webmail")
        tap("Delete")
        tap("OK")
        assertEquals(listOf("Bank"), accounts.map { it.name })
        assertFalse(texts().contains("Webmail"))
    }
}
