/*
 * Drives an info screen: click actions for contact, feedback, store rating and protocol links,
 * plus an options menu whose upgrade item appears only when an update exists. onViewCreated
 * enables the menu, wires listeners, starts observing lvUpgrade, and then starts the update check.
 * A successful check writes lvUpgrade. Its observer invalidates the menu, and onPrepareOptionsMenu
 * then reads lvUpgrade to set the item's visibility. The ViewModel comes from the parent
 * fragment's scope, so this state lives as long as that parent and is shared with anything else
 * using the same scope.
 */
package com.zalrevex.code.ui.info

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentInfoBinding
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.web.WebDialog
import com.zalrevex.code.ui.web.WebFragment
import com.zalrevex.code.utils.getProtocolUrl
import com.zalrevex.lib.base.ext.setClipboard
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.base.util.startApp
import com.zalrevex.lib.base.util.startAppStore
import com.zalrevex.lib.thirdparty.pgy.PgyUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class InfoFragment : BaseFragment4CB<InfoViewModel, FragmentInfoBinding>() {

    /**
     * requireParentFragment throws IllegalStateException if this fragment is not hosted inside
     * another fragment, so it must always be nested.
     */
    override fun createMVVMConfig(): MVVMConfig<InfoViewModel, FragmentInfoBinding> =
        MVVMConfig(
            R.layout.fragment_info,
            35,
            ViewModelProvider(requireParentFragment()).get(InfoViewModel::class.java)
        )

    //<editor-fold defaultstate="collapsed" desc="页面初始化">
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        initListener()
        initLiveData()

        // 检测蒲公英云APP更新
        checkAppUpgrade()
    }

    private fun initListener() = mDataBinding.apply {
        ivLogo.setOnClickListener {
            WebFragment.infoSkip(this@InfoFragment, R.string.web_official_website)
        }
        tvQQ.setOnClickListener {
            // The fixed string is copied before the app is launched, so it is already on the
            // clipboard when the other app opens.
            requireContext().setClipboard("123456789")
            requireContext().startApp("com.tencent.mobileqq")
        }
        tvMail.setOnClickListener {
            findNavController().navigate(R.id.action_nav_info_to_nav_feedback)
        }
        tvComment.setOnClickListener {
            mViewModel.launchOnIO {
                requireContext().startAppStore()
            }
        }
        tvProtocol.setOnClickListener {
            val url = requireContext().getProtocolUrl()
            WebDialog(url, false).show(requireActivity().supportFragmentManager)
        }
    }

    private fun initLiveData() = mViewModel.apply {
        lvUpgrade.observe(viewLifecycleOwner) {
            // Invalidating the menu makes the framework call onPrepareOptionsMenu again, which
            // rereads lvUpgrade.
            requireActivity().invalidateOptionsMenu()
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="网络请求">

    private fun checkAppUpgrade() {
        // Only a successful result updates lvUpgrade; on failure the value stays as it was, which
        // is null on a fresh ViewModel, so the upgrade item remains hidden.
        PgyUtils.checkAppUpdate(requireActivity()) { it.onSuccess { info -> mViewModel.lvUpgrade.value = info.haveNewVersion } }
    }

    //</editor-fold>

    //<editor-fold desc="OptionsMenu菜单处理">

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info_share, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // A null value, meaning no check has succeeded yet, maps to false and hides the item.
        menu.findItem(R.id.action_upgrade).isVisible = mViewModel.lvUpgrade.value ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_upgrade -> {
            // Posts the singleton event for whatever subscribes to it on LiveEventBus; returning
            // true marks the click as consumed here.
            LiveEventBus.get(AppLiveEvent.AppUpgradeByPgyer::class.java).post(AppLiveEvent.AppUpgradeByPgyer)
            true
        }
        R.id.action_share -> {
            QrCodeDialog().show(requireActivity().supportFragmentManager)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    //</editor-fold>

}
