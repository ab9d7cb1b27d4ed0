/*
 * Drives a VIP purchase screen, taking the user from loading membership info through choosing a
 * plan and payment platform to placing an order and checking its result. initVipInfo fills
 * lvVipInfo and lvVipInit, and the setters record the chosen price holder and platform.
 * purchaseVip checks those choices, then places the order, keeps the reply in purchaseResp and
 * posts it to lvPurchase. fetchVipPurchaseResult needs that stored reply, so it must run after a
 * purchase. On a successful status query it clears the order and the selection. All network work
 * runs in IO coroutines, which read and write these same private fields.
 */
package com.zalrevex.code.ui.vip

import android.app.Application
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseAndroidViewModel4CB
import com.zalrevex.code.cache.VipTipCache
import com.zalrevex.code.db.TAppCacheRepository
import com.zalrevex.code.db.TPayLog
import com.zalrevex.code.db.TPayLogRepository
import com.zalrevex.code.net.UrlRepository
import com.zalrevex.code.net.VIPRespInfo
import com.zalrevex.code.net.version
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.viporder.OrderStatus
import com.zalrevex.lib.base.ext.decodeBase64BitmapSafe
import com.zalrevex.lib.base.ext.formatDate
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.BaseLiveData
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.net.getServerErrorInfo
import com.zalrevex.lib.base.net.successful
import com.zalrevex.lib.base.net.unsuccessful
import com.zalrevex.lib.base.util.toJson
import com.jeremyliao.liveeventbus.LiveEventBus

class VipViewModel(application: Application) : BaseAndroidViewModel4CB(application) {
    internal val tAppCacheRepository by lazy { TAppCacheRepository(application) }
    private val tPayLogRepository by lazy { TPayLogRepository(application) }
    private val urlRepository by lazy { UrlRepository() }
    /**
     * Seeded with an empty object so setSelVipType can set the button text before initVipInfo
     * returns, and purchaseVip sees a validity of 0.
     */
    val lvVipInfo = BaseLiveData<VIPRespInfo>().apply { value = VIPRespInfo() }
    val lvVipInit = BaseLiveData<LiveDataValue<VIPRespInfo>>()
    val lvPurchase = BaseLiveData<LiveDataValue<VipPurchase>>()
    val lvPurchaseResult = BaseLiveData<LiveDataValue<Int>>()
    private var paymentPlatform: PaymentPlatform? = null
    private var selVipPrice: VipItemHolder? = null
    private var purchaseResp: VipPurchase? = null

    /**
     * Unselects the previous holder before selecting the new one, so at most one holder shows as
     * selected; passing null only clears the selection and leaves the button text as it was.
     */
    fun setSelVipType(vipType: VipItemHolder?) {
        selVipPrice?.setSelection(false)
        selVipPrice = vipType
        if (null != selVipPrice) {
            selVipPrice!!.setSelection(true)
            // Changes the object inside lvVipInfo in place without setting or posting a value, so
            // observers are not notified by this line.
            lvVipInfo.value?.purchaseBtnText = selVipPrice!!.price.price4Show
        }
    }

    fun setPaymentPlatform(choicePlatform: PaymentPlatform) {
        paymentPlatform = choicePlatform
    }

    fun initVipTipData() {
        launchOnIO {
            // Once the tip cache is initialized, no request is made.
            if (VipTipCache.hasInitialized()) {
                return@launchOnIO
            }
            val cacheData = tAppCacheRepository.vipTipData
            // The cached version is sent to the server, and the reply is saved only when its
            // version differs, so an unchanged version causes no write.
            val version = cacheData.version()
            val resp = urlRepository.getVipTipData(version)
            resp.successful(cacheData) {
                if (version != it.version) {
                    tAppCacheRepository.saveVipTipData(it)
                }
            }
        }
    }

