/*
 * Shows the user's VIP orders in a swipe-to-refresh list that loads more orders when scrolled to
 * its end. Every fetch goes through getOrderList, which sets isLoading, shows the spinner and asks
 * OrderViewModel for the first page or the next one. Results arrive only through the lvOrder
 * observer, which appends one OrderItemHolder per order and clears both flags. A failed fetch
 * shows the error and leaves the screen.
 */
package com.zalrevex.code.ui.viporder

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentVipOrderBinding
import com.zalrevex.lib.base.adapter.rv.BaseRecyclerViewAdapter
import com.zalrevex.lib.base.adapter.rv.EndlessRecyclerOnScrollListener
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.mvvm.MVVMConfig

/**
 * 订单界面
 */
class OrderFragment : BaseFragment4CB<OrderViewModel, FragmentVipOrderBinding>() {
    /**
     * True from a request until lvOrder emits any value; it blocks overlapping fetches from
     * refresh and scrolling.
     */
    private var isLoading: Boolean = false

    private val mAdapter = BaseRecyclerViewAdapter()

    override fun createMVVMConfig(): MVVMConfig<OrderViewModel, FragmentVipOrderBinding> =
        MVVMConfig(R.layout.fragment_vip_order, 35, ViewModelProvider(this).get(OrderViewModel::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initLiveData()
        initListener()
    }

    private fun initData() {
        getOrderList(true)
    }

    private fun initView() {
        mDataBinding.rvContent.adapter = mAdapter
    }

    private fun initLiveData() {
        mViewModel.lvOrder.observe(viewLifecycleOwner) {
            when (it) {
                is LiveDataValue.Success -> it.data.forEach { info ->
                    mAdapter.addData(OrderItemHolder(info))
                }
                is LiveDataValue.Failure -> {
                    toastError(it.errorMsg)
                    // 获取数据失败，直接退出界面
                    onBackPressed()
                }
                else -> {}
            }
            // Reset for every emitted value, including values that are neither success nor
            // failure, so the next fetch can start.
            isLoading = false
            mDataBinding.srlRefresh.isRefreshing = false
        }
    }

    private fun initListener() {
        mDataBinding.srlRefresh.setOnRefreshListener {
            // Skip while a fetch runs, so the list is not cleared while results are still to come.
            if (isLoading) return@setOnRefreshListener
            mAdapter.clear()
            getOrderList(true)
        }
        mDataBinding.rvContent.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (!mViewModel.hasMoreData) return
                getOrderList(false)
            }
        })
    }

    private fun getOrderList(isRefresh: Boolean) {
        if (isLoading) return
        isLoading = true

        mDataBinding.srlRefresh.isRefreshing = true
        mViewModel.getOrderList(isRefresh)
    }
}
