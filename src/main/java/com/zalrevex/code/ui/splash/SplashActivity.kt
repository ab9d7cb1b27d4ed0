/*
 * Runs the splash screen's startup chain, driven by view-model LiveData that the activity
 * observes. The saved agreement flag is checked first, and if it is not set a web dialog asks the
 * user to accept or exit. After app configuration is initialized, the lock verification screen
 * opens through verifyLauncher, and its result triggers a lock-info check. The key emitted by
 * lLockInfo is passed to MainActivity, and the splash screen then closes.
 */
package com.zalrevex.code.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseActivity4CB
import com.zalrevex.code.databinding.ActivitySplashBinding
import com.zalrevex.code.ext.exitAppNow
import com.zalrevex.code.ui.main.MainActivity
import com.zalrevex.code.ui.web.WebDialog
import com.zalrevex.code.utils.getProtocolUrl
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.lock.LockProvider
import com.zalrevex.lib.thirdparty.UMUtils

/**
 * 功能：闪屏相关界面
 */
class SplashActivity : BaseActivity4CB<SplashViewModel, ActivitySplashBinding>() {

    /** 验证界面的启动器，返回后检查锁信息是否变化 */
    private val verifyLauncher: ActivityResultLauncher<Intent> = LockProvider.getActivityResultLauncher(this, {
        mViewModel.checkLockInfoChanged()
    })

    override fun createMVVMConfig(): MVVMConfig<SplashViewModel, ActivitySplashBinding> = MVVMConfig(
        R.layout.activity_splash,
        35,
        ViewModelProvider(this)[SplashViewModel::class.java],
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are attached before the agreement flag is requested, so its result reaches the
        // handlers set up in initLiveData.
        initLiveData()
        mViewModel.getAgreementFlag()
    }

    private fun initLiveData() {

        mViewModel.lAgreement.observe(this) { isAgreement ->
            if (isAgreement) {
                // 已经同意过协议，直接初始化配置
                initAppConfig()

            } else {
                // 未同意过协议，显示协议对话框
                val agreementUrl = getProtocolUrl()
                // Declining reports the denial and exits without saving anything. Accepting saves
                // the flag, then takes the same initAppConfig path as a user who agreed earlier.
                WebDialog(
                    url = agreementUrl,
                    negative = getString(R.string.agreement_negative),
                    positive = getString(R.string.agreement_positive),
                    dialogActionImpl = {
                        onNegative {
                            // 友盟策略
                            UMUtils.policyDenied(this@SplashActivity)
                            // 立即退出
                            exitAppNow()
                        }
                        onPositive {
                            // 保存同意标识
                            mViewModel.saveAgreementFlag()
                            // 初始化配置
                            initAppConfig()
                        }
                    }
                ).show(supportFragmentManager)
            }
        }

        // The delayed jump is posted on ivLogo's handler and runs 500 ms after the config result
        // arrives. Returning from verification runs the verifyLauncher callback.
        mViewModel.lInitConfig.observe(this) {
            // 初始化完数据之后，延迟跳转验证界面
            mDataBinding.ivLogo.postDelayed({
                LockProvider.jump2VerifyActivity(this, launcher = verifyLauncher)
            }, 500L)
        }

        mViewModel.lLockInfo.observe(this) { key ->

            // 发送密钥给主页面
            startActivity(Intent(this, MainActivity::class.java).apply {
                // The key is sent under the extra name "encrypt_key".
                putExtra("encrypt_key", key)
            })
            // Finishing removes the splash screen from the back stack, so pressing back in
            // MainActivity does not return here.
            finish()
        }
    }

    /**
     * 执行初始化APP配置
     */
    private fun initAppConfig() {
        mViewModel.initAppConfig()
    }
}
