package com.zalrevex.code

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): mvn -B -o test -Dtest=AppStart
 * Starts the stand-ins, launches the launcher activity, prints the texts on screen and saves
 * target/app-start.png. -Dtap=Accept,... taps those texts in turn, printing and saving each screen.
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
        System.getProperty("tap").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, text ->
            println("== tap \"$text\"")
            AppRun.tap(text)
            show("app-start-${i + 1}")
        }
    }

    private fun show(name: String) {
        println("== screen texts")
        AppRun.texts().forEach { println("  $it") }
        println("== screenshot " + AppRun.screenshot(File("target/$name.png")).absolutePath)
    }
}
