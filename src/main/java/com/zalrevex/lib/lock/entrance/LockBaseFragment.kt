/*
 * Runs the lock-password flow for a host LockVerifyActivity, driven by the status, lock type and
 * saved password passed in the arguments. A subclass supplies the input view, and this fragment
 * registers itself as that view's completion listener. Each completed entry is then handled
 * according to lockStatus: either two-step entry of a new password, or a check against the saved
 * one. A successful check leads to updating, disabling fingerprint, resetting or a
 * security-question check. lockStatus and savePwd change as entries arrive.
 */
package com.zalrevex.lib.lock.entrance

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.zalrevex.lib.lock.interfaces.ILockAction
import com.zalrevex.lib.lock.interfaces.OnCompleteListener
import com.zalrevex.lib.lock.utils.ToastUtil
import com.zalrevex.lib.lock.utils.hasShake
import com.zalrevex.lib.lock.utils.hasTrack
import com.zalrevex.lib.lock.utils.hasVoice
import com.zalrevex.lib.lock.utils.resetLockInfo
import com.zalrevex.lib.lock.utils.saveLockInfo
import com.zalrevex.lib.lock.utils.setFingerprintFlag

abstract class LockBaseFragment : Fragment(), OnCompleteListener {

    /**
     * These lateinit fields are assigned only when arguments exist, so the fragment must be
     * created with arguments before onViewCreated reads lockStatus.
     */
    private lateinit var newLockType: String
    private lateinit var lockStatus: String
    private lateinit var savePwd: String
    private lateinit var iLockAction: ILockAction

    private var hasSecurityData = false

    protected fun hasSecurityData(): Boolean {
        return hasSecurityData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            newLockType = arguments!!.getString("lock_type_new", "")
            lockStatus = arguments!!.getString("lock_status", "")
            savePwd = arguments!!.getString("lock_pwd", "")
            val q = arguments!!.getString("security_question")
            val a = arguments!!.getString("security_answer")
            // True only when both question and answer are non-null and non-blank. For example, a
            // question "x" with a blank answer gives false.
            hasSecurityData = !(q.isNullOrBlank() || a.isNullOrBlank())
        }
    }

    /**
     * getLockAction is called here, after the view exists, and initListener must run after
     * iLockAction is assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化解锁视图对象
        iLockAction = getLockAction()
        //设置一些开关值
        iLockAction.hasTrack = hasTrack(requireContext())
        iLockAction.hasShake = hasShake(requireContext())
        iLockAction.hasVoice = hasVoice(requireContext())
        //根据当前状态设置标题
        initTitle(lockStatus)
        //初始点击监听
        initListener()
    }

    override fun onDestroyView() {
        // Drops a pending delayed reset so initTitle cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun initTitle(curStatus: String) {
        // The status is stored before the title changes, so the next onComplete branches on the
        // new state.
        this.lockStatus = curStatus
        updateTitleView(curStatus)
    }

    abstract fun getLockAction(): ILockAction

    /**
     * 初始点击监听
     */
    open fun initListener() {
        // A subclass overriding initListener must keep this assignment, or completed entries never
        // reach onComplete.
        iLockAction.onCompleteListener = this
    }

    /**
     * Example: in input_first, entering "1234" stores it and moves to input_second. Entering
     * "1234" again saves it. Entering "1235" instead shows an error, and after the delay the flow
     * returns to input_first.
     */
    override fun onComplete(pwd: String) {
        if (lockStatus == "input_first") {
            //执行记录上个密码、更改提示文字操作、清除上一次密码显示
            savePwd = pwd
            iLockAction.clearPassword()
            initTitle("input_second")
        } else if (lockStatus == "input_second") {
            if (pwd != savePwd) {
                ToastUtil.error(requireContext(), getSecondErrorTip())
                iLockAction.error()
                //延时一定时间后，重设初始状态
                handler.postDelayed({ initTitle("input_first") }, getSecondWrongDelayTime())
            } else {
                //保存解锁密码
                saveLockInfo(requireContext(), newLockType, pwd)
                //校验是否需要设置保密问题
                checkSecurityStatus()
            }
        } else {
            // Verify statuses compare against the password from the arguments.
            if (savePwd != pwd) {
                ToastUtil.error(requireContext(), getVerifyErrorTip())
                iLockAction.error()
            } else if (lockStatus == "verify_update") {
                //判断是否是关闭指纹解锁
                if (newLockType == "type_fingerprint_close") {
                    setFingerprintFlag(requireContext(), false)
                    //校验是否需要设置保密问题
                    checkSecurityStatus()
                } else {
                    (requireActivity() as LockVerifyActivity).nextFragment()
                }
            } else if (lockStatus == "verify_reset") {
                //恢复最初状态
                resetLockInfo(requireContext())
                // Reset clears the stored lock info before the activity handles the result.
                doFinish()
            } else {
                //校验是否需要设置保密问题
                checkSecurityStatus()
            }
        }
    }

    /**
     * Called with every new status, including the delayed return to input_first.
     */
    abstract fun updateTitleView(curStatus: String)

    /**
     * 初始状态二次输入中，输入密码出错提示文字
     */
    abstract fun getSecondErrorTip(): Int

    /**
     * 初始状态二次输入中，输入密码出错延时重置初始状态，用于提示的时间
     */
    abstract fun getSecondWrongDelayTime(): Long

    /**
     * 校验状态、更新校验状态、重设校验状态中输入密码错误提示文字
     */
    abstract fun getVerifyErrorTip(): Int

    /**
     * 交由页面根据是否已有安全问题继续处理
     */
    private fun checkSecurityStatus() {
        (requireActivity() as LockVerifyActivity).verifySecurityStatusAction(hasSecurityData)
    }

    private fun doFinish() {
        (requireActivity() as LockVerifyActivity).doResultAction()
    }

    /**
     * Bound to the main looper, so the delayed reset runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

}
