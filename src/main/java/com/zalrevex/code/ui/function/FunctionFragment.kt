/*
 * Builds the function tab: most buttons navigate to the tag, item, backup, exchange or VIP
 * screens, and one opens the instruction page in a browser. Write-off runs as a chain: a
 * confirmation dialog, then a lock verification screen whose result arrives through
 * mWriteOffLauncher, then a manual backup, then delAllData in the view model, and finally the
 * lvWriteOff observer, which toasts and exits the app. The view model comes from the parent
 * fragment, so any fragment asking the same parent gets the same instance.
 */
package com.zalrevex.code.ui.function

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrevex.code.AppConfig
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentFunctionBinding
import com.zalrevex.code.ext.exitAppNow
import com.zalrevex.code.work.BackUpWork
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.base.util.startBrowser
import com.zalrevex.lib.dialog.custom.MessageDialogFragment
import com.zalrevex.lib.lock.LockProvider
import kotlinx.coroutines.delay

/**
 * 功能tab
 */
class FunctionFragment : BaseFragment4CB<FunctionViewModel, FragmentFunctionBinding>() {

    // 日志注销
    private lateinit var mWriteOffLauncher: ActivityResultLauncher<Intent>

    override fun createMVVMConfig(): MVVMConfig<FunctionViewModel, FragmentFunctionBinding> {
        return MVVMConfig(
            R.layout.fragment_function,
            // data binding variable id of the view model
            35,
            ViewModelProvider(requireParentFragment())[FunctionViewModel::class.java]
        )

    }

    /**
     * initData must run before initListener, because the write-off click reads the lateinit
     * mWriteOffLauncher and would throw if it were unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initLiveData()
        initListener()
    }

    private fun initData() {
        // 日志注销注册
        mWriteOffLauncher = LockProvider.getActivityResultLauncher(this, {
            // The backup runs before any data is deleted; both success and failure go on to
            // doWriteOffAction, so a failed backup does not stop the write-off.
            BackUpWork.startBackUp(this, showLoading = true, functionName = "fBackUpManual",
                successAction = { _, _ ->
                    doWriteOffAction()
                },
                failAction = {
                    doWriteOffAction()
                }
            )
        })
    }

    private fun initView() = mDataBinding.apply {
        // The VIP card is shown only when AppConfig.vipSwitch is true; otherwise it is hidden.
        cvVip.isVisible = AppConfig.vipSwitch
    }


    private fun initLiveData() = mViewModel.run {

        // 注销日志返回
        lvWriteOff.observe(viewLifecycleOwner) {
            launch {
                toastInfo(R.string.write_off_success)
                // The 800 ms pause lets the success toast appear before exitAppNow closes the app.
                delay(800)
                requireContext().exitAppNow()
            }
        }

    }


    /**
     * 注销日志操作
     */
    private fun doWriteOffAction() {
        mViewModel.run {
            // The outcome of delAllData comes back through the lvWriteOff observer registered in
            // initLiveData.
            delAllData()
        }
    }

    private fun initListener() = mDataBinding.run {
        tvTagManage.setOnClickListener {
            findNavController().navigate(R.id.action_nav_function_to_tagFragment)
        }
        tvItemEdit.setOnClickListener {
            findNavController().navigate(R.id.action_nav_function_to_itemFragment)
        }
        tvBackUp.setOnClickListener {
            findNavController().navigate(R.id.action_functionFragment_to_backupsFragment)
        }
        tvChangePhone.setOnClickListener {
            findNavController().navigate(R.id.action_functionFragment_to_exchangeFragment)
        }
        tvPurchaseVip.setOnClickListener {
            findNavController().navigate(R.id.action_nav_function_to_vipFragment)
        }
        tvInstruction.setOnClickListener {
            requireContext().startBrowser(getString(R.string.web_instruction))
        }
        tvWriteOff.setOnClickListener {
            // Confirming starts verification with the "type_clear" type. Its result goes to
            // mWriteOffLauncher, which starts the backup and deletion chain.
            MessageDialogFragment(message = getString(R.string.write_off_tip), cancelFlag = true, dialogActionImpl = {
                onPositive {
                    // 日志注销
                    LockProvider.jump2VerifyActivity(
                        this@FunctionFragment,
                        "type_clear",
                        true,
                        launcher = mWriteOffLauncher
                    )
                }
            }).show(requireActivity().supportFragmentManager)
        }
    }
}
