/*
 * Runs PgyUtils.checkAppUpdate under Robolectric on a freshly set-up Activity. It expects no new
 * version and checks the reported code 55 and name "6.1.260110".
 */
package com.zalrevex.lib.thirdparty

import android.app.Activity
import com.zalrevex.lib.thirdparty.pgy.PgyUtils
import com.zalrevex.lib.thirdparty.pgy.UpgradeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PgyUtilsTest {

    @Test
    fun theUpgradeCheckFindsNoNewVersion() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var info: UpgradeInfo? = null
        // The assertions below need the callback to run before checkAppUpdate returns; otherwise
        // info stays null and the `!!` throws.
        PgyUtils.checkAppUpdate(activity) { it.onSuccess { result -> info = result } }
        assertFalse(info!!.haveNewVersion)
        assertEquals(55, info!!.versionCode)
        assertEquals("6.1.260110", info!!.versionName)
    }
}
