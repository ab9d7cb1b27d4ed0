/*
 * Loads the VIP order list one page at a time on a background coroutine and publishes each page,
 * or a failure with a server error message, through lvOrder. curPage and hasMoreData hold the
 * paging state shared between calls.
 */
package com.zalrevex.code.ui.viporder

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.net.getServerErrorInfo
import com.zalrevex.lib.base.net.successful
import kotlinx.coroutines.delay

/**
 *  fun: 获取订单列表ViewModel
 */

class OrderViewModel(application: Application) : BaseAndroidViewModel4CB(application) {

    //---------------------------------- 显示的ui变量，涉及界面刷新 ----------------------------------
    val lvOrder = BaseLiveData<LiveDataValue<List<OrderInfo>>>()

    //---------------------------------- 实现功能的变量，不涉及界面刷新 ----------------------------------
    var hasMoreData = true
        /**
         * Only getOrderList updates it, after a successful page.
         */
        private set
    internal var curPage: Int = 0  //当前页码
    internal val urlRepository by lazy { UrlRepository() }

    //获取订单列表
    fun getOrderList(isRefresh: Boolean) {
        launchOnIO(false) {
            delay(500)
            // Refresh restarts at page 0; load-more requests the next page, and the page counter
            // only moves to it once the request succeeds.
            val page = if (isRefresh) 0 else curPage + 1
            val serverObj = urlRepository.getVipOrderList(page)
            if (serverObj.successful() && serverObj?.obj != null) {
                serverObj.obj!!.let {
                    curPage = page
                    // Pages are zero-based, so with totalPage 3, loading page 1 leaves more data,
                    // while loading page 2 sets this false.
                    hasMoreData = (curPage < (it.totalPage - 1))
                    lvOrder.postValue(LiveDataValue.Success(it.lOrderInfo))
                }
            } else {
                // On failure curPage stays unchanged, so the next load-more asks for the same page
                // again.
                lvOrder.postValue(LiveDataValue.Failure(R.string.server_error_msg, serverObj.getServerErrorInfo(getApplication())))
            }
        }
    }
}
