/*
 * Runs the membership purchase screen: a two-column grid of price options, links to the rights and
 * protocol pages, and a chain of dialogs that leads to a purchase request. On view creation it
 * asks the view model for tip data, then observes three LiveData streams: the price list, the
 * purchase reply carrying the QR data, and the purchase result check. A purchase needs the
 * protocol box checked, then passes through a platform choice, a protocol web dialog and a payment
 * method web dialog before mViewModel.purchaseVip is called. A successful reply is drawn into a QR
 * layout image, the chosen platform's scanner is opened and a pay log event is posted. lazyInit
 * posts a registered-email check, and the reply is matched by class name.
 */
package com.zalrevex.code.ui.vip

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentVipBinding
import com.zalrevex.code.ext.openAlipayScan
import com.zalrevex.code.ext.openWeChatScan
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.main.event.MailEditType
import com.zalrevex.code.ui.web.WebDialog
import com.zalrevex.code.utils.LayoutToImageConverter
import com.zalrevex.lib.base.adapter.decoration.GridSpacingItemDecoration
import com.zalrevex.lib.base.adapter.rv.BaseRecyclerViewAdapter
import com.zalrevex.lib.base.adapter.rv.OnItemClickListener
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.ext.setHipperLink
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.dialog.custom.MessageDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @Desc: 会员页面
 */
class VipFragment : BaseFragment4CB<VipViewModel, FragmentVipBinding>() {

    companion object {
        /**
         * Navigates to the R.id.vipFragment destination through the given fragment's nav
         * controller, so that fragment must be hosted in a navigation graph.
         */
        fun idSkip(fragment: Fragment) = skip(fragment, R.id.vipFragment)

        private fun skip(fragment: Fragment, actionId: Int) {
            fragment.findNavController().navigate(actionId)
        }
    }

    /**
     * Created once per fragment instance, so it outlives view recreation; each lvVipInit success
     * clears and refills it.
     */
    private val mAdapter = BaseRecyclerViewAdapter()

