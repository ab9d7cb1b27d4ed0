/*
 * Runs a fingerprint check when the view is created, and again on each tap of the finger icon or
 * the tip text. A successful check is routed by the `lock_status` argument: the fingerprint flag
 * is stored or cleared, or control passes back to `LockVerifyActivity`. A failed check shows the
 * message as a toast and in `tvError`. For some error codes it either switches to the other unlock
 * method or appends a link that opens system settings. When the user comes back from settings, the
 * launcher callback starts the check again.
 */
package com.zalrevex.lib.lock.entrance

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalrevex.lib.lock.R
import com.zalrevex.lib.lock.biometric.getBiometric
import com.zalrevex.lib.lock.biometric.tryAuthenticate
import com.zalrevex.lib.lock.databinding.FragmentLockFingerprintBinding
import com.zalrevex.lib.lock.utils.ToastUtil
import com.zalrevex.lib.lock.utils.app_logo
import com.zalrevex.lib.lock.utils.logPrint
import com.zalrevex.lib.lock.utils.setFingerprintFlag
import javax.crypto.Cipher

class LockFingerprintFragment : Fragment() {
    private lateinit var newLockType: String //要开启的新的锁屏类型
    private lateinit var lockStatus: String //当前界面状态(对应锁屏流程的某个步骤)
    private lateinit var savePwd: String
    private lateinit var mBinding: FragmentLockFingerprintBinding

    /**
     * Registered as a field initializer, so it exists before the fragment starts. Its result is
     * ignored: returning from settings, whatever happened there, just retries the fingerprint
     * check.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            verifyFingerPrint()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle none of the lateinit fields is assigned, and the first read
        // of `lockStatus` in `verifySuccess` throws. A missing key falls back to an empty string,
        // which lands in the `else` branch there.
        arguments?.run {
            newLockType = getString("lock_type_new", "")
            lockStatus = getString("lock_status", "")
            savePwd = getString("lock_pwd", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLockFingerprintBinding.inflate(layoutInflater, container, false)
        mBinding.clHeader.tvTitle.setText(R.string.finger_title)
        // INVISIBLE rather than GONE keeps the logo's space, so the header layout does not shift
        // when no logo is set.
        mBinding.clHeader.sivLogo.visibility = if (app_logo == null) View.INVISIBLE else View.VISIBLE
        mBinding.clHeader.sivLogo.setImageBitmap(app_logo)

        //开始验证指纹
        verifyFingerPrint()

        // The icon and the tip both just restart the prompt, so the user can retry after
        // cancelling or after an error.
        mBinding.ivFinger.setOnClickListener {
            verifyFingerPrint()
        }

        mBinding.tvTip.setOnClickListener {
            verifyFingerPrint()
        }

        mBinding.tvChange.setOnClickListener {
            (requireActivity() as LockVerifyActivity).verifyLockInfo()
        }
        return mBinding.root
    }

    /**
     * Builds the prompt with `encrypt` enabled and this screen's subtitle. It then hands the
     * outcome to `verifySuccess` or `verifyFail` through the two callbacks.
     */
    private fun verifyFingerPrint() {
        val biometricPrompt = requireActivity().getBiometric().apply {
            encrypt = true
            subTitle = R.string.finger_sub_title
        }
        biometricPrompt.tryAuthenticate(requireContext(),
            { cipher -> verifySuccess(cipher) },
            { error, msg -> verifyFail(error, msg) }
        )
    }

    private fun verifySuccess(cipher: Cipher?) {
        // Each status is one step of the lock flow. Only `verify_reset` clears the stored
        // fingerprint flag, and only `input_first` sets it.
        when (lockStatus) {
            "verify_reset" -> {//验证是否已设置了指纹解锁，如果设置了则取消
                setFingerprintFlag(requireContext(), false)
                doFinish()
            }
            "input_first" -> {//记录自己已设置有指纹锁密码
                setFingerprintFlag(requireContext(), true)
                checkSecurityStatus()
            }
            "verify_update" -> {//根据最终验证类型做判断
                // With `newLockType` equal to `type_fingerprint_open`, the verified fingerprint is
                // the lock being enabled, so the flow finishes. Any other target type goes on to
                // the next fragment.
                if ("type_fingerprint_open" != newLockType) {
                    (requireActivity() as LockVerifyActivity).nextFragment()
                } else {
                    doFinish()
                }
            }
            else -> {
                checkSecurityStatus()
            }
        }
    }

    private fun checkSecurityStatus() {
        (requireActivity() as LockVerifyActivity).judgeWhetherVerifyLockInfo()
    }

    /**
     * The message is shown in both the toast and `tvError`. Other error codes only display the
     * text and do not change the flow.
     */
    private fun verifyFail(error: Int, msg: String) {
        val msg1 = SpannableStringBuilder(msg)
        ToastUtil.info(requireContext(), msg1)
        when (error) {
            7, 9 -> { //尝试次数过多，被临时或永久锁定，改用其他方式验证
                logPrint(javaClass, "$error     $msg    识别次数过多被锁定了")
                (requireActivity() as LockVerifyActivity).verifyLockInfo()
            }
            11, 14 -> { //未录入生物特征或未设置设备凭据，附加跳转系统设置的链接
                val setText = getString(R.string.finger_set)
                msg1.append(setText)
                // Assuming `msg` does not already contain the label, a 10-character message with a
                // 4-character label gives start 10 and end 14. Both spans then cover just the
                // appended label.
                val start = msg1.indexOf(setText)
                val end = start + setText.length
                msg1.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opening settings through the launcher, rather than `startActivity`, is
                        // what makes the check rerun on return.
                        activityResultLauncher.launch(Intent(Settings.ACTION_SETTINGS))
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                msg1.setSpan(object : UnderlineSpan() {
                    // Sets the link colour on the label's range and turns off the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(requireContext(), R.color.lock_text_link)
                        ds.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A TextView only passes taps to a ClickableSpan when a link movement method is
                // set on it.
                mBinding.tvError.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        mBinding.tvError.text = msg1
    }

    private fun doFinish() {
        (requireActivity() as LockVerifyActivity).doResultAction()
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) =
            LockFingerprintFragment().apply {
                arguments = args
            }
    }
}
