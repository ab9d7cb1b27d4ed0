/*
 * Turns push payloads into in-app actions such as dialogs, navigation and upgrade requests.
 * Messages arrive as string maps from four sources: an event-bus event, the view model's lPush
 * LiveData, and the UMPush notification-click and transparent-message callbacks. All of them go
 * into handleActionMessage, which chooses a handler from the "Action" key and then from the "Type"
 * key. Upgrade messages are not acted on here; they become an UpgradeInfo posted on the event bus.
 * The observers are attached before the SDK is initialised and before the server pull is
 * requested.
 */
package com.zalrevex.code.ui.main.push

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentPushBinding
import com.zalrevex.code.thirdparty.UMeng
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.vip.VipFragment
import com.zalrevex.code.ui.web.WebDialog
import com.zalrevex.code.ui.web.WebFragment
import com.zalrevex.code.utils.getAppDownUrl
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.base.util.startBrowser
import com.zalrevex.lib.base.util.toJson
import com.zalrevex.lib.dialog.custom.MessageDialogFragment
import com.zalrevex.lib.thirdparty.LanguageUtils
import com.zalrevex.lib.thirdparty.MessageHandler
import com.zalrevex.lib.thirdparty.NotificationClickHandler
import com.zalrevex.lib.thirdparty.UMPush
import com.zalrevex.lib.thirdparty.UMUtils
import com.zalrevex.lib.thirdparty.pgy.UpgradeInfo
import com.jeremyliao.liveeventbus.LiveEventBus

class PushFragment : BaseFragment4CB<PushViewModel, FragmentPushBinding>() {

    override fun createMVVMConfig(): MVVMConfig<PushViewModel, FragmentPushBinding> = MVVMConfig(
        R.layout.fragment_push,
        null,
        ViewModelProvider(this).get(PushViewModel::class.java),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initLiveEvent()

        initLiveData()

        initPushSDK()
        initPush()

        pullServerMessage()
    }

    private fun initLiveEvent() {
        // The observer is bound to viewLifecycleOwner, so events stop being delivered once the
        // fragment's view is destroyed.
        LiveEventBus
            .get(AppLiveEvent.PushMessageAction::class.java)
            .observe(viewLifecycleOwner, Observer {
                handleActionMessage(it.mParam)
            })
    }

    private fun initLiveData() {
        mViewModel.lPush.observe(viewLifecycleOwner) {
            handleActionMessage(it)
        }
    }

    private fun initPushSDK() {
        // The SDK init is launched through the view model's IO helper, so it runs off the main
        // thread.
        mViewModel.launchOnIO(careState = false) {
            UMUtils.init(
                requireContext(),
                // 通用
                UMeng.PUSH_MESSAGE_SECRET,
                // 微信
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET",
                // QQ
                "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY",
                // 新浪微博
                "YOUR_SINA_APP_KEY",
                "YOUR_SINA_APP_SECRET",
                UMeng.getSinaRedirectUrl(requireContext()),
                "com.zalrevex.code.fileProvider",
            )
        }
    }

    private fun initPush() {
        // Both callbacks log the raw map as JSON and then use the same routing as bus and LiveData
        // messages.
        UMPush.setNotificationAction(requireContext(), object : NotificationClickHandler {
            override fun dealWithCustomAction(msg: Map<String, String?>) {
                XLog.e("Notification:\n${msg.toJson()}")
                handleActionMessage(msg)
            }
        })

        UMPush.setTransparentMessage(requireContext(), object : MessageHandler {
            override fun dealWithCustomMessage(msg: Map<String, String?>) {
                XLog.e("Transparent:${msg.toJson()}")
                handleActionMessage(msg)
            }
        })
    }

    private fun handleActionMessage(msg: Map<String, String?>) {
        // A missing or unknown Action, including null, is only logged. For example,
        // {"Action":"Dialog","Type":"TipDialog","Title":"Hi","Message":"Text"} opens a message
        // dialog with no negative button.
        when (msg["Action"]) {
            "Dialog" -> {
                showDialog(msg)
            }
            "Skip2View" -> {
                skip2View(msg)
            }
            "Upgrade" -> {
                upgradeApp(msg)
            }
            else -> unKnownError(msg["Action"])
        }
    }

