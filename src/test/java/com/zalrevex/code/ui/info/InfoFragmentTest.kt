/*
 * Tests the about screen, reached through the drawer, and the web screen opened from it. The first
 * test checks the version text, copying the group number to the clipboard, and the share menu's QR
 * code view. The second navigates to a web page on the base URL's server, completes the page load
 * by hand, and checks the toolbar title and that back walks the WebView's history instead of
 * leaving the screen.
 */
package com.zalrevex.code.ui.info

import android.content.ClipboardManager
import android.content.Context
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.function.InApp.app
import com.zalrevex.code.ui.function.InApp.drawer
import com.zalrevex.code.ui.web.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The about screen and a web page, in the running app. */
@RunWith(RobolectricTestRunner::class)
class InfoFragmentTest {

    @Test
    fun aboutShowsTheVersionCopiesTheGroupNumberAndSharesByQrCode() {
        val main = InApp.enter()
        drawer("About")
        assertTrue("Version 6.1.260110.TT" in AppRun.texts())
        // Only the number part of the tapped text is expected on the clipboard.
        AppRun.tap("QQ group：123456789")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text)
        // The share action is triggered through the toolbar menu, as a tap on it would.
        main.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_share, 0)
        AppRun.settle()
        assertTrue("Scan to download Code" in AppRun.texts())
    }

    @Test
    fun aPageOfTheLocalServerShowsItsTitleInTheToolbarAndBackWalksItsHistory() {
        val main = InApp.enter()
        drawer("About")
        // The base URL comes from the system property that was set when the server started.
        val url = System.getProperty("code.baseUrl") + "/image/help.png"
        // The about screen is the primary fragment inside the navigation host, and
        // WebFragment.idSkip starts its navigation from it.
        val about = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        WebFragment.idSkip(about, url)
        AppRun.settle()
        assertEquals(R.id.webFragment, InApp.nav.currentDestination!!.id)
        val web = InApp.view<WebView>(R.id.wvContent)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Robolectric's WebView shadow loads nothing: the test stands in for the engine finishing
        shadowOf(web).webViewClient.onPageFinished(web, url)
        AppRun.settle()
        assertEquals(web.title, main.findViewById<Toolbar>(R.id.toolbar)!!.title)
        // When the WebView reports history to go back to, back should call goBack once and keep
        // the web screen open, as the next two assertions check.
        shadowOf(web).setCanGoBack(true)
        main.onBackPressed()
        AppRun.settle()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals(R.id.webFragment, InApp.nav.currentDestination!!.id)
    }
}
