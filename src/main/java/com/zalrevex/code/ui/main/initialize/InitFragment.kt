/*
 * Runs the startup checks for the main screen. After the view is created, lazyInit posts a
 * registered-email check and starts an automatic backup. The matching email-check result starts
 * the upgrade check, which leads to the license check and then a permission refresh. The confirm
 * buttons on the upgrade and license dialogs go through backUpAction, so a backup finishes or
 * fails before the store or browser opens and the app exits. Other screens trigger lock-info
 * checks, upgrade prompts and user-info sync through LiveEventBus, while lock-info update results
 * come through LiveData from LockInfoViewModel.
 */
package com.zalrevex.code.ui.main.initialize

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentInitializeBinding
import com.zalrevex.code.ext.exitAppNow
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.main.event.MailEditType
import com.zalrevex.code.utils.getAppDownUrl
import com.zalrevex.code.work.BackUpWork
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.base.util.startAppStore
import com.zalrevex.lib.base.util.startBrowser
import com.zalrevex.lib.dialog.custom.MessageDialogFragment
import com.zalrevex.lib.thirdparty.pgy.PgyUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

class InitFragment : BaseFragment4CB<InitViewModel, FragmentInitializeBinding>() {

    /**
     * This first reads mLockInfoViewModel, which the lazy delegate creates here even though it is
     * declared below; ViewModelProvider(this) scopes both models to this fragment.
     */
    override fun createMVVMConfig(): MVVMConfig<InitViewModel, FragmentInitializeBinding> =
        MVVMConfig<InitViewModel, FragmentInitializeBinding>(
            R.layout.fragment_initialize,
            null,
            ViewModelProvider(this)[InitViewModel::class.java]
        ).addExtraViewModel(mLockInfoViewModel)


    private val mLockInfoViewModel: LockInfoViewModel by lazy { ViewModelProvider(this)[LockInfoViewModel::class.java] }

