/*
 * Runs the lock screen flow: it reads the lock types, lock status and cancel behaviour from the
 * launching intent's extras, then shows one fragment in lock_container picked by the status and
 * type. Fragments call the public action methods to move the flow along. Each action updates the
 * fields, writes the same keys back into the shared args bundle, and then builds and swaps in the
 * next fragment, so each new fragment gets the current state. Pressing back cancels the flow and
 * either closes this screen or exits the app.
 */
package com.zalrevex.lib.lock.entrance

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zalrevex.lib.lock.R
import com.zalrevex.lib.lock.databinding.ActivityLockVerifyBinding
import com.zalrevex.lib.lock.utils.exitApp
import com.zalrevex.lib.lock.utils.get
import com.zalrevex.lib.lock.utils.getSharedPres
import com.zalrevex.lib.lock.utils.needVerifyLockInfo

/**
 * 功能：验证锁码页面
 */
class LockVerifyActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which happens in onCreate through setContentView.
     */
    private val mBinding by lazy { ActivityLockVerifyBinding.inflate(layoutInflater) }
    private lateinit var oldLockType: String//旧锁类型：手势、指纹、数字
    private lateinit var newLockType: String//新锁类型：创建新锁时的锁类型
    private lateinit var lockStatus: String//锁的状态：验证、创建
    private var cancel4ExitApp: Boolean = true//是否因取消而退出应用；失败并不会退出应用，只有取消才会
    /**
     * The same bundle is handed to every fragment that takes arguments. The launching intent must
     * carry extras, or this field and the lateinit fields are never set before initView reads
     * them.
     */
    private lateinit var args: Bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window is marked secure from its first frame. This
        // blocks screenshots and recent-apps previews of the lock UI.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initData()
        initView()
    }

    private fun initData() {
        intent.extras?.let {
            args = it
            oldLockType = it.getString("lock_type_old", "")
            newLockType = it.getString("lock_type_new", "")
            lockStatus = it.getString("lock_status", "")
            // When the key is missing, the default true is kept, so a cancel exits the app.
            cancel4ExitApp = it.getBoolean("cancel_4_exit_app", cancel4ExitApp)
        }
    }

    private fun initView() {
        // The verify states show the fragment for the existing lock (oldLockType), and the input
        // states show the one for the lock being created. An unknown status throws during
        // onCreate.
        when (lockStatus) {
            "verify_input", "verify_reset", "verify_update" -> setCurFragment(getFragmentByType(oldLockType))//说明为验证状态
            "input_first", "input_second" -> setCurFragment(getFragmentByType(newLockType))//说明为创建状态
            else -> throw Exception("未知状态类型LockStatus：$lockStatus")
        }
    }

    /**
     * Builds a new fragment on every call. Only type_choice is built without the args bundle.
     */
    private fun getFragmentByType(type: String): Fragment {
        val fragment = when (type) {
            "type_choice" -> LockTypeFragment.newInstance()
            "type_number" -> LockNumberFragment.newInstance(args)
            "type_gesture" -> LockGestureFragment.newInstance(args)
            "type_fingerprint_open" -> LockFingerprintFragment.newInstance(args)
            "type_security_question" -> SecurityQuestionFragment.newInstance(args)
            else -> throw Exception("未知解锁类型LockType：${type}")
        }
        return fragment
    }

    private fun setCurFragment(fragment: Fragment) {
        // Commits right away so the fragment is in place when the method returns, even if the
        // state has already been saved.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.lock_container, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun onBackPressed() {
        // The cancel result is set before either path, so the caller sees RESULT_CANCELED in both
        // cases.
        setResult(RESULT_CANCELED)
        if (!cancel4ExitApp) {
            finish()
        } else {
            exitApp(this)
        }
    }

//-------------------------------------一些界面和状态的跳转动作-------------------------------------
    /**
     * 1、next action Fragment, for security status
     */
    fun nextFragment() {
        lockStatus = "input_first"
        args.putString("lock_status", lockStatus)
        setCurFragment(getFragmentByType(newLockType))
    }

    /**
     * 2、重新选择锁方式
     */
    fun choiceLockType(lockType: String) {
        lockStatus = "input_first"
        newLockType = lockType
        args.putString("lock_type_new", newLockType)
        setCurFragment(getFragmentByType(newLockType))
    }

    /**
     * 3、页面最终结果数据返回activity
     */
    fun doResultAction() {
        // The only place in this activity that reports RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * 4、method for verify Fragment, forget password result
     */
    fun forgetPwdAction(verifyLockType: String) {
        // Swaps the roles of the two types. For example, with old type_gesture and verifyLockType
        // type_security_question, the new type becomes type_gesture and the security question
        // fragment is shown for verification.
        lockStatus = "verify_update"
        args.putString("lock_status", lockStatus)
        newLockType = oldLockType
        args.putString("lock_type_new", newLockType)
        oldLockType = verifyLockType
        args.putString("lock_type_old", oldLockType)
        setCurFragment(getFragmentByType(oldLockType))
    }

    /**
     * 5、method for verify Fragment, update password
     */
    fun updatePwdAction() {
        lockStatus = "verify_update"
        args.putString("lock_status", lockStatus)
        // The new type matches the old one, so after verification the same kind of lock is created
        // again.
        newLockType = oldLockType
        args.putString("lock_type_new", newLockType)
        setCurFragment(getFragmentByType(oldLockType))
    }

    /**
     * 6、判断是否需要验证解锁，并作出相应的动作
     */
    fun judgeWhetherVerifyLockInfo() {
        if (needVerifyLockInfo(this)) verifyLockInfo()
        else doResultAction()
    }

    /**
     * 7、验证解锁信息
     */
    fun verifyLockInfo() {
        lockStatus = "verify_input"
        args.putString("lock_status", lockStatus)
        // The type comes from shared preferences, with a default of "". That default matches no
        // case in getFragmentByType, so it would throw.
        oldLockType = getSharedPres().get("lock_type_old", "")
        args.putString("lock_type_old", oldLockType)
        setCurFragment(getFragmentByType(oldLockType))
    }

    /**
     * 8、验证安全状况
     */
    fun verifySecurityStatusAction(hasSecurityData: Boolean) {
        // Without saved security data, the flow goes straight to creating security questions.
        if (!hasSecurityData) {//若当前没有安全状态数据，则继续初始化安全状态Fragment
            lockStatus = "input_first"
            args.putString("lock_status", lockStatus)
            newLockType = "type_security_question"
            args.putString("lock_type_new", newLockType)
            setCurFragment(getFragmentByType(newLockType))
        } else {//若有安全状态数据，则先验证安全问题
            //0、判断是否需要解锁
            if (needVerifyLockInfo(this)) {//有锁先解锁
                // The security question is verified as the old lock before any result is returned.
                lockStatus = "verify_input"
                args.putString("lock_status", lockStatus)
                oldLockType = "type_security_question"
                args.putString("lock_type_old", oldLockType)
                setCurFragment(getFragmentByType(oldLockType))
            } else {//没有锁则直接返回结果
                doResultAction()
            }
        }
    }

    /**
     * 9、开启指纹选择标志
     */
    fun openFingerprintFlagAction() {
        // Moves to creating a fingerprint lock, using the same input_first status as other
        // creation steps.
        lockStatus = "input_first"
        args.putString("lock_status", lockStatus)
        newLockType = "type_fingerprint_open"
        args.putString("lock_type_new", newLockType)
        setCurFragment(getFragmentByType(newLockType))
    }

}
