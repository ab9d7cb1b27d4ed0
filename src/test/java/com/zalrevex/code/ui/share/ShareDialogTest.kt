/*
 * Opens the share dialog from the button in the drawer's header, checks the platforms it lists,
 * and follows the SMS choice through the intent it starts to the toast its result brings. The
 * started activity is answered by hand with receiveResult, so no other app runs.
 */
package com.zalrevex.code.ui.share

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.ext.getStoragePermission
import com.zalrevex.code.ui.function.InApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    /**
     * startStandIns runs once, before any test of the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = AppRun.startStandIns()
    }

    @Test
    fun drawerShareListsPlatformsAndReportsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        // The storage permissions are granted before the app is entered.
        shadowOf(app).grantPermissions(*getStoragePermission())
        val main = InApp.enter()
        // The share button sits in the NavigationView's header, so it is reached through
        // getHeaderView(0).
        main.findViewById<NavigationView>(R.id.navView)!!.getHeaderView(0).findViewById<View>(R.id.ivShare)!!.performClick()
        AppRun.settle()
        assertTrue(AppRun.texts().containsAll(listOf("WeChat", "Moments", "QQ", "Qzone", "Weibo", "SMS")))

        val sms = AppRun.windows().last().viewWithText("SMS")
        (sms.parent as View).performClick()
        val sent = shadowOf(main).nextStartedActivityForResult
        shadowOf(app).nextStartedActivity // the same start, taken so that no app runs it
        assertEquals(Intent.ACTION_SENDTO, sent.intent.action)
        assertTrue(sent.intent.getStringExtra("sms_body")!!.contains(main.getString(R.string.share_comment)))

        // RESULT_OK for the SMS start is what makes the dialog report the platform in a toast.
        shadowOf(main).receiveResult(sent.intent, Activity.RESULT_OK, null)
        AppRun.settle()
        assertEquals("Shared to SMS", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Takes the first view holding the text and casts it to TextView; it throws when no view holds
     * it.
     */
    private fun View.viewWithText(text: String): TextView =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first() as TextView
}