    private fun showDialog(mData: Map<String, String?>) {
        when (mData["Type"]) {
            // 弹窗提示
            "TipDialog" -> {
                val mTitle = mData["Title"]
                val mMessage = mData["Message"]
                // A dialog is shown only if both Title and Message are present and not blank;
                // otherwise nothing appears and nothing is logged.
                if (!mTitle.isNullOrBlank() && !mMessage.isNullOrBlank()) {
                    MessageDialogFragment(title = mTitle, message = mMessage, showNegative = false)
                        .show(requireActivity().supportFragmentManager)
                }
            }
            // WEB弹窗
            "WebDialog" -> {
                // If no URL can be taken from the map, no dialog opens.
                LanguageUtils.getUrlFromMap(mData)?.let { url ->
                    WebDialog(url, false)
                        .show(requireActivity().supportFragmentManager)
                }
            }
            else -> unKnownError(mData["Type"])
        }
    }

    private fun skip2View(mData: Map<String, String?>) {
        // Unlike showDialog, this method ignores an unknown Type silently. The WebFragment and
        // Browser branches do nothing when no URL is found.
        when (mData["Type"]) {
            "VipFragment" -> VipFragment.idSkip(this)
            "WebFragment" -> LanguageUtils.getUrlFromMap(mData)?.let { url -> WebFragment.idSkip(this, url) }
            "Browser" -> LanguageUtils.getUrlFromMap(mData)?.let { url -> requireContext().startBrowser(url) }
        }
    }

    /**
     * Type carries the version code. For example, "56" passes the check, while "55", "abc" and a
     * blank value are dropped. A non-numeric value becomes 0 through toIntOrNull and so never
     * passes.
     */
    private fun upgradeApp(mData: Map<String, String?>) {
        // 仅当 Type 中的版本号大于 55 时才走升级流程
        mData["Type"]?.takeIf { !it.isBlank() && (it.toIntOrNull() ?: 0) > 55 }?.let { type ->
            val versionCode = type.toInt()
            // Only the text "true", in any letter case, gives true. ForceToUpdate defaults to
            // false when missing, and UpgradeByAppMarket defaults to true. A value such as "yes"
            // turns UpgradeByAppMarket off.
            val forceToUpdate = mData["ForceToUpdate"]?.toBoolean() ?: false
            val upgradeByAppMarket = mData["UpgradeByAppMarket"]?.toBoolean() ?: true
            // If the map has no URL, the app's own download URL is used, and a missing "custom"
            // entry gives an empty release note.
            val downUrl = LanguageUtils.getUrlFromMap(mData) ?: requireContext().getAppDownUrl()
            val description = mData["custom"] ?: ""

            val mUpgradeInfo = UpgradeInfo(
                versionCode = versionCode,
                versionName = "UpgradeByPush",
                haveNewVersion = true,
                downLoadUrl = downUrl,
                releaseNote = description,
                shouldForceToUpdate = forceToUpdate,
                upgradeByAppMarket = upgradeByAppMarket,
            )

            // The upgrade flow itself is left to whatever observes AppUpgradeByPush.
            LiveEventBus
                .get(AppLiveEvent.AppUpgradeByPush::class.java)
                .post(AppLiveEvent.AppUpgradeByPush(mUpgradeInfo))
        }
    }

    private fun pullServerMessage() {
        mViewModel.pullServerMessage()
    }

    override fun lazyInit() {
        super.lazyInit()
        // If notifications are disabled, a dialog whose positive button opens the system
        // notification settings is shown on childFragmentManager.
        if (!UMPush.isNotificationEnabled(requireContext())) {
            MessageDialogFragment(
                title = getString(R.string.permission_title),
                message = getString(R.string.permission_notification),
                negative = getString(R.string.permission_negative),
                positive = getString(R.string.permission_positive),
                dialogActionImpl = {
                    onPositive { UMPush.openNotificationSettings(requireContext()) }
                },
            ).show(childFragmentManager)
        }
    }

    private fun unKnownError(value: String?) {
        // Only logs the unmatched value, which may be null; no error is raised.
        XLog.e("未定义数据类型：${value}；请核查。")
    }

}
