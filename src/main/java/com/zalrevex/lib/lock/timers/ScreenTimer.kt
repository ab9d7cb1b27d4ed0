/*
 * Runs one shared countdown that opens the lock verification screen once the app has sat untouched
 * in the foreground for the whole interval. Activity lifecycle hooks and touch events drive it:
 * each onStart or touch release restarts the countdown at full length, and a touch press stops it.
 * onStop starts a background countdown once no activity is visible. onFinish jumps only when the
 * last tick saw 1000 ms or less left and the app is in the foreground, so an interval that ran out
 * in the background locks on the next onStart. init must run before instance is first read,
 * because the duration is fixed at construction.
 */
package com.zalrevex.lib.lock.timers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import com.zalrevex.lib.lock.LockProvider
import com.zalrevex.lib.lock.entrance.LockVerifyActivity
import com.zalrevex.lib.lock.utils.getAppLockIntervalTime
import com.zalrevex.lib.lock.utils.logPrint

internal class ScreenTimer private constructor(millisInFuture: Long, countDownInterval: Long): CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Activity class names that never start a countdown or get a result launcher, with the
     * verification screen listed from the start.
     */
    private val lIgnoreActivity = mutableListOf<String>(LockVerifyActivity::class.java.name,)
    /**
     * Result launchers keyed by activity hashCode, added in onPreCreate and removed in onDestroy;
     * onFinish looks up the entry for the current activity.
     */
    private val mLauncher = mutableMapOf<Int, ActivityResultLauncher<Intent>>()
    /**
     * 用于判断APP是否在前台还是后台
     */
    private var activityCount = 0
    /**
     * Set when the started-activity count drops to zero and cleared in onStart; while it is true,
     * onFinish never jumps.
     */
    private var isBackground = false
    /**
     * 是否時間終了
     */
    private var isTimeFinish = false
    /**
     * 当前的Activity
     */
    private var mActivity: Activity? = null

    companion object {
        /**
         * 屏幕息屏时间
         */
        private var millisInFuture = 60L * 1000L
        /**
         * 间隔时间
         */
        private const val countDownInterval = 100L
        /**
         * 生命周期回调，用于退出应用
         */
        private  lateinit var actFrgLifecycleCallbacks: ActFrgLifecycleCallbacks
        /**
         * mainActivity的名称
         */
        private var mainActivityName = ""
        /**
         * 屏幕息屏管理器
         */
        val instance: ScreenTimer by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // Reads millisInFuture only at first access, so calling init afterwards does not
            // change this instance's duration.
            ScreenTimer(millisInFuture, countDownInterval)
        }

        fun init(context: Context,
                 lifecycleCallbacks: ActFrgLifecycleCallbacks,
                 mainViewName: String) {
            millisInFuture = getAppLockIntervalTime(context)
            actFrgLifecycleCallbacks = lifecycleCallbacks
            mainActivityName = mainViewName
        }
    }

    internal fun addIgnoreActivity(vararg activityName: String): Boolean = lIgnoreActivity.addAll(activityName)

    override fun onTick(millisUntilFinished: Long) {
        // Ticks arrive every 100 ms, so this turns true only in the last second, e.g. at 900 ms
        // left, and it keeps its last value after a cancel until the next tick or jump.
        isTimeFinish = millisUntilFinished <= 1000L
    }

    override fun onFinish() {
        logPrint(javaClass, "倒计时结束，isTimeFinish：$isTimeFinish ；isBackground：$isBackground。")
        mActivity?.let {activity ->
            if (isTimeFinish && !isBackground) {
                logPrint(javaClass, "倒计时结束，执行响应操作：${activity.javaClass}")
                LockProvider.jump2VerifyActivity(mActivity,
                    launcher = mLauncher[mActivity.hashCode()])
                // Cleared before cancelTask, because cancelTask calls onFinish again and would
                // otherwise jump a second time.
                isTimeFinish = false
                cancelTask()
            } else {
                logPrint(javaClass, "倒计时中断，停止当前计时：${activity.javaClass}")
            }
        } ?: logPrint(javaClass, "mActivity还未初始化")
    }

    /**
     * 页面创建前注册结果回调
     */
    internal fun onPreCreate(activity: Activity) {
        if (isIgnoreActivity(activity)) return
        // The launcher's cancel action exits the app through the lifecycle callbacks passed to
        // init.
        val launcher = LockProvider.getActivityResultLauncher(activity, cancelAction = { exitApp(activity) })
        mLauncher[activity.hashCode()] = launcher
    }

    internal fun exitApp(context: Context) {
        // Throws if init has not run yet, since actFrgLifecycleCallbacks is lateinit.
        actFrgLifecycleCallbacks.exitApp(context)
    }

    /**
     * 页面onStart时调用
     */
    internal fun onStart(activity: Activity) {
        ++activityCount
        isBackground = false
        startTask(activity)
    }

    /**
     * 页面onStop时调用
     */
    internal fun onStop(activity: Activity) {
        --activityCount
        logPrint(javaClass, "activityCount：$activityCount")
        // At zero every started activity has stopped; the countdown still runs, so its expiry is
        // kept in isTimeFinish and acted on in the next onStart.
        if (activityCount <= 0) {
            // 此处只区分app前后台，则返回允许命中的计时器为background
            isBackground = true
            startTask(activity)
        }
    }

    /**
     * 启动倒计时
     */
    private fun startTask(activity: Activity) {
        mActivity = activity
        // 先销毁上一个计时器，再判断是否为忽略页面
        cancelTask()
        if (isIgnoreActivity(activity)) return
        logPrint(javaClass, "倒计时开始，isTimeFinish：$isTimeFinish；isBackground：$isBackground")
        instance.start()
    }

    private fun isIgnoreActivity(activity: Activity) = lIgnoreActivity.contains(activity.javaClass.name)

    /**
     * 销毁当前计时器
     */
    private fun cancelTask() {
        // Both calls go to the shared instance; the manual onFinish can still jump if the last
        // tick saw 1000 ms or less left.
        instance.cancel()
        // cancel不会回调onFinish，这里手动调用
        instance.onFinish()
    }

    /**
     * @param activity 当前的Activity
     */
    internal fun onTouchEvent(activity: Activity, ev: MotionEvent) {
        // Moves and any other action leave the countdown as it is.
        when (ev.action) {
            // Pressing pauses the countdown; releasing or a cancelled gesture restarts it at full length.
            MotionEvent.ACTION_DOWN -> cancelTask()

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startTask(activity)
        }
    }

    /**
     * 页面onDestroy时调用
     */
    internal fun onDestroy(activity: Activity) {
        mLauncher.remove(activity.hashCode())
        // Only destroying the main activity stops the countdown; other activities just drop their
        // launcher.
        if (mainActivityName == activity.javaClass.name) cancelTask()
    }

}
