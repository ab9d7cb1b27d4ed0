/*
 * Drives the VIP purchase screen of a registered user against the test server: a plan is chosen,
 * the protocol accepted, a payment platform picked and payment started. The tests then check the
 * order the server holds, the QR image saved to the media store and the steps in the pay log.
 * openVip enters the app with this instance's mail and returns the VIP fragment, choosePlan clicks
 * a price row, and steps reads the step names out of the pay log records.
 */
package com.zalrevex.code.ui.vip

import android.provider.MediaStore
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.db.TPayLogRepository
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.main.MainActivity
import com.zalrevex.code.ui.main.event.MainScreen
import com.zalrevex.code.ui.main.event.MainScreen.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipFragmentTest {
    /**
     * A new mail for each instance, so the server's orders can be narrowed to this test's user.
     */
    private val mail = MainScreen.newMail()
    private lateinit var main: MainActivity

    /** The VIP screen of a registered user, with the server's config turning the switches on. */
    private fun openVip(): VipFragment {
        // the server's config turns the VIP switches on at the start
        main = InApp.enter(mail)
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.vipFragment)
        AppRun.settle()
        // The fragment is found among the nav host's children; single fails unless there is
        // exactly one.
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.fragments.filterIsInstance<VipFragment>().single()
    }

    private fun VipFragment.choosePlan(position: Int) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be on screen.
        requireView().findViewById<RecyclerView>(R.id.rvVipPrice)!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRun.settle()
    }

    /**
     * Takes the text between "step":" and the next quote in each record, so
     * {"step":"STEP_1_1_QR_REQUEST",...} gives STEP_1_1_QR_REQUEST. A record without that key
     * yields its data cut at its first quote.
     */
    private fun steps() = TPayLogRepository(app).getPayLog4BackUp().map { it.data.substringAfter("\"step\":\"").substringBefore('"') }.toSet()

    @Test
    fun buyingWithWeChatLeavesAnUnpaidOrderWhoseQrCodeIsSavedAndLogged() {
        val vip = openVip()
        // Both plan prices are shown, and the cached VIP tip data is at version 1.
        assertTrue(listOf("$6", "$48").all { it in AppRun.texts() })
        assertEquals(1L, TAppCacheRepository(app).vipTipData!!.version)
        // Plan 0 is the $6 one, ordered below as plan-month.
        vip.choosePlan(0)
        val buy = main.getString(R.string.vip_purchase_button, "$6")
        AppRun.tap(buy)
        // With the protocol not ticked, the buy button only toasts that it must be accepted.
        assertEquals(main.getString(R.string.vip_error_un_check, main.getString(R.string.vip_purchase_protocol)), ShadowToast.getTextOfLatestToast())

        vip.requireView().findViewById<android.widget.CheckBox>(R.id.chkProtocol)!!.isChecked = true
        AppRun.tap(buy)
        // WeChat, then accepting the agreement, then the payment action is the path that places
        // the order.
        AppRun.tap(main.getString(R.string.vip_purchase_btn_wx))
        AppRun.tap(main.getString(R.string.agreement_positive))
        AppRun.tap(main.getString(R.string.action_payment))

        val order = AppRun.server!!.orders.single { it.email == mail }
        assertEquals("plan-month", order.planId)
        assertEquals(PaymentPlatform.WE_CHAT.platform, order.platform)
        // A paymentTime of 0 marks the order as unpaid.
        assertEquals(0L, order.paymentTime)
        // The QR code went into the media store's external images under a .jpg name.
        val saved = shadowOf(app.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"))
        assertEquals(listOf(VipStep.STEP_1_1_QR_REQUEST, VipStep.STEP_1_2_QR_RESPONSE, VipStep.STEP_2_SAVE_QR).map { it.name }.toSet(), steps())
        // The saved step names the platform only when the image was written.
        assertTrue(TPayLogRepository(app).getPayLog4BackUp().single { VipStep.STEP_2_SAVE_QR.name in it.data }.data.contains("-native"))

        // Back from the payment app: the order is checked and found unpaid.
        AppRun.activities.last().first.pause().resume()
        AppRun.settle()
        // The status line shows the unpaid status followed by the order id in brackets.
        assertTrue(main.getString(R.string.vip_purchase_status, "${main.getString(R.string.order_status_unpaid)} (${order.id})") in AppRun.texts())
        assertTrue(VipStep.STEP_3_2_PAY_RESULT_RESPONSE.name in steps())
    }

    /**
     * purchaseVip is called straight on the view model to see its checks in order: the plan first,
     * then the platform.
     */
    @Test
    fun purchaseNeedsAPlanAndAPlatformAndAlipayIsChosenByItsOwnButton() {
        val vip = openVip()
        vip.mViewModel.purchaseVip()
        AppRun.settle()
        assertEquals(main.getString(R.string.vip_error_sel_category), ShadowToast.getTextOfLatestToast())
        vip.choosePlan(1)
        vip.mViewModel.purchaseVip()
        AppRun.settle()
        assertEquals(main.getString(R.string.vip_error_payment_platform), ShadowToast.getTextOfLatestToast())

        vip.requireView().findViewById<android.widget.CheckBox>(R.id.chkProtocol)!!.isChecked = true
        val buy = main.getString(R.string.vip_purchase_button, "$48")
        AppRun.tap(buy)
        // Cancelling here leaves no agreement to accept, as the next line checks.
        AppRun.tap(main.getString(R.string.dialog_btn_negative))
        assertFalse(main.getString(R.string.agreement_positive) in AppRun.texts())
        AppRun.tap(buy)
        AppRun.tap(main.getString(R.string.vip_purchase_btn_ali))
        AppRun.tap(main.getString(R.string.agreement_positive))
        AppRun.tap(main.getString(R.string.action_payment))
        val order = AppRun.server!!.orders.single { it.email == mail }
        // Plan 1 is the $48 one, ordered as plan-year.
        assertEquals("plan-year", order.planId)
        assertEquals(PaymentPlatform.A_LI_PAY.platform, order.platform)
    }
}
