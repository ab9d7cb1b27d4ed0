/*
 * Shows the migration start screen, where the user says whether this phone is the new device or
 * the old one, and clears the needed Bluetooth and GPS prompts before navigating. On the first
 * lazy load it checks for a Bluetooth adapter and requests Bluetooth permissions, and leaves the
 * screen if either is missing. Tapping "new" asks for discoverability and, if accepted, goes to
 * the receive screen. Tapping "old" asks to enable Bluetooth, then GPS, and only after both
 * succeed goes to the scan screen. All three result launchers are registered in initData before
 * the click listeners are set.
 */
package com.zalrevex.code.ui.exchange

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.fragment.findNavController
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.base.BaseViewModel4CB
import com.zalrevex.code.databinding.FragmentExchangeBinding
import com.zalrevex.code.ext.getBluePermission
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.base.permission.gps.GPSResultLauncher
import com.zalrevex.lib.base.permission.gps.registerForGpsResult

///
/// 数据迁移页面
///
class ExchangeFragment : BaseFragment4CB<BaseViewModel4CB, FragmentExchangeBinding>() {
    override fun createMVVMConfig(): MVVMConfig<BaseViewModel4CB, FragmentExchangeBinding> {
        return MVVMConfig(R.layout.fragment_exchange, viewModel = ViewModelProvider(this).get())
    }

    private lateinit var gpsLauncher: GPSResultLauncher
    private lateinit var blueVisibilityLauncher: ActivityResultLauncher<Intent>
    internal lateinit var openBlueLauncher: ActivityResultLauncher<Intent>

    /**
     * Number of seconds of discoverability requested in isNewDevice; the discoverable result
     * callback also compares the result code against it.
     */
    private val discoverableDuration: Int = 120
    /**
     * Stays null on hardware without Bluetooth; lazyInit checks for this and closes the screen.
     */
    private var mBluetoothAdapter: BluetoothAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        initListener()
    }

    ///
    /// 初始化数据
    private fun initData() {
        // The adapter taken from this manager can be null, which is the "no Bluetooth" case
        // handled in lazyInit.
        val bluetoothManager = (requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
        mBluetoothAdapter = bluetoothManager.adapter

        // 在需要发现新设备的时候调用
        blueVisibilityLauncher = registerForActivityResult(StartActivityForResult()) {
            // Android reports an accepted discoverable request with the granted duration as the
            // result code, e.g. 120, rather than RESULT_OK. Matching discoverableDuration catches
            // that case, and any other code counts as failure.
            if (it.resultCode == Activity.RESULT_OK || it.resultCode == discoverableDuration)
                findNavController().navigate(R.id.action_exchangeFragment_to_receiveDataFragment)
            else toastError(R.string.change_open_blue_fail)
        }

        // 在需要连接旧手机设备的时候调用(请求打开蓝牙)
        openBlueLauncher = registerForActivityResult(StartActivityForResult()) {
            // The GPS request runs only after Bluetooth is enabled, so the chain is enable
            // Bluetooth, then GPS, then the scan screen.
            if (it.resultCode == Activity.RESULT_OK) gpsLauncher.launch()
            else toastError(R.string.change_open_blue_fail)
        }

        // 在需要连接旧手机设备的时候调用(请求打开gps)
        gpsLauncher = registerForGpsResult {
            onDenied { toastError(R.string.change_gps_fail) }
            // Reached only through the Bluetooth-enabled path above, so scanning starts with both
            // Bluetooth and GPS available.
            onGranted { findNavController().navigate(R.id.action_exchangeFragment_to_scanBlueFragment) }
            onRequestTip { getString(R.string.change_gps_request_tip) }
        }
    }

    ///
    /// 初始化事件监听
    ///
    private fun initListener() = mDataBinding.also { dataBinding ->
        dataBinding.slNew.setOnClickListener { checkPermission { isNewDevice() } }
        // The old-phone path launches the enable-Bluetooth request, and its result callback
        // continues into the GPS step.
        dataBinding.slOld.setOnClickListener { checkPermission { openBlueLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) } }
    }

    ///
    /// 检测权限
    ///
    /// @param accessAction 具体的操作
    private fun checkPermission(accessAction: () -> Unit) {
        // Delegates to the base-class overload with fixed key strings, passing the click action as
        // grantedAction.
        checkPermission("mExchange", "fExchange", grantedAction = accessAction)
    }

    @SuppressLint("MissingPermission")
    override fun lazyInit() {
        super.lazyInit()

        // 设备不支持蓝牙
        if (mBluetoothAdapter == null) {
            // Without an adapter, neither migration path can work, so the user is told and the
            // screen is closed before any permission request.
            toastError(R.string.change_no_blue)
            onBackPressed()
            return
        }

        // 申请蓝牙权限，检查是否授予
        XXPermissions.with(requireContext()).permission(*getBluePermission()).request(object : OnPermissionCallback {
            // Any denial closes the screen, so neither button can be used without the Bluetooth
            // permissions.
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                super.onDenied(permissions, doNotAskAgain)
                toastError(R.string.change_permission_denied)
                onBackPressed()
            }

            // When everything is granted, nothing more is needed; the screen simply stays open for
            // the user's choice.
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {}
        })
    }

    ///
    /// 这是新设备
    ///
    internal fun isNewDevice() {
        // 请求蓝牙可被发现
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE)
        // Asks the system for 120 seconds of discoverability.
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, discoverableDuration)
        blueVisibilityLauncher.launch(intent)
    }
}
