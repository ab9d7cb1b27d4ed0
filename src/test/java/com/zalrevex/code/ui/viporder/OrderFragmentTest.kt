package com.zalrevex.code.ui.viporder

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.main.event.MainScreen
import com.zalrevex.code.ui.vip.PaymentPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {
    @Test
    fun orderHistoryIsPagedAsTheListScrolls() {
        val mail = MainScreen.newMail()
        // the server's config turns the VIP switches on at the start
        val main = InApp.enter(mail)
        // Twelve orders, the last one with Alipay and paid (only a test may mark an order paid).
        repeat(11) { UrlRepository().vipPurchase("plan-month", PaymentPlatform.WE_CHAT.platform) }
        UrlRepository().vipPurchase("plan-year", PaymentPlatform.A_LI_PAY.platform)
        AppRun.server!!.orders.last { it.email == mail }.paymentTime = System.currentTimeMillis()

        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.vipFragment)
        AppRun.settle()
        shadowOf(main).clickMenuItem(R.id.action_vip_order)
        AppRun.settle()
        val list = main.findViewById<RecyclerView>(R.id.rvContent)!!
        // Each page is asked for half a second after the request.
        InApp.until { list.adapter!!.itemCount > 0 }
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue(main.getString(R.string.order_pay_platform, main.getString(R.string.vip_purchase_btn_ali)) in AppRun.texts())

        list.scrollBy(0, 100000)
        InApp.until { list.adapter!!.itemCount > 10 }
        assertEquals(12, list.adapter!!.itemCount)
        // No page after the last.
        list.scrollBy(0, 100000)
        Thread.sleep(700)
        AppRun.settle()
        assertEquals(12, list.adapter!!.itemCount)
    }
}
