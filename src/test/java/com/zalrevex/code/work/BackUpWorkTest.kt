package com.zalrevex.code.work

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.zalrevex.code.AppRun
import com.zalrevex.code.db.TMailRepository
import com.zalrevex.code.db.TNote
import com.zalrevex.code.db.TNoteRepository
import com.zalrevex.code.utils.AesUtils
import com.zalrevex.code.utils.aesEncrypt
import com.zalrevex.lib.base.util.toJson
import com.zalrevex.lib.base.view.LoadingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import javax.mail.internet.MimeMultipart

@RunWith(RobolectricTestRunner::class)
class BackUpWorkTest {

    private val app = RuntimeEnvironment.getApplication()
    private val greenMail = AppRun.run { startStandIns(); mail!!.apply { purgeEmailFromAllMailboxes() } }
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    private val loading = object : LoadingView {
        override fun showLoading() {}
        override fun dismissLoading() {}
    }
    private val results = mutableListOf<String>()

    @Before
    fun setUp() {
        AesUtils.encryptKey = "0123456789abcdef0123456789abcdef"
        TMailRepository(app).saveMailAddress("user@mail.example")
    }

    private fun awaitResult() {
        repeat(300) {
            if (results.isNotEmpty()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    private fun import(file: File): String {
        results.clear()
        ImportDataWork.startImport(app, owner, Uri.fromFile(file), loading, { results += "ok $it" }) { results += "fail $it" }
        awaitResult()
        return results.single()
    }

    @Test
    fun backupIsMailedAndImportsBackForTheSameMailOnly() {
        val notes = TNoteRepository(app)
        notes.insert(TNote(title = "Bank", content = "PIN in the drawer"))
        var path = ""
        BackUpWork.startBackUp(app, owner, loading, ignoreTime = true,
            successAction = { tip, file -> path = file; results += tip }, failAction = { results += "fail $it" })
        awaitResult()
        assertEquals("Backup sent to your mail", results.single())

        val mail = greenMail.receivedMessages.single()
        assertEquals("user@mail.example", mail.allRecipients.single().toString())
        val attachment = (mail.content as MimeMultipart).getBodyPart(1)
        assertTrue(attachment.fileName.endsWith(".bk"))

        notes.deleteAll()
        assertEquals("ok Backup imported", import(File(path)))
        assertEquals(listOf("Bank"), notes.getAllNote().map { it.title })

        TMailRepository(app).saveMailAddress("other@mail.example")
        assertEquals("fail This backup belongs to another mail address", import(File(path)))
    }

    @Test
    fun aFileThatIsNoBackupIsRefused() {
        val file = File(app.cacheDir, "plain.bk").apply {
            writeText(("fieldFlag" to "somebody@mail.example".aesEncrypt()).toJson() + "\n")
        }
        assertEquals("fail This is not a backup file", import(file))
    }
}
