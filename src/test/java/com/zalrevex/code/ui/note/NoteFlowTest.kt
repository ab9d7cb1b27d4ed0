/*
 * Works the notes screens from a running MainActivity entered as a VIP. Notes are seeded through
 * TNoteRepository and reached through the drawer. The tests then list, search, add, edit, pin and
 * delete them with menu clicks and taps. Every test title starts with "Note ", so titles() reads
 * the list in screen order. Checks are made both on screen and in the repository, and here holds
 * the current nav destination.
 */
package com.zalrevex.code.ui.note

import android.app.Application
import android.view.View
import android.widget.CheckBox
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.TNote
import com.zalrevex.code.db.TNoteRepository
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

/** Notes as a user works them from the running MainActivity: list, search, add, edit, pin, delete. */
@RunWith(RobolectricTestRunner::class)
class NoteFlowTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = AppRun.startStandIns()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the repository is built only when a test first uses it, after setup.
     */
    private val notes by lazy { TNoteRepository(app) }
    private lateinit var main: MainActivity
    /**
     * The current destination of the main nav host. The !! fails if the controller has none.
     */
    private val here get() = main.findNavController(R.id.nav_host_fragment_content_main).currentDestination!!.id

    @Before
    fun openMain() {
        // a VIP: the switch the server's config turns on keeps these jobs for VIPs
        main = InApp.enter { InApp.vip() }
    }

    /**
     * Clicks the options menu item through Robolectric's shadow, then waits for the screen to
     * settle.
     */
    private fun menu(id: Int) = shadowOf(main).clickMenuItem(id).also { AppRun.settle() }
    /**
     * Every note title in these tests starts with "Note ", so this keeps only the list rows, in
     * screen order.
     */
    private fun titles() = AppRun.texts().filter { it.startsWith("Note ") }
    private fun fabTop() = main.findViewById<View>(R.id.fabTop)!!

    /** Drawer, Notes: the way a user reaches the note list. */
    private fun openNotes() {
        // A tap on the drawer entry selects it in the drawer's menu.
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.nav_note, 0)
        AppRun.settle()
        assertEquals(R.id.nav_note, here)
    }

    /** Long-press [title] into select mode and tick it. */
    private fun select(title: String) {
        // A long press enters select mode. The row is looked up again after settling before its
        // checkbox is clicked.
        AppRun.row(title).performLongClick()
        AppRun.settle()
        AppRun.row(title).findViewById<CheckBox>(R.id.chkSel)!!.performClick()
    }

    @Test
    fun listsPinnedNotesFirstAndFindsNotesBySearch() {
        notes.insert(TNote(title = "Note A", content = "milk", updateTime = 1))
        notes.insert(TNote(title = "Note B", content = "bread", updateTime = 3))
        notes.insert(TNote(title = "Note C", content = "milk tea", stick = true, updateTime = 2))
        openNotes()
        // The pinned note C comes first. B, updated at 3, comes before A, updated at 1.
        assertEquals(listOf("Note C", "Note B", "Note A"), titles())

        menu(R.id.action_search)
        AppRun.type(main.getString(R.string.note_query_hint), "milk")
        AppRun.tap(main.getString(android.R.string.ok))
        // "milk" matches the content of C and A, and the pinned one stays first.
        assertEquals(listOf("Note C", "Note A"), titles())
    }

    @Test
    fun addsANoteOnlyWithTitleAndContentThenEditsIt() {
        openNotes()
        menu(R.id.action_add)
        AppRun.type(main.getString(R.string.note_contents), "call the bank")
        menu(R.id.action_save)
        // Saving without a title sets the title field's error and stores nothing.
        assertEquals(main.getString(R.string.note_title), AppRun.field(main.getString(R.string.note_title)).error)
        assertEquals(emptyList<TNote>(), notes.getAllNote())

        AppRun.type(main.getString(R.string.note_title), "Note todo")
        menu(R.id.action_save)
        // A successful save returns to the list.
        assertEquals(R.id.nav_note, here)
        assertEquals(listOf("Note todo"), titles())

        AppRun.tap("Note todo")
        // The update action on an opened note lets its content be retyped and saved over the same
        // row.
        menu(R.id.action_update)
        AppRun.type(main.getString(R.string.note_contents), "call the bank at nine")
        menu(R.id.action_save)
        assertEquals(R.id.nav_note, here)
        assertEquals("call the bank at nine", notes.getAllNote().single().content)
    }

    @Test
    fun pinsAndUnpinsTheSelectedNote() {
        notes.insert(TNote(title = "Note old", content = "a", updateTime = 1))
        notes.insert(TNote(title = "Note new", content = "b", updateTime = 2))
        openNotes()
        select("Note old")
        // With an unpinned note selected, the top button is selected, and clicking it pins the
        // note.
        assertTrue(fabTop().isSelected)
        fabTop().performClick()
        AppRun.settle()
        assertTrue(notes.getAllNote().single { it.title == "Note old" }.stick)
        // The pinned note now comes before the newer one.
        assertEquals(listOf("Note old", "Note new"), titles())
        assertEquals(View.VISIBLE, AppRun.row("Note old").findViewById<View>(R.id.ivStick)!!.visibility)

        select("Note old")
        // With a pinned note selected, the button is not selected, and clicking it unpins the
        // note.
        assertFalse(fabTop().isSelected)
        fabTop().performClick()
        AppRun.settle()
        assertFalse(notes.getAllNote().single { it.title == "Note old" }.stick)
        assertEquals(View.GONE, AppRun.row("Note old").findViewById<View>(R.id.ivStick)!!.visibility)
    }

    @Test
    fun deletesTheSelectedNotes() {
        notes.insert(TNote(title = "Note keep", content = "a"))
        notes.insert(TNote(title = "Note drop", content = "b"))
        openNotes()
        select("Note drop")
        // Deleting asks for confirmation before the selected note is removed.
        main.findViewById<View>(R.id.fabDel)!!.performClick()
        AppRun.settle()
        AppRun.tap(main.getString(R.string.dialog_btn_positive))
        // Only the note that was not selected is left in the repository and on screen.
        assertEquals(listOf("Note keep"), notes.getAllNote().map { it.title })
        assertEquals(listOf("Note keep"), titles())
    }
}
