/*
 * Base for list screens that bind a paged adapter to the RecyclerView, run queries behind
 * permission checks and let the user delete selected items through a confirmation dialog. The
 * subclass supplies the adapter, label, permission module, query and add logic, and the ViewModel
 * carries out the delete and reports back through lvDel. The delete and query consoles push their
 * ids onto lUIStatus when shown, so back presses close them newest first before leaving the
 * screen.
 */
package com.zalrevex.code.ui.base

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.databinding.FragmentBaseContainerBinding
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.mvvm.LiveDataValue
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.dialog.custom.MessageDialogFragment

abstract class ContainerBaseFragment<VM : ContainerBaseViewModel<ItemT>, ItemT : Parcelable, ItemDB : ViewDataBinding> :
    BaseFragment4CB<VM, FragmentBaseContainerBinding>() {


    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var mAdapter: BasePagedListAdapter<ItemT, ItemDB>
        protected set

    /**
     * 查询条件
     */
    var queryCondition: String? = null

    /**
     * 界面的状态，是否有 查询/编辑 界面的显示
     */
    private val lUIStatus = mutableListOf<Int>()

    override fun createMVVMConfig(): MVVMConfig<VM, FragmentBaseContainerBinding> {
        return MVVMConfig(R.layout.fragment_base_container, null, getViewModel())
    }

    abstract fun getViewModel(): VM

    /**
     * The adapter must be set before initListener, which registers click handlers on it; the
     * subclass hook runs before the first query so it can prepare state that query needs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        mAdapter = getPageListAdapter()
        mDataBinding.rvContent.adapter = mAdapter

        initLiveData()
        initListener()

        onViewCreated()

        queryItemAction()
    }

    /**
     * Tied to viewLifecycleOwner, so updates stop when the view is destroyed; a successful delete
     * closes the delete console and ends delete mode.
     */
    private fun initLiveData() = mViewModel.apply {
        lvDel.observe(viewLifecycleOwner) {
            when (it) {
                is LiveDataValue.Success -> {
                    handleDelConsoleViewStatus(false)
                }
                is LiveDataValue.Failure -> {
                    toastError(it.errorCode, getLabel())
                }
            }
        }
    }

    private fun initListener() {

        /**Item 点击事件**/
        mAdapter.setOnItemClick { itemData ->
            onItemClickAction(itemData)
        }
        // A long press on any item switches the list into delete mode.
        mAdapter.setOnItemLongClick {
            handleDelConsoleViewStatus(true)
        }

        mDataBinding.srlRefresh.setOnRefreshListener {
            // The spinner is hidden at once rather than waiting for the query to return.
            mDataBinding.srlRefresh.isRefreshing = false
            queryItemAction()
        }

        mDataBinding.actDel.fabCancel.setOnClickListener {
            handleDelConsoleViewStatus(false)
        }
        mDataBinding.actDel.fabDel.setOnClickListener {
            // The delete runs only if the "fDel" permission check passes.
            checkPermission(getPermModuleName(), "fDel") { handleDelAction() }
        }

        mDataBinding.actQuery.fabCancel.setOnClickListener {
            doQueryCancelAction()
        }
    }

    /**
     * Also turns pull-to-refresh off while in delete mode. Always returns true.
     */
    protected fun handleDelConsoleViewStatus(isDel: Boolean): Boolean {
        mDataBinding.actDel.consoleDel.run {
            visibility = if (isDel) {
                lUIStatus.add(R.id.actDel)
                View.VISIBLE
            } else {
                lUIStatus.remove(R.id.actDel)
                View.GONE
            }
        }
        mDataBinding.srlRefresh.isEnabled = !isDel
        mAdapter.isDelModel = isDel
        return true
    }

    /**
     * Deletes the items the adapter marks as selected, only after the user confirms.
     */
    internal fun handleDelAction() {
        val selItem = mAdapter.selItem
        // An empty selection shows a toast and never opens the dialog.
        if (selItem.isEmpty()) {
            toastError(R.string.tip_del_empty, getLabel())
            return
        }
        MessageDialogFragment(title = formatStr(R.string.tip_del_ask, getLabel())) {
            onPositive {
                XLog.e(selItem)
                mViewModel.delItem(selItem)
            }
        }.show(requireActivity().supportFragmentManager)
    }

    /** 查询数据 */
    abstract fun queryItemData()

    /**
     * The query LiveData currently observed, kept so the next query can detach it.
     */
    private var queryData: LiveData<*>? = null

    /** Observes a query's list in place of the earlier query's, so a stale list never comes back. */
    protected fun <T> observeQuery(data: LiveData<T>, onChanged: (T) -> Unit) {
        // Removes every observer this view lifecycle has on the earlier query.
        queryData?.removeObservers(viewLifecycleOwner)
        queryData = data
        data.observe(viewLifecycleOwner, onChanged)
    }

    /** 显示查询弹框 */
    abstract fun showQueryDialog(confirmAction: () -> Unit)

    /** 查询 */
    private fun queryItemAction() {
        checkPermission(getPermModuleName(), "fQuery") { queryItemData() }
    }

    /**
     * Hides the query console, clears the conditions, then reloads the unfiltered list.
     */
    private fun doQueryCancelAction() {
        toggleQueryConsoleUI(false)
        resetQueryParam()
        queryItemAction()
    }

    fun toggleQueryConsoleUI(showCancel: Boolean) {
        mDataBinding.actQuery.consoleQuery.run {
            visibility = if (showCancel) {
                // Keeps a single actQuery entry however often the console is shown.
                if (!lUIStatus.contains(R.id.actQuery)) {
                    lUIStatus.add(R.id.actQuery)
                }
                View.VISIBLE
            } else {
                lUIStatus.remove(R.id.actQuery)
                View.GONE
            }
        }
    }

    /**
     * Subclasses with extra query fields override this to clear them as well.
     */
    open fun resetQueryParam() {
        queryCondition = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add_query, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        // While in delete mode the menu actions are blocked and the item is reported as not
        // handled.
        if (mAdapter.isDelModel) {
            toastInfo(R.string.tip_edit_status)
            return false
        }
        when (item.itemId) {
            R.id.action_search -> {
                checkPermission(getPermModuleName(), "fQuery") {
                    // The confirm action calls queryItemData directly, since "fQuery" has already
                    // been checked here.
                    showQueryDialog(::queryItemData)
                }
            }
            R.id.action_add -> {
                checkPermission(getPermModuleName(), "fAdd") { doAddAction() }
            }
            else -> {
                result = super.onOptionsItemSelected(item)
            }
        }
        return result
    }

    override fun onBackPressed() {
        // 先关闭最后打开的编辑或查询界面
        if (lUIStatus.isNotEmpty()) {
            // The last entry is the console opened most recently. For example, with [actQuery,
            // actDel] the first back press leaves delete mode and the second cancels the query.
            when (lUIStatus[lUIStatus.lastIndex]) {
                R.id.actDel -> {
                    handleDelConsoleViewStatus(false)
                }
                R.id.actQuery -> {
                    doQueryCancelAction()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    abstract fun getPageListAdapter(): BasePagedListAdapter<ItemT, ItemDB>

    /** 功能标签，比如 楼栋、房屋等 */
    abstract fun getLabel(): Int

    /** 权限模块名称 */
    abstract fun getPermModuleName(): String

    abstract fun onItemClickAction(itemData: ItemT)

    abstract fun onViewCreated()

    abstract fun doAddAction()
}
