/*
 * Drives the item-management screen through Robolectric and checks the results in the database and
 * in TItemCache. Setup seeds two custom items, Pin and Paid, and two accounts. Bank uses the phone
 * item and Paid, while Mail uses no item, so the usage counts on the list are known. Setup then
 * taps Add and Manage items, so every test starts on the item list. The ListScreens helpers (tap,
 * type, texts, views, error) move the UI and read it back. The repository and cache checks come
 * after the screen has saved.
 */
package com.zalrevex.code.ui.item

import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.db.ItemType
import com.zalrevex.code.db.ItemValue
import com.zalrevex.code.db.TAccount
import com.zalrevex.code.db.TAccountItem
import com.zalrevex.code.db.TAccountRelation
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TItem
import com.zalrevex.code.db.TItemRepository
import com.zalrevex.code.db.TTagRepository
import com.zalrevex.code.ui.account.ListScreens.app
import com.zalrevex.code.ui.account.ListScreens.error
import com.zalrevex.code.ui.account.ListScreens.longTap
import com.zalrevex.code.ui.account.ListScreens.tap
import com.zalrevex.code.ui.account.ListScreens.texts
import com.zalrevex.code.ui.account.ListScreens.type
import com.zalrevex.code.ui.account.ListScreens.views
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.getEncryptKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemTest {
    /**
     * No type is given, so Pin takes the default. Its data is the same JSON that a Number text
     * item is saved with. Its bz "custom" is what the delete test searches for, and its hint is
     * what the edit test searches for.
     */
    private val pin = TItem(name = "Pin", hint = "Card pin", data = """{"maxLines":1,"type":"number"}""", bz = "custom")
    /**
     * A CheckBox item. Bank stores "true" for it, which makes it a used item that the delete test
     * must not offer.
     */
    private val paid = TItem(name = "Paid", hint = "Paid?", data = """{"checkedText":"yes","unCheckedText":"no"}""", type = ItemType.CheckBox.id, bz = "custom")
    /**
     * A getter, so each read queries the repository again and sees whatever the screen has just
     * saved.
     */
    private val items get() = TItemRepository(app).getAllItem()

    /** Accounts Bank (with a phone number and Paid) and Mail; the custom items Pin and Paid; the app on Items. */
    @Before
    fun itemsInUse() {
        // The seeding runs in the block handed to InApp.enter, and the taps after it run on the
        // screen that enter leaves open.
        InApp.enter {
            // a VIP: the switch the server's config turns on keeps the item jobs for VIPs
            InApp.vip()
            // The encryption key is assigned before the inserts below set pwdDecode on the
            // accounts.
            AesUtils.encryptKey = getEncryptKey(app)
            TItemRepository(app).insert(pin)
            TItemRepository(app).insert(paid)
            // Each account is linked to the first stored tag. first() throws if no tag exists, so
            // the app's default data must hold at least one.
            val tag = TTagRepository(app).getAllTag().first()
            val repo = TAccountRepository(app)
            // Mail has no item values, so the Email item stays at zero uses.
            repo.insertRelation(TAccountRelation(TAccount(name = "Mail", user = "ann").apply { pwdDecode = "pw-mail" }, listOf(tag)))
            // Bank carries the phone item and Paid. This gives Phone one use and makes Paid a used
            // item.
            repo.insertRelation(TAccountRelation(TAccount(name = "Bank", user = "bob").apply { pwdDecode = "pw-bank" }, listOf(tag),
                listOf(TAccountItem(itemId = ItemValue.phoneId, data = "555-1234"), TAccountItem(itemId = paid.id, data = "true"))))
        }
        // Add, then Manage items, reaches the item list that every test starts from.
        tap("Add")
        tap("Manage items")
    }

    /**
     * Opens the search dialog, types the key into the query field and confirms. The tests match on
     * an item's hint ("Card pin") or its bz ("custom").
     */
    private fun search(key: String) {
        tap("Search")
        type(R.id.query_condition, key)
        tap("OK")
    }

    @Test
    fun listShowsCountsAndACountOpensItsAccounts() {
        // Phone is used by Bank only, giving one use. Email is used by no account, giving zero.
        assertTrue(texts().containsAll(listOf("Phone", "Used 1 times", "Email", "Used 0 times")))
        // Tapping a count opens the accounts that use the item. Filtering to the two seeded names
        // ignores the other texts on screen.
        tap("Used 1 times")
        assertEquals(listOf("Bank"), texts().filter { it == "Bank" || it == "Mail" })
    }

    @Test
    fun addTextAndCheckBoxItemsStoresTheirDataAsJson() {
        // Add, then Text, opens the editor for a text item.
        tap("Add")
        tap("Text")
        // Saving with an empty name is refused, and the name field shows the item_name string as
        // its error.
        tap("Save")
        assertEquals(app.getString(R.string.item_name), error(R.id.itemEditName))
        type(R.id.itemEditName, "Card")
        type(R.id.itemEditHint, "Card number")
        // Choosing Number is what puts "type":"number" with maxLines 1 into the saved JSON.
        tap("Number")
        type(R.id.itemEditBz, "bank card")
        tap("Save")

        tap("Add")
        tap("CheckBox")
        type(R.id.itemEditName, "Active")
        type(R.id.itemEditHint, "Still in use?")
        type(R.id.itemEditChkChecked, "on")
        type(R.id.itemEditChkUnChecked, "off")
        type(R.id.itemEditBz, "state")
        tap("Save")

        // Keyed by name. The names here are unique, so no entry overwrites another.
        val saved = items.associateBy { it.name }
        assertEquals(ItemType.Text.id, saved.getValue("Card").type)
        assertEquals("""{"maxLines":1,"type":"number"}""", saved.getValue("Card").data)
        assertEquals(ItemType.CheckBox.id, saved.getValue("Active").type)
        // The checked and unchecked texts typed into the editor are stored as JSON in data.
        assertEquals("""{"checkedText":"on","unCheckedText":"off"}""", saved.getValue("Active").data)
    }

    @Test
    fun theTypeChoiceClosesWhenTheScreenIsBuiltAgain() {
        // Opens the list of item types without picking one.
        tap("Add")
        // a rotation builds the activity again from its saved state
        AppRun.activities.last().first.recreate()
        // Lets the recreated activity finish building before the screen is read.
        AppRun.settle()
        // The rebuilt screen no longer shows the type list.
        assertFalse("CheckBox" in texts())
        tap("Add")
        tap("Text")
        // Exactly one name field means a single editor opened after the rebuild.
        assertEquals(1, views(R.id.itemEditName).size)
    }

    @Test
    fun editReachesTheItemCache() {
        // The cache already holds the seeded item before any edit is made.
        assertEquals("Pin", TItemCache.getItem(pin.id)!!.name)
        search("Card pin")
        tap("Pin")
        tap("Edit")
        type(R.id.itemEditName, "PIN code")
        tap("Save")
        // The rename reaches both the database row and the cached copy under the same id.
        assertEquals("PIN code", items.single { it.id == pin.id }.name)
        assertEquals("PIN code", TItemCache.getItem(pin.id)!!.name)
    }

    @Test
    fun deleteTakesOnlyUnusedItems() {
        // The search shows both custom items, Pin and Paid.
        search("custom")
        longTap("Pin")
        // Only one selection box appears, because Paid is used by Bank and Pin is not.
        val boxes = views(R.id.chkSel)
        assertEquals(1, boxes.size)
        boxes.single().performClick()
        tap("Delete")
        tap("OK")
        // Only Pin is deleted, and the used item Paid remains.
        assertEquals(listOf("Paid"), items.map { it.name })
    }
}
