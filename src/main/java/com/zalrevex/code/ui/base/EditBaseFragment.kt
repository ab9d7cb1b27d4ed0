/*
 * Base screen for adding a new record or viewing and editing an existing one, switching between a
 * read-only mode and an edit mode. onViewCreated runs initArgs, initLvBean, initView, initListener
 * and initLiveData in that order; a null getDataBean marks an add screen. Each mode change is
 * pushed onto lUIStatus and invalidates the options menu, and onPrepareOptionsMenu then applies
 * the mode to the views from initEditView. Save and delete go through the view model and report
 * back through lvSave and lvDel. Back navigation either returns to the previous mode or leaves,
 * asking first when the view model reports changed data.
 */
package com.zalrevex.code.ui.base

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.db.Copyable
import com.zalrevex.code.ui.main.MainActivity
import com.zalrevex.lib.base.ext.toggleSofterInputState
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.dialog.custom.MessageDialogFragment
import com.zalrevex.lib.widget.data.SelectType
import com.zalrevex.lib.widget.flowlayout.TagView
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Description: 编辑页面基类：新增数据和编辑数据基类
 */
abstract class EditBaseFragment<T : Copyable<T>, VM : EditBaseViewModel<T>, DB : ViewDataBinding>
    : BaseFragment4CB<VM, DB>() {
    /*** 标题名称 */
    private lateinit var labTitle: String
    /*** 新增 or 编辑页面 */
    private var isAddAction: Boolean = false
    fun isAddAction(): Boolean {
        return isAddAction
    }
    /*** 响应数据 */
    abstract fun getDataBean(): T?
    /**编辑界面控件集合*/
    private lateinit var lEditView: List<View>
    /*** 是否处于编辑状态 */
    private var isEditStatus: Boolean = false
    fun isEditStatus(): Boolean {
        return isEditStatus
    }
    /**
     * Records every mode change in lUIStatus and invalidates the menu, so onPrepareOptionsMenu
     * reapplies the mode to the views and menu items.
     */
    private fun setEditStatus(value: Boolean) {
        isEditStatus = value
        // lUIStatus is a history of modes whose last element always equals isEditStatus; a size
        // above one makes back return to the earlier mode instead of leaving.
        lUIStatus.add(value)
        requireActivity().invalidateOptionsMenu()
    }
    /*** 界面状态集合 */
    private val lUIStatus = mutableListOf<Boolean>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        initArgs()
        initLvBean()
        initView()
        initListener()
        initLiveData()
    }
    /*** 初始化数据 */
    private fun initLvBean() {
        getDataBean()?.let { dataBean ->
            mViewModel.lvBean.value = dataBean.copyBean()
            mViewModel.lvInitBean.value = dataBean.copyBean()
        }
    }
    /*** 初始化参数变量 */
    abstract fun initArgs()
    /*** 初始化控件 */
    open fun initView() {
        isAddAction = (getDataBean() == null)
        labTitle = getLabTitle()
        lEditView = initEditView()
        // On first creation the screen starts in edit mode for an add and in read-only mode for an
        // edit. When the view is rebuilt with the history kept, the last mode is applied again and
        // the duplicate entry just pushed is removed. For example, [false, true] becomes [false,
        // true, true] and then [false, true] again.
        if (lUIStatus.isEmpty()) setEditStatus(isAddAction)
        else {
            setEditStatus(lUIStatus[lUIStatus.lastIndex])
            lUIStatus.removeLast()
        }
        // Routes the toolbar's up arrow through onBackPressed, so it gets the same unsaved-change
        // check as the back key.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).toolBar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }
    /*** 界面编辑控件 */
    abstract fun initEditView(): List<View>
    open fun initListener() {
        for (view in lEditView) {
            if (view is EditText) {
                // Puts the caret at the end of the text whenever an input field gains focus.
                view.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus && v is EditText) {
                        v.setSelection(v.text.length)
                    }
                }
            }
        }
    }
    open fun initLiveData() {
        //保存数据
        mViewModel.lvSave.observe(viewLifecycleOwner) {
            // A successful save shows a toast and leaves the screen; a failure is handed to the
            // subclass through saveFail.
            if (it is LiveDataValue.Success) {
                toastInfo(it.data, labTitle)
                onBackAction()
            } else if (it is LiveDataValue.Failure) {
                saveFail(it.errorCode, labTitle)
            }
        }
        //删除数据
        mViewModel.lvDel.observe(viewLifecycleOwner) {
            if (it is LiveDataValue.Success) {
                toastInfo(it.data, R.string.action_delete)
                onBackAction()
            } else if (it is LiveDataValue.Failure) {
                toastError(it.errorCode, getFragmentName())
            }
        }
    }
    /*** 保存数据失败 */
    abstract fun saveFail(errorCode: Int, errorMsg: String)
    /*** 更新控件状态 */
    open fun updateViewEnableStatus(isEditModel: Boolean) {

    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_edit_operate, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    /**
     * By default, delete is offered only in read-only mode.
     */
    open fun showDelMenuItem(isEditModel: Boolean): Boolean {
        return !isEditModel
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_delete).isVisible = showDelMenuItem(isEditStatus)
        menu.findItem(R.id.action_update).isVisible = !isEditStatus
        menu.findItem(R.id.action_save).isVisible = isEditStatus
        for (i in lEditView.indices) {
            val view = lEditView[i]
            if (view is EditText) {
                // Only the first view, and only on an add screen, gets the delayed focus.
                if (i == 0 && isAddAction) {
                    // 新增时延迟让第一个输入框获取焦点，并按编辑状态显示或隐藏软键盘
                    val showKeyboard = isEditStatus
                    val imm =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // showKeyboard is captured now, so the posted action uses the mode at the time
                    // of preparation even if it changes within the 100 ms.
                    view.postDelayed({
                        view.isFocusable = true
                        view.isFocusableInTouchMode = true
                        view.requestFocus(0)
                        view.setSelection(view.text.length)
                        if (showKeyboard) {
                            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
                        } else {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }, 100)
                }
                view.isEnabled = isEditStatus
            } else if (view is TagView) {
                view.setSelectType(if (isEditStatus) SelectType.MULTIPLE else SelectType.NONE, false)
            } else if (view is RadioGroup) {
                // Radio buttons stay visible but react to clicks only in edit mode.
                for (index in 0 until view.childCount) {
                    view.getChildAt(index).isClickable = isEditStatus
                }
            } else if (view is ViewGroup) {
                view.visibility = if (isEditStatus) View.VISIBLE else View.GONE
            } else view.visibility = if (isEditStatus) View.VISIBLE else View.GONE
        }
        updateViewEnableStatus(isEditStatus)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_update -> {
                // Edit mode is entered only if the check for the "fUpdate" permission of this
                // module passes.
                checkPermission(getPermModuleName(), "fUpdate") {
                    setEditStatus(true)
                }
                true
            }
            R.id.action_save -> {
                // The keyboard is closed before saving.
                mDataBinding.root.toggleSofterInputState(false)
                doSaveAction()
                true
            }
            R.id.action_delete -> {
                // Deleting needs the "fDel" permission and a confirmation dialog; lvDel reports
                // the result.
                checkPermission(getPermModuleName(), "fDel") {
                    val messageDialogFragment = MessageDialogFragment(
                        message = getDelAskTip()
                    ) {
                        onPositive {
                            mViewModel.deleteData()
                        }
                    }
                    messageDialogFragment.show(
                        requireActivity().supportFragmentManager
                    )
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    /*** 删除提示 */
    open fun getDelAskTip(): CharSequence {
        return getString(R.string.tip_del_ask_one)
    }
    /*** 更新数据 */
    open fun updateViewData(checkDataValidity: Boolean): Boolean {
        return true
    }
    /*** 保存的是需要完整性校验 */
    open fun doSaveAction() {
        // updateViewData(true) copies the view contents into the data with validation; a false
        // result cancels the save.
        if (!updateViewData(true)) return
        mViewModel.saveData(isAddAction)
    }
    override fun onBackPressed() {
        //手动刷新数据
        updateViewData(false)
        //关闭软键盘
        mDataBinding.root.toggleSofterInputState(false)
        //是否修改过数据
        val hasChangeData = mViewModel.hasChangeData()
        // An edit screen at [false, true] after Update returns to read-only mode, while an add
        // screen at [true] leaves. In either case, unsaved changes made in edit mode are confirmed
        // first.
        if (lUIStatus.size > 1) {
            if (isEditStatus && hasChangeData) {
                showDataChangeDialog {
                    backPreUiStatus()
                }
            } else {
                backPreUiStatus()
            }
        } else {
            if (isEditStatus && hasChangeData) {
                //提示数据已修改
                showDataChangeDialog {
                    onBackAction()
                }
            } else {
                onBackAction()
            }
        }
    }
    /*** 返回上一级状态 */
    private fun backPreUiStatus() {
        // For example, [false, true] gives afterPosition 0. setEditStatus(false) makes it [false,
        // true, false], and the loop trims it to [false].
        val afterPosition = lUIStatus.lastIndex - 1
        setEditStatus(lUIStatus[afterPosition])
        while (lUIStatus.lastIndex > afterPosition) {
            lUIStatus.removeAt(lUIStatus.lastIndex)
        }
    }
    /*** 退出页面 */
    fun onBackAction() {
        // Calls the superclass back handling directly, skipping this class's mode and change
        // checks.
        super.onBackPressed()
    }
    /*** 数据修改提示框 */
    private fun showDataChangeDialog(positiveAction: () -> Unit) {
        MessageDialogFragment(message = getString(R.string.tip_data_change_4_back)) {
            onPositive {
                positiveAction()
                // After the chosen action runs, restoreData is called on the view model.
                mViewModel.restoreData()
            }
        }.show(requireActivity().supportFragmentManager)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Each time the view is destroyed, a RevertNavAction event is posted on LiveEventBus.
        LiveEventBus.get<AppLiveEvent.RevertNavAction>(AppLiveEvent.RevertNavAction::class.java)
            .post(AppLiveEvent.RevertNavAction)
    }
    /*** fragment 名称 */
    abstract fun getFragmentName(): Int
    /*** 标题名称 */
    abstract fun getLabTitle(): String
    /*** 权限模块名称 */
    abstract fun getPermModuleName(): String
}
