/*
 * Hosts the app's main screen: a drawer layout whose header shows VIP status and a share button,
 * with the Navigation component tied to the toolbar and drawer menu. onCreate builds the header
 * first, then navigation, then LiveEventBus observers, so the header views that the permission
 * observer writes to are already assigned. The observers, bound to this activity's lifecycle, let
 * other screens change the toolbar title, restore the toolbar's up action, refresh VIP status and
 * show or hide the banner.
 */
package com.zalrevex.code.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.elvishew.xlog.XLog
import com.zalrevex.code.AppConfig
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseActivity4CB
import com.zalrevex.code.base.BaseViewModel4CB
import com.zalrevex.code.databinding.MainActivityBinding
import com.zalrevex.code.permission.UserPermission
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.share.ShareDialogImpl
import com.zalrevex.lib.base.ext.formatDate
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.ext.toggleSofterInputState
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.lock.LockProvider
import com.zalrevex.lib.thirdparty.UMShare
import com.zalrevex.lib.thirdparty.UMUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 程序主界面
 */
class MainActivity : BaseActivity4CB<BaseViewModel4CB, MainActivityBinding>() {

    /**
     * Built in initNavigation and reused by onSupportNavigateUp, so both use the same top-level
     * destinations and drawer.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController
    /**
     * Set in initNavHeader; updateVipViewStatus writes to this and vipValidity.
     */
    private lateinit var vipIcon: ImageView
    private lateinit var vipValidity: TextView

    /**
     * The view model comes from this activity's ViewModelProvider, so it lasts across
     * configuration changes.
     */
    override fun createMVVMConfig(): MVVMConfig<BaseViewModel4CB, MainActivityBinding> {
        return MVVMConfig(
            R.layout.main_activity,
            viewModel = ViewModelProvider(this).get(BaseViewModel4CB::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNavHeader()
        initNavigation()
        initLiveEvent()
    }

    /**
     * Reads the drawer's first header view. Each lookup uses !!, so a missing id throws here.
     * onCreate ignores the returned share icon.
     */
    private fun initNavHeader(): ImageView {
        val headerView = mDataBinding.navView.getHeaderView(0)
        vipIcon = headerView.findViewById<ImageView>(R.id.ivVip)!!
        vipValidity = headerView.findViewById<TextView>(R.id.tvVipTime)!!
        val ivShare = headerView.findViewById<ImageView>(R.id.ivShare)!!
        ivShare.setOnClickListener {
            val dialog = ShareDialogImpl()
            dialog.show(supportFragmentManager)
            // The header can only be tapped while the drawer is open, so this back press closes
            // the drawer behind the dialog.
            onBackPressed()
        }
        return ivShare
    }

    private fun initNavigation() {
        setSupportActionBar(mDataBinding.appBarMain.toolbar)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.nav_account, R.id.nav_note
        )
            .setOpenableLayout(mDataBinding.drawerLayout) // 导航抽屉不算菜单
            .setFallbackOnNavigateUpListener { false } // 回退键默认返回键功能
            .build()
        navController = findNavController(R.id.nav_host_fragment_content_main)
        // The toolbar shows the drawer icon on nav_account and nav_note, and an up arrow
        // elsewhere.
        setupActionBarWithNavController(navController, appBarConfiguration)
        mDataBinding.navView.setupWithNavController(navController)

        // 抽屉打开时，隐藏键盘
        val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
            // Opening the drawer hides the soft keyboard so it does not cover the menu.
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                hiddenSofterInput()
            }
        }
        mDataBinding.drawerLayout.addDrawerListener(drawerListener)
    }

    private fun initLiveEvent() {
        LiveEventBus.get(AppLiveEvent.ChangeTitle::class.java).observe(this) {
            mDataBinding.appBarMain.toolbar.title = it.title
        }
        // Replaces whatever navigation click listener the toolbar has with the default up
        // handling.
        LiveEventBus.get(AppLiveEvent.RevertNavAction::class.java).observe(this) {
            toolBar.setNavigationOnClickListener { onSupportNavigateUp() }
        }
        LiveEventBus.get(AppLiveEvent.PermissionChange::class.java).observe(this) {
            updateVipViewStatus(it.userPermission)
        }
        LiveEventBus.get(AppLiveEvent.BannerVisibility::class.java).observe(this) {
            mDataBinding.appBarMain.mainContent.bannerFragment.visibility = it.visibility
        }
    }

    /**
     * The icon shows only when vipSwitch is on. It is gold only if the user is also VIP, and only
     * then is the validity date shown. Example: switch on, non-VIP user gives a gray icon and a
     * hidden date. Switch off hides both. Any exception, such as from formatting endTime, is
     * logged, and views already set keep their new state.
     */
    private fun updateVipViewStatus(userPerm: UserPermission) {
        try {
            val isVip = AppConfig.vipSwitch && userPerm.isVIP
            vipIcon.setImageResource(if (isVip) R.drawable.ic_vip_gold else R.drawable.ic_vip_gray)
            vipIcon.visibility = if (AppConfig.vipSwitch) View.VISIBLE else View.GONE
            vipValidity.text = formatStr(R.string.vip_validity, userPerm.endTime.formatDate())
            vipValidity.visibility = if (isVip) View.VISIBLE else View.GONE
        } catch (e: Throwable) {
            e.printStackTrace()
            XLog.e(e)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        hiddenSofterInput()
        // With appBarConfiguration, going up from a top-level destination opens the drawer. If
        // navigateUp does nothing, super's handling runs.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    private fun hiddenSofterInput() {
        mDataBinding.root.toggleSofterInputState(false)
    }

    /**
     * Back closes an open drawer first and only navigates back once it is closed.
     */
    override fun onBackPressed() {
        if (mDataBinding.drawerLayout.isOpen) {
            mDataBinding.drawerLayout.close()
        } else {
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to UMShare so the share SDK gets callbacks from the apps it opened.
        UMShare.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * 退出程序：提示信息通过Toast显示，退出时结束进程
     */
    fun onExitAction(): Boolean {
        // LockProvider decides whether to exit. It shows messages as toasts and ends the process
        // through UMUtils. Its Boolean is returned unchanged.
        return LockProvider.exitApp(this, { toastInfo(it) }, { UMUtils.killProcess(this) })
    }

    /**
     * This is the toolbar set as the support action bar in initNavigation.
     */
    val toolBar: Toolbar
        get() = mDataBinding.appBarMain.toolbar
}