    override fun createMVVMConfig(): MVVMConfig<VipViewModel, FragmentVipBinding> =
            MVVMConfig(R.layout.fragment_vip,
                    35,
                    ViewModelProvider(this).get(VipViewModel::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called and the order menu item never
        // appears.
        setHasOptionsMenu(true)
        // The view model loads tip data before the observers attach; LiveData still hands the
        // latest value to an observer that attaches later.
        initData()
        initView()
        initLiveData()
        initLiveEvent()
        initListener()
    }

    private fun initData() {
        mViewModel.initVipTipData()
    }

    private fun initView() {
        mDataBinding.rvVipPrice.run {
            val itemSpacing = resources.getDimensionPixelSize(R.dimen.grid_item_decoration)
            // The span count of 2 must match the 2 given to GridSpacingItemDecoration, or the
            // spacing will not line up with the columns.
            layoutManager = GridLayoutManager(requireContext(), 2)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(GridSpacingItemDecoration(2, itemSpacing, false))
            adapter = mAdapter
        }
    }

    private fun initLiveData() {
        mViewModel.run {
            // A Failure shows the error and leaves the screen. A Success rebuilds the list, and
            // clear() stops a redelivered value from adding the items twice.
            lvVipInit.observe(viewLifecycleOwner, {
                when (it) {
                    is LiveDataValue.Failure -> {
                        toastError(it.errorMsg)
                        onBackPressed()
                    }
                    is LiveDataValue.Success -> {
                        mAdapter.run {
                            clear()
                            it.data.lPrice.forEach { price ->
                                addData(VipItemHolder(price))
                            }
                        }
                    }
                }
            })
            lvPurchase.observe(viewLifecycleOwner, {
                when (it) {
                    is LiveDataValue.Success -> saveLayoutToGallery(it.data)
                    is LiveDataValue.Failure -> {
                        // With server_error_msg the text is carried in errorMsg; any other
                        // errorCode is treated as a string resource id.
                        if (R.string.server_error_msg == it.errorCode) {
                            toastError(it.errorMsg)
                        } else {
                            toastError(it.errorCode)
                        }
                    }
                }
            })

            lvPurchaseResult.observe(viewLifecycleOwner, {
                // Membership info is refreshed on every result, whether it succeeded or failed.
                queryVipInfo()
                val msg = when (it) {
                    is LiveDataValue.Success -> getString(it.data)
                    is LiveDataValue.Failure -> {
                        when (it.errorCode) {
                            R.string.server_error_msg -> it.errorMsg
                            // vip_purchase_status is a format string whose placeholder is filled
                            // with errorMsg.
                            R.string.vip_purchase_status -> {
                                String.format(getString(R.string.vip_purchase_status), it.errorMsg)
                            }
                            else -> getString(it.errorCode)
                        }
                    }
                }
                // Shows only the result text; showPositive is false, so no confirm button is
                // offered.
                MessageDialogFragment(
                        title = getString(R.string.vip_purchase_result),
                        message = msg,
                        showPositive = false
                ).show(requireActivity().supportFragmentManager)
            })
        }
    }

    private fun initLiveEvent() {
        LiveEventBus.get(AppLiveEvent.CheckRegisteredEmailResult::class.java)
                .observe(viewLifecycleOwner, {
                    // The result event is shared by every listener, so only results tagged with
                    // this class name, as posted in lazyInit, are handled here.
                    if (javaClass.name != it.clzName) return@observe
                    // An unregistered email leaves the screen. Otherwise info is refreshed and the
                    // loading shown in lazyInit is closed.
                    if (!it.registerFlag) onBackPressed()
                    else {
                        queryVipInfo()
                        dismissLoading()
                    }
                })
    }

    private fun initListener() {
        mDataBinding.run {
            tvVipIntroduction.setHipperLink(R.string.vip_instructions, R.string.vip_instructions) {
                showVipTipDialog(getString(R.string.vip_rights))
            }
            tvProtocol.setHipperLink(R.string.vip_purchase_protocol, R.string.vip_purchase_protocol) {
                showVipTipDialog(getString(R.string.vip_purchase_protocol_url))
            }

            mAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // The cast assumes that every adapter item is a VipItemHolder, which
                    // initLiveData ensures by adding only those.
                    val itemHolder = mAdapter.getItem(position) as VipItemHolder
                    // The chosen item is stored in the view model; purchaseVip later reads
                    // selVipPrice2Show from it.
                    mViewModel.setSelVipType(itemHolder)
                }
            })

