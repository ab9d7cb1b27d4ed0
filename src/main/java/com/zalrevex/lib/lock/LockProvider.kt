/*
 * Connects the lock library to a host app as one singleton facade. init passes the context,
 * lifecycle callbacks and main view name to ScreenTimer.init; the touch, ignore-list and exit
 * calls then go to ScreenTimer.instance. Lock state is kept in shared preferences under keys such
 * as lock_type_old, lock_pwd, security_question and security_answer. The two jump methods read
 * those keys, choose a lock type and status, and start LockVerifyActivity with them as extras,
 * optionally through a launcher from getActivityResultLauncher. Most other members forward to
 * utils or biometric functions, or write toggle and interval settings to preferences.
 */
package com.zalrevex.lib.lock

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Bitmap
import android.view.MotionEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrevex.lib.lock.entrance.LockVerifyActivity
import com.zalrevex.lib.lock.timers.ActFrgLifecycleCallbacks
import com.zalrevex.lib.lock.timers.ScreenTimer
import com.zalrevex.lib.lock.utils.app_logo
import com.zalrevex.lib.lock.utils.get
import com.zalrevex.lib.lock.utils.getSharedPres
import com.zalrevex.lib.lock.utils.put
import com.zalrevex.lib.lock.utils.saveLockInfo
import com.zalrevex.lib.lock.utils.ToastUtil

object LockProvider {
    /** # Description: 初始化
     * @param context 上下文
     * @param mainViewName 主入口类名字
     * @return ActFrgLifecycleCallbacks */
    @JvmStatic
    fun init(context: Context, mainViewName: String,
             logoIcon: Bitmap? = null,
             lifecycleCallbacks: ActFrgLifecycleCallbacks = ActFrgLifecycleCallbacks::class.java.newInstance()
    ): ActFrgLifecycleCallbacks {
        // The logo is stored in the shared utils variable before the timer is initialised.
        app_logo = logoIcon
        ScreenTimer.init(context, lifecycleCallbacks, mainViewName)
        // Returns the same callbacks object that was passed in, or that was created by reflection.
        // Reflection needs a public no-argument constructor.
        return lifecycleCallbacks
    }

    /** # Description: 用户操作事件判断
     * @param ev dispatchTouchEvent(MotionEvent ev) */
    @JvmStatic fun onTouchEvent(activity: AppCompatActivity, ev: MotionEvent) {
        // Meant to be fed every event from the host activity's dispatchTouchEvent, as the doc
        // comment says.
        ScreenTimer.instance.onTouchEvent(activity, ev)
    }

    /** # Description: 添加不需要检查的Activity */
    @JvmStatic
    fun addIgnoreActivity(vararg activityName: String) =
        ScreenTimer.instance.addIgnoreActivity(*activityName)

    /**
     * Returns the stored lock type, or an empty string when none has been saved.
     */
    @JvmStatic fun getLockType(cxt: Context) =
        cxt.getSharedPres().get("lock_type_old", "")
    /** # Description: 是否已有锁信息 */
    @JvmStatic fun hasLockInfo(cxt: Context) =
        cxt.getSharedPres().run { !get("lock_type_old", "").isBlank() &&
                !get("lock_pwd", "").isBlank() }

