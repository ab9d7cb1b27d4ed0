/*
 * Works tags the way a user does from the running MainActivity: listing them with their account
 * counts, adding from the tag list and from account edit, editing, and deleting. openMain enters
 * the app as a VIP before each test. openTags reaches the tag list through the drawer's Functions
 * entry, menu clicks a toolbar item and settles, and here reads the nav host's current
 * destination. Data is set up straight through the repositories, and each step is checked against
 * the screen, the tag table, the tag cache and the destination shown.
 */
package com.zalrevex.code.ui.tag

import android.app.Application
import android.view.View
import android.widget.CheckBox
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.cache.TTagCache
import com.zalrevex.code.db.TAccount
import com.zalrevex.code.db.TAccountRepository
import com.zalrevex.code.db.TAccountTag
import com.zalrevex.code.db.TAccountTagRepository
import com.zalrevex.code.db.TTag
import com.zalrevex.code.db.TTagRepository
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Tags as a user works them from the running MainActivity: list, add, edit, delete.
 * A tall screen shows the default tags and the ones a test adds without scrolling.
 */
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class TagFlowTest {
    /**
     * startStandIns runs once, before any test of the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = AppRun.startStandIns()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built on first use, once the test is running.
     */
    private val tags by lazy { TTagRepository(app) }
    private lateinit var main: MainActivity
    /**
     * Lazy because main is only set in openMain; reading either string before that would hit the
     * unset lateinit.
     */
    private val name by lazy { main.getString(R.string.tag_name) }
    private val remark by lazy { main.getString(R.string.tag_bz) }
    /**
     * The id of the main nav host's current destination; it throws when no destination is set.
     */
    private val here get() = main.findNavController(R.id.nav_host_fragment_content_main).currentDestination!!.id

    @Before
    fun openMain() {
        // a VIP: the switch the server's config turns on keeps these jobs for VIPs
        main = InApp.enter { InApp.vip() }
    }

    /**
     * clickMenuItem goes through the activity's options menu, so the item must be in the menu the
     * current screen shows.
     */
    private fun menu(id: Int) = shadowOf(main).clickMenuItem(id).also { AppRun.settle() }

    /** Drawer, Functions, Tags: the way a user reaches the tag list. */
    private fun openTags() {
        // A tap on the drawer entry selects it in the drawer's menu.
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.nav_function, 0)
        AppRun.settle()
        main.findViewById<View>(R.id.tvTagManage)!!.performClick()
        AppRun.settle()
        // Stops the test here if the click did not land on the tag list.
        assertEquals(R.id.tagFragment, here)
    }

    /**
     * A tag with one account shows its remark and a count of 1. Tagging a second account while the
     * list is shown raises it to 2, and tapping the count opens the account list showing both
     * accounts.
     */
    @Test
    fun listsTagsWithTheirCountsAndACountOpensItsAccounts() {
        val work = TTag(name = "Work", bz = "Office")
        val mail = TAccount(name = "Mailbox")
        tags.insert(work)
        TAccountRepository(app).insert(mail)
        TAccountTagRepository(app).insert(TAccountTag(mail.id, work.id))
        openTags()
        // tip_reference_count formatted with 1 is the text the row shows for a single account.
        val count = main.getString(R.string.tip_reference_count, 1)
        assertTrue(AppRun.texts().containsAll(listOf("Work", "Office", count)))
        // an account tagged while the list shows is counted at once
        val bank = TAccount(name = "Bank")
        TAccountRepository(app).insert(bank)
        TAccountTagRepository(app).insert(TAccountTag(bank.id, work.id))
        AppRun.settle()
        val counted = main.getString(R.string.tip_reference_count, 2)
        assertTrue(counted in AppRun.texts())
        AppRun.tap(counted)
        assertEquals(R.id.nav_account, here)
        assertTrue(AppRun.texts().containsAll(listOf("Mailbox", "Bank")))
    }

    @Test
    fun addsATagOnlyWithNameAndRemarkAndClearsTheTagCache() {
        openTags()
        // The cache size before the add, so that the check below sees exactly one more.
        val cached = TTagCache.getAll().size
        menu(R.id.action_add)
        AppRun.type(name, "Home")
        menu(R.id.action_save)
        // With only a name typed, the remark field shows an error whose text is its own label.
        assertEquals(remark, AppRun.field(remark).error)
        assertFalse(tags.getAllTag().any { it.name == "Home" })

        AppRun.type(remark, "Family")
        menu(R.id.action_save)
        assertEquals(R.id.tagFragment, here)
        assertTrue(AppRun.texts().contains("Home"))
        // TagChange emptied the cache, so it reads the new tag back from the database.
        assertEquals(cached + 1, TTagCache.getAll().size)
    }

    /**
     * No openTags: on the start screen the add item opens account edit. A tag made from there goes
     * back to account edit after saving.
     */
    @Test
    fun addsATagFromAccountEdit() {
        menu(R.id.action_add)
        assertEquals(R.id.accountEditFragment, here)
        main.findViewById<View>(R.id.accountTvCreateTag)!!.performClick()
        AppRun.settle()
        AppRun.type(name, "Bank")
        AppRun.type(remark, "Money")
        menu(R.id.action_save)
        assertEquals(R.id.accountEditFragment, here)
        assertTrue(tags.getAllTag().any { it.name == "Bank" && it.bz == "Money" })
    }

    /**
     * An opened tag is shown read-only; action_update makes it editable, and saving goes back to
     * the list with the new remark.
     */
    @Test
    fun editsATag() {
        tags.insert(TTag(name = "Work", bz = "Office"))
        openTags()
        AppRun.tap("Work")
        assertFalse(AppRun.field(remark).isEnabled)
        menu(R.id.action_update)
        AppRun.type(remark, "Desk")
        menu(R.id.action_save)
        assertEquals(R.id.tagFragment, here)
        assertEquals("Desk", tags.getAllTag().single { it.name == "Work" }.bz)
        assertTrue(AppRun.texts().contains("Desk"))
    }

    /**
     * A user tag is deleted through long press, the checkbox, the delete button and the
     * confirmation. A tag whose canDel is false opens with no delete item and stays in the table.
     */
    @Test
    fun deletesAUserTagWhileADefaultTagIsRefused() {
        tags.insert(TTag(name = "Old", bz = "Unused"))
        // The first tag whose canDel is false, tried at the end of the test.
        val default = tags.getAllTag().first { !it.canDel }
        openTags()
        AppRun.row("Old").performLongClick()
        AppRun.settle()
        val boxes = AppRun.shown().filterIsInstance<CheckBox>()
        // Exactly one checkbox is shown after the long press, and it is ticked before the delete
        // button is pressed.
        assertEquals(1, boxes.size)
        boxes.single().performClick()
        main.findViewById<View>(R.id.fabDel)!!.performClick()
        AppRun.settle()
        // Confirms in the dialog the delete button opens.
        AppRun.tap(main.getString(R.string.dialog_btn_positive))
        assertFalse(tags.getAllTag().any { it.name == "Old" })

        AppRun.tap(default.name)
        assertEquals(R.id.tagEditFragment, here)
        val menuShown = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu
        // The editor for a tag that cannot be deleted hides the delete item.
        assertFalse(menuShown.findItem(R.id.action_delete).isVisible)
        assertTrue(tags.getAllTag().any { it.id == default.id })
    }
}