            btnPurchase.setOnClickListener {
                purchaseVip()
            }
        }
    }

    private fun showVipTipDialog(url: String) {
        WebDialog(
                url = url
        ).show(requireActivity().supportFragmentManager)
    }

    private fun queryVipInfo() {
        mViewModel.initVipInfo()
    }


    /**
     * 购买Vip
     */
    private fun purchaseVip() {
        // No dialog opens until the protocol box is checked.
        if (!mDataBinding.chkProtocol.isChecked) {
            toastError(R.string.vip_error_un_check, R.string.vip_purchase_protocol)
            return
        }
        // Positive picks WeChat, reject picks Alipay, and negative has no handler, so it just
        // closes the dialog.
        MessageDialogFragment(
                message = formatStr(R.string.vip_purchase_tip, mViewModel.selVipPrice2Show),
                showPositive = true,
                positive = getString(R.string.vip_purchase_btn_wx),
                showReject = true,
                reject = getString(R.string.vip_purchase_btn_ali),
                showNegative = true,
                negative = getString(R.string.dialog_btn_negative),
        ) {
            onPositive {
                showPurchaseProtocolDialog(PaymentPlatform.WE_CHAT)
            }
            onReject {
                showPurchaseProtocolDialog(PaymentPlatform.A_LI_PAY)
            }
        }.show(requireActivity().supportFragmentManager)
    }

    /**
     * The platform is stored only when this dialog's positive button is pressed; declining leaves
     * the earlier value in place.
     */
    private fun showPurchaseProtocolDialog(paymentPlatform: PaymentPlatform) {
        WebDialog(
                url = getString(R.string.vip_purchase_protocol_url),
                negative = getString(R.string.agreement_negative),
                positive = getString(R.string.agreement_positive),
        ) {
            onPositive {
                mViewModel.setPaymentPlatform(paymentPlatform)
                showPaymentMethod()
            }
        }.show(requireActivity().supportFragmentManager)
    }

    /**
     * This is the last step: only its positive button calls mViewModel.purchaseVip, and the reply
     * arrives on lvPurchase.
     */
    private fun showPaymentMethod() {
        WebDialog(
                url = getString(R.string.vip_payment_method),
                negative = getString(R.string.action_cancel),
                positive = getString(R.string.action_payment)
        ) {
            onPositive {
                mViewModel.purchaseVip()
            }
        }.show(requireActivity().supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // On every resume, such as returning from a payment app, the purchase result is fetched;
        // it arrives on lvPurchaseResult.
        mViewModel.fetchVipPurchaseResult()
    }

    override fun lazyInit() {
        super.lazyInit()
        // 检查注册的邮箱是否有效
        showLoading()
        LiveEventBus.get(AppLiveEvent.CheckRegisteredEmail::class.java).post(
                AppLiveEvent.CheckRegisteredEmail(
                        javaClass.name,
                        MailEditType.Register()
                )
        )
    }

    /**
     * 保存支付二维码
     */
    private fun saveLayoutToGallery(data: VipPurchase) {
        mViewModel.launch {
            // Inflates fragment_vip_qr at the screen width, with 0 as the next argument. The first
            // lambda fills in the views, the second runs after success, and the trailing lambda
            // receives the error.
            LayoutToImageConverter.saveLayoutToGallery(requireContext(),
                    R.layout.fragment_vip_qr,
                    resources.displayMetrics.widthPixels,
                    0,
                    {
                        // The QR image is set only if a bitmap exists. The !! calls assume that
                        // these ids exist in fragment_vip_qr.
                        data.qrBitmap?.run {
                            it.findViewById<ImageView>(R.id.ivQrImage)!!.setImageBitmap(this)
                        }
                        it.findViewById<TextView>(R.id.tvQrOrderId)!!.text = data.orderID
                        // vip_qr_tip gets the app name and the platform's string resource; a null
                        // platform puts an empty string in that slot.
                        val msg = String.format(
                                getString(R.string.vip_qr_tip),
                                getString(R.string.app_name),
                                data.paymentPlatform?.run { getString(this.strRes) } ?: ""
                        )
                        it.findViewById<TextView>(R.id.tvQrDesc)!!.text = msg
                    },
                    {
                        // After a successful save, the scanner of the chosen platform opens and a
                        // success entry is logged.
                        openScanningFeature(data.paymentPlatform)
                        saveQRLog("成功：支付平台-${data.paymentPlatform?.platform} ; 已拉起第三方平台扫码付款")
                    }) {
                // On failure the error message is shown and logged with the same step tag.
                toastError(it)
                saveQRLog("失败：$it")
            }
        }
    }

    private fun openScanningFeature(paymentPlatform: PaymentPlatform?) {
        when (paymentPlatform) {
            // A null platform does nothing; any message from the scan helpers is shown as an info
            // toast.
            PaymentPlatform.WE_CHAT -> requireContext().openWeChatScan { toastInfo(it) }
            PaymentPlatform.A_LI_PAY -> requireContext().openAlipayScan { toastInfo(it) }
            else -> Unit
        }
    }

    private fun saveQRLog(msg: String) {
        // Pay logs are posted as events tagged with STEP_2_SAVE_QR, so whoever listens for
        // SavePayLog stores them.
        LiveEventBus.get(AppLiveEvent.SavePayLog::class.java)
                .post(AppLiveEvent.SavePayLog(VipStep.STEP_2_SAVE_QR.toPayLog(msg)))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_vip_order, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_vip_order -> {
                // The order menu item opens the order screen and consumes the event; other items
                // fall through to the superclass.
                findNavController().navigate(R.id.action_vipFragment_to_orderFragment)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