    /** # Description: 获取startAct启动后的回调
     * @param actFrg 传入的参数类型必须是ComponentActivity、Fragment对象，否则运行时报错
     * @param sucAction 结果成功回调
     * @param cancelAction 结果未成功回调
     * @return ActivityResultLauncher<Intent> */
    @JvmStatic fun <T> getActivityResultLauncher(actFrg: T,
                                                 sucAction: (() -> Unit)? = null,
                                                 cancelAction: (() -> Unit)? = null
    ): ActivityResultLauncher<Intent> {
        // Validation runs before the cast below, so unsupported types fail with the library's own
        // exception. FragmentActivity and Fragment are both ActivityResultCaller, so the cast then
        // succeeds.
        actFrg.checkActFrgIllegal()
        // Any result other than RESULT_OK, including a plain back press, runs cancelAction. A null
        // callback is simply skipped.
        val actResultCallback = ActivityResultCallback<ActivityResult> { result ->
            if (RESULT_OK == result.resultCode) sucAction?.invoke() else cancelAction?.invoke()
        }
        return (actFrg as ActivityResultCaller).run {
            // AndroidX requires this registration before the activity or fragment reaches STARTED,
            // so call it during creation and keep the launcher.
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), actResultCallback) }
    }

    /** # Description: 跳转去密码/模式验证、设置页面
     * @param actFrg 传入的参数类型必须是ComponentActivity、Fragment对象，否则运行时报错
     * @param lockType 锁类型（开启/修改密码、模式都是通过此参数进行取舍）---不能为null
     * @param skipFingerprint 是否跳过指纹
     * @param cancel4ExitApp 取消时是否退出应用
     * @param launcher 注册启动活动结果，为null时直接调用startActivity */
    @JvmStatic fun <T> jump2VerifyActivity(actFrg: T,
                                           lockType: String = "",
                                           skipFingerprint: Boolean = false,
                                           cancel4ExitApp: Boolean = true,
                                           launcher: ActivityResultLauncher<Intent>? = null
    ) {
        val act = actFrg.checkActFrgIllegal()
        // The status starts as input_first, and the branches below may replace it.
        var (newType, input4What) = arrayOf(lockType, "input_first")
        // Missing preferences read as empty strings, which the blank checks below treat as no
        // lock.
        var (oldType, pwd, questionStr, answerStr) = act.getSharedPres().let {
            arrayOf(it.get("lock_type_old", ""), it.get("lock_pwd", ""),
                    it.get("security_question", ""), it.get("security_answer", ""))
        }
        // With no requested type: if there is no stored lock, go to type choice; otherwise verify
        // the existing one. For example, if pwd is "" and oldType is "pattern", the result is
        // type_choice with input_first.
        if (newType.isBlank()) {
            if (pwd.isBlank() || oldType.isBlank()) {
                // This clears partial data, such as a stored type with no password, so the lock is
                // never half set.
                saveLockInfo(act, "", "")
                newType = "type_choice"
            } else {
                input4What = "verify_input"
                // When a fingerprint is enabled and not skipped, the old type shown becomes the
                // fingerprint prompt.
                if (getFingerprintFlag(act) && !skipFingerprint) oldType = "type_fingerprint_open"
            }
        } else {
            // For type_clear with nothing stored, the lock info is wiped and the method returns
            // without starting anything. Neither the launcher nor its callbacks run.
            input4What = if ("type_clear" == lockType) {
                if (pwd.isBlank() || oldType.isBlank()) {
                    saveLockInfo(act, "", "")
                    return
                } else "verify_reset"
            } else {
                // Any other requested type sets up a new lock when none exists, or verifies the
                // current one before changing it.
                if (pwd.isBlank() || oldType.isBlank()) "input_first" else "verify_update"
            }
        }
        // The extra keys reuse the preference key names, with the chosen type, status and stored
        // secrets.
        val intent = Intent(act, LockVerifyActivity::class.java)
                .putExtra("lock_type_old", oldType)
                .putExtra("lock_type_new", newType)
                .putExtra("lock_status", input4What)
                .putExtra("lock_pwd", pwd)
                .putExtra("security_question", questionStr)
                .putExtra("security_answer", answerStr)
                .putExtra("cancel_4_exit_app", cancel4ExitApp)
        if (act !is AppCompatActivity) intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        // This keeps the verification screen out of the recent apps list.
        intent.addFlags(FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        // Without a launcher the activity is started directly, so no result callback fires.
        launcher?.launch(intent) ?: act.startActivity(intent)
    }

    /** # Description: 检查传入的类型是否是FragmentActivity、Fragment对象，不是直接抛出异常 */
    private fun <T> T.checkActFrgIllegal() : FragmentActivity {
        // For a fragment, requireActivity throws if the fragment is not attached.
        val act = when (this) {
            is FragmentActivity -> this
            is Fragment -> this.requireActivity()
            else -> throw Exception("传入的参数类型错误：actFrg参数只能接收ComponentActivity、Fragment对象")
        }
        return act
    }

    internal fun <T> destroy(actFrg: T) { }

    /** # Description: 在修改或重置时，忘记密码可以用安全提示答案重置密码
     * @param actFrg FragmentActivity、Fragment对象
     * @param curLockStatus 已设置安全问题信息时使用的锁状态，未设置时为“input_first” */
    @JvmStatic fun <T> jump2SecurityQuestion(actFrg: T,
                                             curLockStatus: String = "verify_update",
                                             activityLauncher: ActivityResultLauncher<Intent>) {
        val act = actFrg.checkActFrgIllegal()
        val (pwd, questionStr, answerStr) = act.getSharedPres().let {
            arrayOf(it.get("lock_pwd", ""),
                    it.get("security_question", ""), it.get("security_answer", ""))
        }
        // If either the question or the answer is blank, the status is input_first so one can be
        // set. Otherwise the caller's status, by default verify_update, is used.
        val lockStatus = if (questionStr.isBlank() || answerStr.isBlank()) "input_first"
        else curLockStatus
        val intent = Intent(act, LockVerifyActivity::class.java)
                .putExtra("lock_type_old", "type_security_question")
                .putExtra("lock_type_new", "type_security_question")
                .putExtra("lock_status", lockStatus)
                .putExtra("lock_pwd", pwd)
                .putExtra("security_question", questionStr)
                .putExtra("security_answer", answerStr)
        if (act !is AppCompatActivity) intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        // Unlike jump2VerifyActivity, this always goes through the launcher, so the result
        // callback always applies.
        activityLauncher.launch(intent)
    }

    /**
     * Delegates to the utils helper of the same name.
     */
    @JvmStatic fun hasTrack(context: Context) =
        com.zalrevex.lib.lock.utils.hasTrack(context)

    /** # Description: 设置是否有轨迹
     * @param hasTrack 是否有轨迹 */
    @JvmStatic fun setTrack(context: Context, hasTrack: Boolean = true) =
        context.getSharedPres().put("field_track", hasTrack, true)

    @JvmStatic fun hasShake(context: Context) =
        com.zalrevex.lib.lock.utils.hasShake(context)

    /**
     * Writes the shake toggle under field_shake, enabled by default.
     */
    @JvmStatic fun setShake(context: Context, hasShake: Boolean = true) =
        context.getSharedPres().put("field_shake", hasShake, true)

    @JvmStatic fun hasVoice(context: Context) =
        com.zalrevex.lib.lock.utils.hasVoice(context)

    /** # Description: 设置是否有音效
     * @param hasVoice 是否有音效 */
    @JvmStatic fun setVoice(context: Context, hasVoice: Boolean = true) =
        context.getSharedPres().put("field_voice", hasVoice, true)

    /** # Description: 设置锁信息重新校验间隔时间
     * @param intervalTime 传参值 <= 0，使用默认值7天 */
    @JvmStatic fun setLockInfoVerifyIntervalTime(context: Context, intervalTime: Long) =
        context.getSharedPres().put("field_verify_interval_time",
            if (intervalTime <= 0) 604800000L else intervalTime)

    /** # Description: 获取锁信息重新校验间隔时间 */
    @JvmStatic fun getLockInfoVerifyIntervalTime(context: Context) =
        com.zalrevex.lib.lock.utils.getLockInfoVerifyIntervalTime(context)

    /** # Description: 设置锁定应用时长
     * @param lockIntervalTime 传参值 <= 0，使用默认值30秒 */
    @JvmStatic fun setAppLockIntervalTime(context: Context, lockIntervalTime: Long) =
        context.getSharedPres().put(
            "field_app_lock_interval_time", if (lockIntervalTime <= 0) 30000L else lockIntervalTime)

    /** # Description: 获取应用被强制锁定时长 */
    @JvmStatic fun getAppLockIntervalTime(context: Context) =
        com.zalrevex.lib.lock.utils.getAppLockIntervalTime(context)

    /**
     * Delegates the device capability check to the biometric package.
     */
    @JvmStatic fun supportBiometric(act: FragmentActivity): Boolean =
        com.zalrevex.lib.lock.biometric.supportBiometric(act)

    fun haveSetBiometric(act: FragmentActivity): Boolean =
        com.zalrevex.lib.lock.biometric.haveSetBiometric(act)

    /**
     * jump2VerifyActivity checks this flag to decide whether to offer the fingerprint prompt.
     */
    @JvmStatic fun getFingerprintFlag(context: Context): Boolean =
        com.zalrevex.lib.lock.utils.getFingerprintFlag(context)

    fun getEncryptKeyByLock(context: Context): String =
        com.zalrevex.lib.lock.utils.getEncryptKeyByLock(context)

    /**
     * The default first-click action shows an exit hint toast and ignores the click count. The
     * Boolean comes from the utils exitApp.
     */
    @JvmStatic fun exitApp(context: Context,
                           firstClickAction: (Int) -> Unit = { times ->
                               ToastUtil.info(context, R.string.lock_exit_tip) },
                           confirmClickAction: () -> Unit = {} ) : Boolean =
        com.zalrevex.lib.lock.utils.exitApp(context, firstClickAction, confirmClickAction)

    /** # Description: 直接退出，多个Activity任务一起关闭 */
    fun exitAppNow(context: Context, existAction: () -> Unit = {}) {
        // The caller's action runs before ScreenTimer closes the app's activities.
        existAction()
        ScreenTimer.instance.exitApp(context)
    }

    /** # Description: 库的版本号 */
    @JvmStatic fun getVersionCode() = 1
}
