/*
 * Reacts to app-wide bus events: it clears the tag and item caches, forwards permission changes
 * and pay logs to the view model, and shows permission and mail dialogs. It also gates an event
 * behind lock verification. A VerifyLock event stores its inner event and opens the verification
 * screen through mLockLauncher, and on success lockVerifySuccess reposts that stored event.
 * initData must run before initLiveEvent, since the VerifyLock observer reads the lateinit
 * launcher.
 */
package com.zalrevex.code.ui.main.event

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.cache.TTagCache
import com.zalrevex.code.databinding.FragmentEventBinding
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.vip.VipFragment
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.dialog.custom.MessageDialogFragment
import com.zalrevex.lib.lock.LockProvider
import com.jeremyliao.liveeventbus.LiveEventBus

class EventFragment : BaseFragment4CB<EventViewModel, FragmentEventBinding>() {

    /**
     * Holds only one pending event, so a second VerifyLock that arrives before verification
     * succeeds replaces the first.
     */
    private var mVerifySuccessEvent: AppLiveEvent? = null
    private lateinit var mLockLauncher: ActivityResultLauncher<Intent>

    override fun createMVVMConfig(): MVVMConfig<EventViewModel, FragmentEventBinding> {
        return MVVMConfig(R.layout.fragment_event, null, ViewModelProvider(this).get(EventViewModel::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initLiveData()
        initLiveEvent()
    }

    private fun initData() {
        // The launcher calls lockVerifySuccess on a successful verification.
        mLockLauncher = LockProvider.getActivityResultLauncher(this,  ::lockVerifySuccess)
    }

    // Posts the event that was waiting for a successful lock verification, then clears it.
    private fun lockVerifySuccess(): Unit? {
        // Yields null when nothing is pending. The two object events are posted under their class
        // keys, and any other event is posted under its class name as the key. Clearing afterwards
        // stops a repeated success callback from posting the same event twice.
        return mVerifySuccessEvent?.let { event ->
            when (event) {
                is AppLiveEvent.CopyAccountInfo -> { LiveEventBus.get(AppLiveEvent.CopyAccountInfo::class.java).post(AppLiveEvent.CopyAccountInfo) }
                is AppLiveEvent.CancelVerify -> { LiveEventBus.get(AppLiveEvent.CancelVerify::class.java).post(AppLiveEvent.CancelVerify) }
                else -> { LiveEventBus.get<AppLiveEvent>(event.javaClass.name).post(event) }
            }
            mVerifySuccessEvent = null
        }
    }

    private fun initLiveData() {
        mViewModel.lPermResult.observe(viewLifecycleOwner) {
            // The pair's first element is formatted with its second to build the message, and the
            // positive button reads as the renewal action.
            showPermissionTipDialog(formatStr(it.first, it.second), getString(R.string.vip_renewal))
        }
    }

    private fun initLiveEvent() {
        // Bus observers are bound to the view's lifecycle, as is lPermResult.
        LiveEventBus.get(AppLiveEvent.TagChange::class.java).observe(viewLifecycleOwner) {
            TTagCache.clear()
        }

        LiveEventBus.get(AppLiveEvent.ItemChange::class.java).observe(viewLifecycleOwner) {
            TItemCache.clear()
        }

        LiveEventBus.get(AppLiveEvent.VerifyLock::class.java).observe(viewLifecycleOwner) {
            // The event is stored before the jump so that it is ready when the launcher's success
            // callback fires.
            mVerifySuccessEvent = it.event
            LockProvider.jump2VerifyActivity(this, launcher = mLockLauncher)
        }

        LiveEventBus.get(AppLiveEvent.PermissionChange::class.java).observe(viewLifecycleOwner) {
            mViewModel.permissionChange(it.userPermission)
        }

        LiveEventBus.get(AppLiveEvent.PermissionDenied::class.java).observe(viewLifecycleOwner) {
            showPermissionTipDialog(getString(R.string.vip_denied_tip), getString(R.string.vip_action_by))
        }

        LiveEventBus.get(AppLiveEvent.CheckRegisteredEmail::class.java).observe(viewLifecycleOwner) {
            // The result carries the requester's clzName so that each listener can tell whether
            // the reply is meant for it.
            checkRegisteredMail(it.mailEditType) { registered ->
                LiveEventBus.get(AppLiveEvent.CheckRegisteredEmailResult::class.java)
                    .post(AppLiveEvent.CheckRegisteredEmailResult(it.clzName, registered))
            }
        }

        LiveEventBus.get(AppLiveEvent.SavePayLog::class.java).observe(viewLifecycleOwner) {
            mViewModel.savePayLog(it.tPayLog)
        }

    }

    /**
     * Both permission paths use this dialog, and its positive button leads to VipFragment.
     */
    private fun showPermissionTipDialog(msgContent: String, positiveStr: String) {
        MessageDialogFragment(message = msgContent,
            positive = positiveStr,
            dialogActionImpl = {
                onPositive {
                    VipFragment.idSkip(this@EventFragment)
                }
            }
        ).show(requireActivity().supportFragmentManager)
    }

    private fun checkRegisteredMail(mailEditType: MailEditType, registerResult: (Boolean) -> Unit) {
        mViewModel.launch {
            val result = mViewModel.unRegisterMail()
            // A Register request with a false result reports true at once and shows no dialog. A
            // Register request with a true result, or any other edit type, opens the dialog, where
            // confirming reports true and cancelling reports false.
            if (mailEditType is MailEditType.Register && !result) {
                registerResult.invoke(true)
                return@launch
            }
            val mailDialog = MailEditDialog(mailEditType, confirmAction = {
                registerResult.invoke(true)
            }, negativeAction = {
                registerResult.invoke(false)
            })
            mailDialog.show(requireActivity().supportFragmentManager)

        }
    }

}
