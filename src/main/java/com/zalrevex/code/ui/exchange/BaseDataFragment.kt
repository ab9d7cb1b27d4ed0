/*
 * Base screen for data-exchange fragments, where subclasses supply the view model, the title
 * suffix and the init steps. onViewCreated calls initData, initView and initLiveData in that
 * order. The observers log messages, show a disconnect dialog and pass received data to
 * ImportDataWork. onDestroy closes the socket.
 */
package com.zalrevex.code.ui.exchange

import android.os.Bundle
import android.view.View
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentExchangeStateBinding
import com.zalrevex.code.work.ImportDataWork
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.ext.nowTimeMs
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.dialog.custom.MessageDialogFragment
import kotlinx.coroutines.delay

//数据交换
abstract class BaseDataFragment<VM : BlueViewModel> : BaseFragment4CB<VM, FragmentExchangeStateBinding>() {

    abstract fun getViewModel(): VM

    /**
     * 设置标题
     */
    fun setLabel(deviceInfo: String) {
        mViewModel.launch {
            mDataBinding.exTvTitle.text =
                formatStr(R.string.change_connect_name, deviceInfo, getLabelSuffix())
        }
    }

    abstract fun getLabelSuffix(): Int
    override fun createMVVMConfig() =
        MVVMConfig<VM, FragmentExchangeStateBinding>(R.layout.fragment_exchange_state, null, getViewModel())



    abstract fun initData()
    abstract fun initView()


    internal fun printLog(msg: Any) {
        mViewModel.launch {
            mDataBinding.run {
                // An Int is treated as a string resource id and resolved, and any other value is
                // appended as it is.
                val msgStr = if (msg is Int) formatStr(msg)
                else msg
                // A newline is added only when the log already has text, so the first entry does
                // not start with a blank line.
                exTvLog.append((if (exTvLog.text.isNotBlank()) "\n" else "") + nowTimeMs() + "：" + msgStr)
                // The short pause lets the new text lay out before the scroll view jumps to the
                // bottom.
                delay(8)
                exSlLog.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initLiveData()
    }

    open fun initLiveData() {
        mViewModel.lvLog.observe(viewLifecycleOwner) {
            printLog(it)
        }
        mViewModel.lvBlueSocketDisconnect.observe(viewLifecycleOwner) {
            // The positive action leaves the screen through onBackPressed.
            MessageDialogFragment(message = getString(it), cancelFlag = false) {
                onPositive { onBackPressed() }
            }.show(requireActivity().supportFragmentManager)
        }
        mViewModel.lvReceive.observe(viewLifecycleOwner) {
            // Both callbacks log the message they receive, and the first one also logs the
            // receive-done string.
            ImportDataWork.startImport(
                requireContext(),
                viewLifecycleOwner,
                it,
                this, {
                    printLog(it)
                    printLog(getString(R.string.change_receive_done))

                }) {
                printLog(it)
            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Closing the socket is tied to fragment destruction, not to view destruction.
        mViewModel.closeSocket()
    }
}
