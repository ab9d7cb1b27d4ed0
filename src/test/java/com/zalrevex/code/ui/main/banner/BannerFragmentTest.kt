/*
 * Starts the main screen against the servers that AppRun.startStandIns brings up once for the
 * class. It checks that the banner fragment is visible and that its image has been decoded into a
 * bitmap. A tap on that image must then navigate the main nav host to the VIP screen. The images
 * helper walks the banner's view tree to find the image views.
 */
package com.zalrevex.code.ui.main.banner

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.ui.function.InApp
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = AppRun.startStandIns()
    }

    @Test
    fun theServerBannerShowsItsImageAndATapFollowsItsLink() {
        val main = InApp.enter()
        AppRun.settle()
        // The banner container is only checked for visibility. Its image is looked for inside
        // R.id.banner.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bannerFragment)!!.visibility)
        // the stand-in server's banner PNG, as Glide decoded it
        val image = images(main.findViewById(R.id.banner)!!).first { it.drawable is BitmapDrawable }

        // its link is a push action: Skip2View to the VIP screen
        image.performClick()
        AppRun.settle()
        // The current destination is read from the nav host fragment in the main content area.
        val host = (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        assertEquals(R.id.vipFragment, host.navController.currentDestination?.id)
    }

    /**
     * Collects image views depth-first, in child-index order. An ImageView is matched before
     * ViewGroup, so an image view's own children are never searched.
     */
    private fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }
}
