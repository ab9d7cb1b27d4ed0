/*
 * Tests three ways EventFragment reacts on the main screen. First, checkPermission runs or refuses
 * an action depending on the VIP switch. Second, an event held behind the lock is posted once the
 * PIN is typed. Third, PermissionChange posts update the VIP header and show the remaining-days
 * warning once per reminder step. Every test enters the app with a fresh mail. Counting the exact
 * texts on screen is how the tests prove that a tip or warning appeared only once.
 */
package com.zalrevex.code.ui.main.event

import android.view.View
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrevex.code.AppRun
import com.zalrevex.code.R
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.permission.PermCategory
import com.zalrevex.code.permission.PermFunction
import com.zalrevex.code.permission.PermModule
import com.zalrevex.code.permission.UserPermission
import com.zalrevex.code.permission.VipReminder
import com.zalrevex.code.permission.VipReminderInterval.DAY1
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.function.InApp
import com.zalrevex.code.ui.main.event.MainScreen.fragment
import com.zalrevex.lib.base.ext.formatDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventFragmentTest {
    /**
     * Counts exact matches among the visible texts, so a dialog shown twice counts as two.
     */
    private fun count(text: String) = AppRun.texts().count { it == text }

    @Test
    fun permissionCheckDeniesOnlyWithTheSwitchOn() {
        val main = InApp.enter(MainScreen.newMail())
        val events = main.fragment<EventFragment>()
        val ran = mutableListOf<String>()
        // With the switch on, the default permission is enforced.
        MainScreen.vipSwitch(true)
        // The default permission lets a normal user see tags but not add them.
        events.checkPermission(PermModule.TAG, PermFunction.ADD) { ran += "add" }
        events.checkPermission(PermModule.TAG, PermFunction.QUERY) { ran += "query" }
        AppRun.settle()
        // Only the query action ran, and the refused add produced one denial tip.
        assertEquals(listOf("query"), ran)
        assertEquals(1, count(main.getString(R.string.vip_denied_tip)))

        // With the switch off, the same add runs. No new tip is shown, so the count stays at one.
        MainScreen.vipSwitch(false)
        events.checkPermission(PermModule.TAG, PermFunction.ADD) { ran += "add" }
        AppRun.settle()
        assertEquals(listOf("query", "add"), ran)
        assertEquals(1, count(main.getString(R.string.vip_denied_tip)))
    }

    @Test
    fun eventWaitingForTheLockIsPostedAgainOnceVerified() {
        val main = InApp.enter(MainScreen.newMail())
        var tagChanges = 0
        LiveEventBus.get(AppLiveEvent.TagChange::class.java).observe(main) { tagChanges++ }
        // The VerifyLock event wraps a TagChange that is held until the lock is passed.
        LiveEventBus.get(AppLiveEvent.VerifyLock::class.java).post(AppLiveEvent.VerifyLock(AppLiveEvent.TagChange))
        AppRun.settle()
        // Nothing is delivered before the PIN is entered.
        assertEquals(0, tagChanges)
        InApp.typePin()
        // After typePin, the wrapped TagChange arrives exactly once.
        assertEquals(1, tagChanges)
    }

    @Test
    fun permissionChangeUpdatesHeaderAndWarnsOncePerStep() {
        // the server's config turns the VIP switch on at the start
        val main = InApp.enter(MainScreen.newMail())
        val now = System.currentTimeMillis()
        fun post(perm: UserPermission) {
            LiveEventBus.get(AppLiveEvent.PermissionChange::class.java).post(AppLiveEvent.PermissionChange(perm))
            AppRun.settle()
        }
        // The remaining-days warning text for a given number of days.
        fun left(days: Int) = main.getString(R.string.vip_remaining_days, "$days")
        // Time passing is the stored reminder's end coming closer.
        fun daysPass(end: Long, day15: Boolean, day7: Boolean) =
            TAppCacheRepository(main).saveVipReminder(VipReminder(now, end, day7 = day7, day15 = day15))
        // The end is ten and a half days ahead, for which the header is expected to say 11 days.
        val vip = UserPermission(1, PermCategory.VIP1, now - 30 * DAY1, now + 10 * DAY1 + DAY1 / 2)

        post(vip)
        val ivVip = main.findViewById<View>(R.id.ivVip)!!
        val tvVipTime = main.findViewById<TextView>(R.id.tvVipTime)!!
        assertEquals(View.VISIBLE, ivVip.visibility)
        assertEquals(main.getString(R.string.vip_validity, vip.endTime.formatDate()), tvVipTime.text)
        assertEquals(1, count(left(11)))
        // Posting the same permission again must not show the warning a second time.
        post(vip)
        assertEquals(1, count(left(11)))

        // The end is five and a half days ahead, with the 15-day step already done. Two posts give
        // a single 6-day warning.
        daysPass(now + 5 * DAY1 + DAY1 / 2, day15 = true, day7 = false)
        post(vip)
        post(vip)
        assertEquals(1, count(left(6)))

        // The end is two and a half days ahead, with both steps done. Two posts give a single
        // 3-day warning.
        daysPass(now + 2 * DAY1 + DAY1 / 2, day15 = true, day7 = true)
        post(vip)
        post(vip)
        assertEquals(1, count(left(3)))

        // Dropping to a normal permission shows the overdue text once, hides the validity line and
        // clears the stored reminder.
        val normal = UserPermission(2, PermCategory.NORMAL, now, now + 90 * DAY1)
        post(normal)
        post(normal)
        assertEquals(1, count(main.getString(R.string.vip_overdue)))
        assertEquals(View.GONE, tvVipTime.visibility)
        assertTrue(TAppCacheRepository(main).vipReminder == null)
    }
}