    fun initVipInfo() {
        launchOnIO {
            urlRepository.getVipPurchaseInfo().let { resp ->
                if (resp.unsuccessful()) {
                    val errorMsg = resp.getServerErrorInfo(getApplication<Application>())
                    lvVipInit.postValue(LiveDataValue.Failure(R.string.server_error_msg, errorMsg))
                } else {
                    resp.successful {
                        // A validity of 0 or less shows the "not purchased" text; a positive value
                        // is shown as a formatted date inside the validity tip.
                        val dateStr = if (it.vipValidity <= 0) {
                            this@VipViewModel.formatStr(R.string.vip_un_purchased)
                        } else {
                            it.vipValidity.formatDate()
                        }
                        it.validity2Show = this@VipViewModel.formatStr(R.string.vip_validity_tip, dateStr)
                        lvVipInfo.postValue(it)
                        lvVipInit.postValue(LiveDataValue.Success(it))
                    }
                }
            }
        }
    }

    /**
     * Empty string when nothing is selected.
     */
    val selVipPrice2Show get() = selVipPrice?.price?.price4Show.orEmpty()

    fun purchaseVip() {
        launchOnIO {
            // Checks run in order: a missing or zero price counts as no plan chosen, then a
            // missing platform, then the remaining-validity limit.
            if ((selVipPrice?.price?.price ?: 0) <= 0) {
                lvPurchase.postValue(LiveDataValue.Failure(R.string.vip_error_sel_category))
            } else if (paymentPlatform == null) {
                lvPurchase.postValue(LiveDataValue.Failure(R.string.vip_error_payment_platform))
            } else if ((lvVipInfo.value?.vipValidity ?: 0L) - System.currentTimeMillis() >= 17280000000L) {
                // remaining validity of 200 days or more
                lvPurchase.postValue(LiveDataValue.Failure(R.string.vip_error_long_time))
            } else {
                urlRepository.vipPurchase(selVipPrice?.price?.id ?: "", paymentPlatform?.platform ?: "").run {
                    // Kept for fetchVipPurchaseResult, which reads its orderID.
                    purchaseResp = this?.obj
                    if (successful() && null != purchaseResp) {
                        // Only the posted copy carries the decoded QR bitmap and the chosen
                        // platform; purchaseResp itself is left unchanged.
                        val purchase = purchaseResp!!.copy(
                            qrBitmap = purchaseResp!!.qrCode.decodeBase64BitmapSafe(),
                            paymentPlatform = paymentPlatform
                        )
                        lvPurchase.postValue(LiveDataValue.Success(purchase))
                    } else {
                        val errorMsg = getServerErrorInfo(getApplication<Application>())
                        lvPurchase.postValue(LiveDataValue.Failure(R.string.server_error_msg, errorMsg))
                    }
                }
            }
        }
    }

    fun fetchVipPurchaseResult() {
        launchOnIO {
            // Without a pending order nothing is posted, so observers of lvPurchaseResult get no
            // update.
            if (null == purchaseResp) {
                return@launchOnIO
            }
            val respOrderResult = urlRepository.vipPurchaseResult(purchaseResp!!.orderID)
            if (respOrderResult.successful()) {
                // The order and selection are cleared only after a successful query, so after a
                // server error the same order can be queried again.
                purchaseResp = null
                setSelVipType(null)
                val orderStatus = OrderStatus.getStatus(respOrderResult?.obj?.status)
                // Any status other than PAID becomes a Failure whose text is the status name
                // followed by the order ID in brackets.
                val result: LiveDataValue<Int> = if (OrderStatus.PAID != orderStatus) {
                    LiveDataValue.Failure(R.string.vip_purchase_status, "${formatStr(orderStatus.statusName)} (${respOrderResult?.obj?.orderID ?: ""})")
                } else {
                    LiveDataValue.Success(R.string.vip_purchase_success)
                }

                // The permission update event is posted after every successful query, whether or
                // not the order was paid.
                LiveEventBus.get(AppLiveEvent.UpdatePermission::class.java).post(AppLiveEvent.UpdatePermission)
                lvPurchaseResult.postValue(result)
            } else {
                val errorMsg = respOrderResult.getServerErrorInfo(getApplication<Application>())
                lvPurchaseResult.postValue(LiveDataValue.Failure(R.string.server_error_msg, errorMsg))
            }
        }
    }

    /**
     * Stores the whole log as one JSON string in a single TPayLog row.
     */
    private fun insertPayLog(purchaseLog: VipPurchaseLog) {
        tPayLogRepository.insert(TPayLog(data = purchaseLog.toJson()))
    }
}
