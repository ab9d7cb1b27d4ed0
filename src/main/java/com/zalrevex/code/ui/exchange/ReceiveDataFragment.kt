/*
 * Receiving side of the migration: shows a disconnected label and an initial log line, reacts to
 * the view model's init-failure and label streams, and starts the Bluetooth connection on lazy
 * init.
 */
package com.zalrevex.code.ui.exchange

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.zalrevex.code.R

///
/// 数据迁移页面 - 连接蓝牙并接收数据
///
class ReceiveDataFragment : BaseDataFragment<ReceiveDataViewModel>() {
    override fun getViewModel(): ReceiveDataViewModel {
        return ViewModelProvider(this).get()
    }

    override fun initView() {
        setLabel(getString(R.string.change_connect_dis))    // 初始化label
        printLog(R.string.change_receive_init)              // 初始化log
    }

    override fun getLabelSuffix(): Int = R.string.change_receive_label

    override fun initLiveData() = mViewModel.run {
        // Calls the base observers first, so shared observers are registered before these
        // screen-specific ones.
        super.initLiveData()
        // A true value means the view model failed to initialise, so the screen is closed.
        lvInitFail.observe(viewLifecycleOwner) { if (it) onBackPressed() }  // 初始化失败
        lvInitLabel.observe(viewLifecycleOwner) { setLabel(it) }            // 修改Label
    }

    override fun lazyInit() {
        super.lazyInit()

        // 连接蓝牙
        mViewModel.connectBlue()
    }

    /**
     * No extra data loading is needed; the connection starts in lazyInit.
     */
    override fun initData() {}
}
