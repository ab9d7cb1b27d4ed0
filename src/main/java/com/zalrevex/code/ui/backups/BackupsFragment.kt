/*
 * Lets the user start a manual backup or import data from a file they pick. For a backup, a click
 * posts a CheckRegisteredEmail event tagged with this class's name, and BackUpWork starts only
 * when a matching CheckRegisteredEmailResult event comes back with registerFlag set. For an
 * import, a module permission check and then a storage permission request come first; the document
 * picker then opens and its Uri goes to the ViewModel. The ViewModel answers through lvFileUri:
 * Success starts ImportDataWork, and Failure shows a message dialog. The ViewModel is shared with
 * the parent fragment's scope.
 */
package com.zalrevex.code.ui.backups

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.hjq.permissions.XXPermissions
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentBackBinding
import com.zalrevex.code.ext.getStoragePermission
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.ui.main.event.MailEditType
import com.zalrevex.code.work.BackUpWork
import com.zalrevex.code.work.ImportDataWork
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.dialog.custom.MessageDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 模块[备份]界面管理类
 */
class BackupsFragment: BaseFragment4CB<BackupsViewModel, FragmentBackBinding>() {

    private lateinit var fileSelLauncher: ActivityResultLauncher<Intent>

    /**
     * OpenDocument takes an array of MIME types, and its callback gets a nullable Uri, which is
     * null when the picker is cancelled; that Uri goes to handleSelFileResult2 unchecked.
     */
    private lateinit var fileSelLauncher2: ActivityResultLauncher<Array<String>>

    // ================================================================================================================

    override fun createMVVMConfig(): MVVMConfig<BackupsViewModel, FragmentBackBinding> {
        // The ViewModel is scoped to the parent fragment, so this fragment must be nested;
        // requireParentFragment throws otherwise, and other fragments using the same parent share
        // the instance.
        val mViewModel = ViewModelProvider(requireParentFragment())[BackupsViewModel::class.java]
        return MVVMConfig(R.layout.fragment_back, null, mViewModel)
    }

