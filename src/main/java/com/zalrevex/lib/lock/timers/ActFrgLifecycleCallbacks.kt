/*
 * Forwards the create, start, stop and destroy events of every activity to ScreenTimer.instance.
 * It also keeps a list of the activities that are alive, so exitApp can finish them all.
 */
package com.zalrevex.lib.lock.timers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * 页面生命周期回调：驱动 ScreenTimer 计时，并记录打开的页面用于退出应用。
 * 由 LockProvider.init 返回，需在 Application 中 registerActivityLifecycleCallbacks 注册。
 */
open class ActFrgLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        // Only a FragmentActivity gets onPreCreate; start, stop and destroy are forwarded for
        // every activity.
        if (activity is FragmentActivity) ScreenTimer.instance.onPreCreate(activity)
    }

    override fun onActivityStarted(activity: Activity) = ScreenTimer.instance.onStart(activity)

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) = ScreenTimer.instance.onStop(activity)

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        ScreenTimer.instance.onDestroy(activity)
    }

    /** 关闭所有已打开的页面 */
    open fun exitApp(context: Context) {
        // Iterates over a copy because each finished activity is later removed from the list in
        // onActivityDestroyed.
        activities.toList().forEach { it.finish() }
    }
}