    /**
     * Used only by checkLicenseValidity, to decide whether the rating dialog appears before
     * permissions are refreshed.
     */
    private val mEvalModel: EvaluateViewModel by lazy { ViewModelProvider(this)[EvaluateViewModel::class.java] }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initLiveData()
        initLiveEvent()
    }

    private fun initData() {
        // The lock-info check runs only when the launching Intent carries a non-blank encrypt_key
        // extra; a missing bundle, a missing key or a blank value skips it.
        requireActivity().intent.extras?.getString("encrypt_key")?.takeIf { it.isNotBlank() }
            ?.let { mLockInfoViewModel.checkLockInfoIsUpdate() }
    }

    private fun initLiveData() {
        // A success shows a toast and starts a backup. The encrypt_update_fail code gets a dialog
        // with cancelFlag false. Any other failure only shows a toast.
        mLockInfoViewModel.lUpdatePwd.observe(viewLifecycleOwner) {
            when (it) {
                is LiveDataValue.Success -> {
                    toastInfo(it.data)
                    BackUpWork.startBackUp(this, true, false, "fBackUpUpdateLockInfo")
                }
                is LiveDataValue.Failure -> {
                    if (it.errorCode == R.string.encrypt_update_fail) {
                        MessageDialogFragment(
                            message = getString(R.string.encrypt_update_fail_title),
                            remarks = getString(it.errorCode),
                            cancelFlag = false
                        ).show(requireActivity().supportFragmentManager)
                    } else {
                        toastError(it.errorCode, it.errorMsg)
                    }
                }
            }
        }
    }

    private fun initLiveEvent() {
        // These observers are bound to viewLifecycleOwner, so they are removed with the view.
        LiveEventBus.get(AppLiveEvent.CheckLockInfoUpdates::class.java).observe(viewLifecycleOwner) {
            mLockInfoViewModel.checkLockInfoIsUpdate()
        }
        LiveEventBus.get(AppLiveEvent.AppUpgradeByPgyer::class.java).observe(viewLifecycleOwner) {
            checkAppUpgrade(false)
        }
        LiveEventBus.get(AppLiveEvent.AppUpgradeByPush::class.java).observe(viewLifecycleOwner) {
            it.upgradeInfo.run {
                showUpgradeDialog(
                    shouldForceToUpdate,
                    releaseNote,
                    downLoadUrl,
                    upgradeByAppMarket
                )
            }
        }
        LiveEventBus.get(AppLiveEvent.CheckRegisteredEmailResult::class.java).observe(viewLifecycleOwner) {
            // The result comes over a shared bus, so a result whose clzName differs from this
            // class name is ignored; lazyInit sends this same name with its request.
            if (javaClass.name != it.clzName) return@observe

            if (it.registerFlag) {
                mViewModel.umSignIn()
                checkUpgrade4Init()
            } else {
                // When registration is not confirmed, the note is shown first, and the upgrade
                // check still runs after its positive button is pressed.
                MessageDialogFragment(
                    remarks = getString(R.string.set_mail_register_cancel),
                    cancelFlag = false
                ) { onPositive { checkUpgrade4Init() } }
                    .show(requireActivity().supportFragmentManager)
            }
        }
        // Header info is set first, then login status, then permissions, each through mViewModel.
        LiveEventBus.get(AppLiveEvent.SynchronizeUserInfo::class.java).observe(viewLifecycleOwner) {
            initHttpHeaderInfo()
            updateLoginStatus()
            updateUserPermission()
        }
        LiveEventBus.get(AppLiveEvent.UpdatePermission::class.java).observe(viewLifecycleOwner) { updateUserPermission() }
    }

    /**
     * 设置请求头的相关信息
     */
    private fun initHttpHeaderInfo() {
        mViewModel.initHttpHeaderInfo()
    }

    private fun updateLoginStatus() {
        mViewModel.updateLoginStatus()
    }

    internal fun updateUserPermission() {
        mViewModel.updateUserPermission()
    }


    override fun lazyInit() {
        super.lazyInit()
        // The result of this request comes back as CheckRegisteredEmailResult and drives the rest
        // of the startup chain.
        LiveEventBus.get(AppLiveEvent.CheckRegisteredEmail::class.java).post(
            AppLiveEvent.CheckRegisteredEmail(
                javaClass.name,
                MailEditType.Register(false)
            )
        )
        BackUpWork.startBackUp(
            this,
            showLoading = false,
            functionName = "fAutoBackUp",
            successAction = { s, _ -> toastInfo(s) })
    }

    /**
     * 检查应用升级，之后检查授权有效性
     */
    internal fun checkUpgrade4Init() {
        // Passing true refreshes login status first. The license check is passed as initAction, so
        // it runs only when there is no new version, when the update check fails, or when the user
        // presses the optional dialog's negative button.
        checkAppUpgrade(true) { checkLicenseValidity() }
    }

    /**
     * @param updateLoginStatus 是否先更新登录状态
     * @param initAction 检出更新后需要执行的方法
     */
    private fun checkAppUpgrade(
        updateLoginStatus: Boolean,
        initAction: () -> Unit = {}
    ) {
        if (updateLoginStatus) {
            updateLoginStatus()
        }
        PgyUtils.checkAppUpdate(requireActivity()) { listener -> listener.run {
            onSuccess {
                if (it.haveNewVersion) {
                    // 新版本号与 55 相差 3 及以上时同样按强制更新处理
                    val showNegative = it.shouldForceToUpdate || it.versionCode - 55 >= 3
                    // In a forced dialog the negative button is hidden, so initAction is not
                    // reached from this path.
                    showUpgradeDialog(
                        showNegative,
                        it.releaseNote,
                        it.downLoadUrl,
                        it.upgradeByAppMarket,
                        initAction
                    )
                } else {
                    initAction()
                }
            }
            onFail {
                // A failed update check still continues the startup chain.
                initAction()
            }
        } }
    }

    private fun checkLicenseValidity() {
        if (mViewModel.checkLicenseValidity()) {
            // evaluationScoreFlag is called inside mViewModel's coroutine. Both EvaluateDialog
            // callbacks call updateUserPermission, so either choice ends in a permission refresh.
            mViewModel.launch {
                if (mEvalModel.evaluationScoreFlag()) {
                    EvaluateDialog(
                        ::updateUserPermission,
                        ::updateUserPermission
                    ).show(requireActivity().supportFragmentManager)
                } else {
                    updateUserPermission()
                }
            }
        } else {
            // When the license is invalid, the positive button exits at once. The negative button
            // backs up first, then opens the store or the download page depending on
            // upgradeByMarket, and then exits.
            MessageDialogFragment(
                remarks = formatStr(
                    R.string.splash_license_tip,
                    "support@mail.example",
                    "12345678"
                ),
                negative = getString(R.string.action_upgrade),
                positive = getString(R.string.action_exit),
            ) {
                onPositive {
                    exitApp()
                }
                onNegative {
                    backUpAction {
                        requireContext().let {
                            if (mViewModel.upgradeByMarket()) {
                                it.startAppStore()
                            } else {
                                it.startBrowser(it.getAppDownUrl())
                            }
                        }
                        exitApp()
                    }
                }
            }.show(requireActivity().supportFragmentManager)
        }
    }

    /**
     * @param showNegative 是否强制更新：true 时不显示取消按钮，也不能取消
     * @param msg 更新的提示信息
     * @param downloadUrl 应用的下载地址
     */
    internal fun showUpgradeDialog(
        showNegative: Boolean,
        msg: String,
        downloadUrl: String,
        upgradeByAppMarket: Boolean,
        initAction: () -> Unit = {}
    ) {
        // showNegative true hides the negative button and sets cancelFlag false, so a forced
        // update can only be left through the positive button.
        MessageDialogFragment(
            message = getString(R.string.update_title),
            remarks = msg,
            showNegative = !showNegative,
            negative = getString(R.string.update_negative),
            positive = getString(R.string.update_positive),
            cancelFlag = !showNegative
        ) {
            onPositive {
                // The store or browser opens, and the app exits, only after the backup result
                // arrives through backUpAction.
                backUpAction {
                    if (upgradeByAppMarket) {
                        requireContext().startAppStore()
                    } else {
                        requireContext().startBrowser(downloadUrl)
                    }
                    exitApp()
                }
            }

            // Declining an optional update continues with whatever initAction the caller passed;
            // the default does nothing.
            onNegative { initAction() }
        }.show(requireActivity().supportFragmentManager)
    }

    internal fun backUpAction(action: () -> Unit) {
        // The success and failure callbacks both show a toast and then run action, so the upgrade
        // or exit goes ahead even when the backup fails.
        BackUpWork.startBackUp(
            this,
            true,
            true,
            "fBackUpAppUpgrade",
            successAction = { s, _ ->
                toastInfo(s)
                backUpResultAction(action)
            },
            failAction = {
                toastError(it)
                backUpResultAction(action)
            })
    }

    private fun backUpResultAction(action: () -> Unit) {
        // action runs 1200 ms after the result toast, inside mViewModel's coroutine scope rather
        // than the fragment's.
        mViewModel.launch {
            delay(1200)
            action()
        }
    }

    internal fun exitApp() {
        // This is the last step of both the upgrade and the license-exit paths.
        requireContext().exitAppNow()
    }
}