    /**
     * 当Fragment的视图已经创建时调用，处理与视图相关的初始化逻辑
     *
     * @param view 创建的视图实例
     * @param savedInstanceState 保存的实例状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化数据，准备好Fragment需要的数据
        initData()

        // 初始化LiveData，用于监听数据变化
        initLiveData()

        // 初始化LiveEvent，用于处理一次性事件
        initLiveEvent()

        // 初始化监听器，设置事件监听
        initListener()
    }

    /**
     * 初始化Fragment的数据，注册文件选择的结果回调
     *
     * 它提供了两种文件选择方式：一种是使用Intent启动系统文件选择器，另一种是使用系统的文档选择器
     */
    private fun initData() {
        // 注册用于启动系统文件选择器的Intent契约，当用户完成文件选择后，会回调这里的Lambda表达式
        fileSelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK != result.resultCode) return@registerForActivityResult
            // 处理系统文件选择器选择的结果
            mViewModel.handleSelFileResult(result.data)
        }

        // 注册用于文档选择的结果契约，当用户选择文件后，会回调这里的Lambda表达式
        fileSelLauncher2 = registerForActivityResult(ActivityResultContracts.OpenDocument()) { fileUri ->
            // 处理用户选择的文件的Uri
            mViewModel.handleSelFileResult2(fileUri)
        }
    }

    /**
     * 初始化LiveData
     *
     * 本函数用于观察和处理与文件选择相关的LiveData数据变化
     * 它主要负责监听文件选择的结果，并根据不同的结果类型执行相应的操作
     * 如果文件选择成功，则调用importAction进行数据导入操作
     * 如果文件选择失败，则显示错误对话框
     *
     * @return 返回ViewModel，便于链式调用
     */
    private fun initLiveData(): BackupsViewModel {
        // apply returns the ViewModel itself, and onViewCreated ignores that return value.
        return mViewModel.apply {
            // The observer is bound to the view lifecycle, so it is removed when the view is
            // destroyed and added again on the next onViewCreated.
            lvFileUri.observe(viewLifecycleOwner) {
                if (it is LiveDataValue.Success) {
                    importAction(it.data)
                } else if (it is LiveDataValue.Failure) {
                    // 文件格式错误、文件不存在时使用ViewModel的format扩展函数拼接提示信息
                    val errorMsg = when (it.errorCode) {
                        R.string.import_file_not_exist -> {
                            // The ViewModel's errorMsg is placed into the not-exist string
                            // resource, so the dialog names what could not be found.
                            this.formatStr(it.errorCode, it.errorMsg)
                        }
                        R.string.import_file_suffix_error -> {
                            // The suffix error text always names ".bk" as the expected extension,
                            // whatever file was chosen.
                            this.formatStr(it.errorCode, ".bk")
                        }
                        else -> {
                            // Any other error code shows the ViewModel's message text as it is.
                            it.errorMsg
                        }
                    }
                    // Selection errors and import failures from importAction go to the same
                    // dialog.
                    showImportFailDialog(errorMsg)
                }
            }
        }
    }

    /**
     * 初始化LiveEvent监听器，用于处理应用内的邮箱注册检查结果事件
     * 该方法使用LiveEventBus库来订阅"CheckRegisteredEmailResult"事件，
     * 并在收到事件时进行相应的处理。
     */
    private fun initLiveEvent() {
        // 订阅"CheckRegisteredEmailResult"事件
        // 每当该事件被触发时，此处定义的观察者将会被执行
        LiveEventBus.get(AppLiveEvent.CheckRegisteredEmailResult::class.java)
            .observe(viewLifecycleOwner) {
                // 检查事件关联的类名是否与当前类名一致
                // 并确保邮箱注册标志为真
                if (this.javaClass.name == it.clzName && it.registerFlag) {
                    // The class-name check makes only results for requests from this fragment
                    // start a backup, since other screens can post the same event. A success tip
                    // is shown as a toast, and the callback's second value is ignored; the error
                    // text goes to toastError.
                    BackUpWork.startBackUp(this, true, false, "fBackUpManual", { tip, _ -> toastInfo(tip) }, { toastError(it) })
                }
            }
    }

    /**
     * 初始化监听器函数，用于绑定视图的监听事件。
     */
    private fun initListener() {
        mDataBinding.apply {
            // The click does not start the backup itself; it waits for the result event handled in
            // initLiveEvent.
            slBack.setOnClickListener {
                // 触发检查注册邮件的LiveEvent，通知需要检查邮件。
                LiveEventBus.get(AppLiveEvent.CheckRegisteredEmail::class.java).post(
                    AppLiveEvent.CheckRegisteredEmail(this@BackupsFragment.javaClass.name, MailEditType.Register())
                )
            }

            slImport.setOnClickListener {
                // 在导入操作之前，检查模块权限，并根据结果执行导入操作
                checkPermission(getPermModuleName(), "fImport") {
                    // preImportAction runs only if checkPermission calls this lambda for module
                    // "mBackUp" and action "fImport".
                    preImportAction()
                }
            }
        }
    }

    /**
     * 选择并处理文件。
     *
     * 该函数首先创建一个意图（Intent），用于启动系统文件选择器。
     * 然后，它设置意图的类型为"任何文件"，并添加"可打开"类别。
     * 接着，它启动一个选择器对话框，允许用户选择文件。
     */
    @Deprecated("华为小米手机上出现无法获取到选中文件的问题，Uri解析不全适配性差，弃用。")
    private fun selBackupFile() {
        // 创建一个用于打开文档的意图
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // 设置意图的类型为任何文件
        intent.type = "*/*"
        // 添加类别为可打开的，以确保用户可以选择文件
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // 启动一个选择器对话框，允许用户选择文件
        fileSelLauncher.launch(Intent.createChooser(intent, getString(R.string.import_choose_file)))
    }

    // 获取模块权限名称
    private fun getPermModuleName(): String {
        return "mBackUp"
    }

    /**
     * Public, so the storage request and picker can also be triggered from outside this fragment,
     * without the module check in initListener.
     */
    fun preImportAction() {
        // getStoragePermission returns an array that is spread as varargs, and the picker opens
        // only once the request finishes.
        XXPermissions.with(requireContext())
            .permission(*getStoragePermission())
            .request { _, allGranted ->
                if (!allGranted) {
                    // If any permission is denied, the method stops without a message or a retry.
                    return@request
                }
                // 打开文档选择器选择要导入的文件
                fileSelLauncher2.launch(arrayOf("*/*"))
            }
    }

    /**
     * 导入数据操作函数
     * 该函数启动导入数据工作，以实现从指定文件URI导入数据的功能
     * 它通过委托给ImportDataWork对象的startImport方法来实现这一功能
     *
     * @param fileUri 要导入数据的文件URI，指示数据源的位置
     */
    private fun importAction(fileUri: Uri) {
        // The view lifecycle owner and this fragment go to ImportDataWork, so the import is tied
        // to this screen's view.
        ImportDataWork.startImport(requireContext(), viewLifecycleOwner, fileUri, this, {
            toastInfo(it)
        }) {
            // The trailing lambda is the failure callback, and it shows the failure text in a
            // dialog without a cancel button.
            showImportFailDialog(it)
        }
    }

    /**
     * 显示导入失败的对话框
     *
     * @param failMsg 导入失败的具体原因信息
     */
    private fun showImportFailDialog(failMsg: String) {
        // 创建消息对话框
        MessageDialogFragment(
                message = failMsg,
                showNegative = false,
            )
            .show(requireActivity().supportFragmentManager) // 显示对话框
    }

}
