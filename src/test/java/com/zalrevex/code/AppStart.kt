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
 * target/app-start.png. -Dtap=Accept,Number,... taps those texts in turn ("Hint=text" types text
 * into the field showing that hint), printing and saving each screen.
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
            if ('=' in step) AppRun.type(step.substringBefore('='), step.substringAfter('=')) else AppRun.tap(step)
            show("app-start-${i + 1}")
        }
    }

    private fun show(name: String) {
        println("== screen texts")
        AppRun.texts().forEach { println("  $it") }
        println("== screenshot " + AppRun.screenshot(File("target/$name.png")).absolutePath)
    }
}
