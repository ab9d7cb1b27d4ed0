package com.zalrevex.code

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import javax.mail.Multipart

/**
 * The start command (README): mvn -B -o test -Dtest=AppStart
 * Starts the stand-ins, launches the launcher activity, prints the texts on screen and saves
 * target/app-start.png. -Dtap=Accept,Number,... taps those texts in turn ("Hint=text" types text
 * into the field showing that hint), printing and saving each screen. Taps and typing reach only
 * the top-most window, as a finger does: a dialog takes them all.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = AppRun.startStandIns()
    }

    @Test
    fun start() {
        AppRun.launch()
        show("app-start")
        System.getProperty("tap").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            println("== tap \"$step\"")
            // "{mailed code}" stands for the 6-digit code in the last mail, as a user reads it there.
            val text = step.substringAfter('=').replace("{mailed code}", mails.lastOrNull()?.let { Regex("\\b\\d{6}\\b").find(it)?.value }.orEmpty())
            if ('=' in step) AppRun.type(step.substringBefore('='), text, topOnly = true) else AppRun.tap(step, topOnly = true)
            show("app-start-${i + 1}")
        }
    }

    /** The texts of the mails GreenMail has received. */
    private val mails get() = AppRun.mail!!.receivedMessages.map {
        "To ${it.allRecipients.joinToString()}: ${it.subject}\n" + ((it.content as? Multipart)?.getBodyPart(0)?.content ?: it.content)
    }
    private var printed = 0

    private fun show(name: String) {
        mails.drop(printed).forEach { println("== mail received\n$it") }
        printed = mails.size
        if (AppRun.activities.isEmpty()) println("== no activity of the app is left")
        println("== screen texts")
        AppRun.texts().forEach { println("  $it") }
        println("== screenshot " + AppRun.screenshot(File("target/$name.png")).absolutePath)
    }
}
