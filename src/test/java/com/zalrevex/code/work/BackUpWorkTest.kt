/*
 * Runs backups as a VIP user against GreenMail, reached through AppRun.mail. A backup is mailed,
 * then imported back from the mail's attachment through the document picker, and the import errors
 * for another mail address, a file that is no backup and a wrong ending are checked. A second test
 * checks that the start backs up on its own once the frequency has passed. leave resets the app
 * and empties every mailbox after each test, and mailsTo picks out one test's mails by their
 * single recipient.
 */
package com.zalrevex.code.work

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.db.TNote
import com.zalrevex.code.db.TNoteRepository
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.utils.aesEncrypt
import com.zalrevex.lib.base.util.toJson
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import javax.mail.internet.MimeMultipart

@RunWith(RobolectricTestRunner::class)
class BackUpWorkTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /** The mails GreenMail holds for [mail] (each test has a mail of its own). */
    private fun mailsTo(mail: String) = AppRun.mail!!.receivedMessages.filter { it.allRecipients.single().toString() == mail }

    /** The app is left and this test's mails go, so later tests find only theirs. */
    @After
    fun leave() {
        // Without emptying the mailboxes, the next test's mailsTo could still see mails left over
        // from this one.
        AppRun.reset()
        AppRun.mail!!.purgeEmailFromAllMailboxes()
    }

    /** Picks [file] in the document picker the import button opens. */
    private fun importOnScreen(file: File) {
        // The click starts the picker; idling the main looper lets that start happen before it is
        // read.
        InApp.view<View>(R.id.slImport).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(AppRun.top).nextStartedActivityForResult
        shadowOf(app).nextStartedActivity // the same start, listed once more
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picked file comes back as a file Uri in the result data.
        shadowOf(AppRun.top).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppRun.settle()
    }

    @Test
    fun backupIsMailedAndImportsBackForTheSameMailOnly() {
        // Filled in inside the enter block with the mail that vip returns.
        var mail = ""
        // backed up just now, so the start makes no backup of its own
        InApp.enter { mail = InApp.vip(); TMailRepository(app).updateBackupTime() }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val notes = TNoteRepository(app)
        notes.insert(TNote(title = "Bank", content = "PIN in the drawer"))
        InApp.drawer("Functions")
        AppRun.tap("Backups")
        InApp.view<View>(R.id.slBack).performClick()
        // Polls because the toast comes only after the mail is sent, later than the click.
        InApp.until { ShadowToast.getTextOfLatestToast() == "Backup sent to your mail" }
        assertEquals("Backup sent to your mail", ShadowToast.getTextOfLatestToast())

        val sent = mailsTo(mail).single()
        // Body part 1 holds the .bk attachment.
        val attachment = (sent.content as MimeMultipart).getBodyPart(1)
        assertTrue(attachment.fileName.endsWith(".bk"))
        // Copied into the cache dir under its own name, so it can be picked like any file.
        val file = File(app.cacheDir, attachment.fileName).apply { outputStream().use { attachment.inputStream.copyTo(it) } }

        // The notes are emptied so that only the import can bring Bank back.
        notes.deleteAll()
        importOnScreen(file)
        InApp.until { notes.getAllNote().isNotEmpty() }
        assertEquals(listOf("Bank"), notes.getAllNote().map { it.title })

        // With another mail address saved, the same file now belongs to someone else.
        TMailRepository(app).saveMailAddress("other@mail.example")
        importOnScreen(file)
        InApp.waitFor("This backup belongs to another mail address")
        assertTrue("This backup belongs to another mail address" in AppRun.texts())
        // a file that is no backup, and a file without the .bk ending
        importOnScreen(File(app.cacheDir, "plain.bk").apply { writeText(("fieldFlag" to "somebody".aesEncrypt()).toJson() + "\n") })
        InApp.waitFor("This is not a backup file")
        importOnScreen(File(app.cacheDir, "notes.txt").apply { writeText("Bank") })
        InApp.waitFor("The file must end with .bk")
        assertTrue(listOf("This is not a backup file", "The file must end with .bk").all { it in AppRun.texts() })
    }

    /**
     * The last backup was two days ago with a one-day frequency: 2 × 86400000 ms have passed, more
     * than 86400000, so the start mails exactly one backup and moves the backup time to the start
     * or later.
     */
    @Test
    fun theStartBacksUpOnceTheFrequencyHasPassed() {
        val start = System.currentTimeMillis()
        var mail = ""
        // a backup every day, the last one two days ago
        InApp.enter {
            mail = InApp.vip()
            TMailRepository(app).saveBackupFrequency(day)
            TMailRepository(app).updateBackupTime(start - 2 * day)
        }
        InApp.until { mailsTo(mail).isNotEmpty() }
        assertEquals(1, mailsTo(mail).size)
        assertTrue(TMailRepository(app).getMailInfo().backupTime >= start)
    }
}
