package com.zalrevex.lib.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.zalrevex.lib.base.view.LazyFragment

/**
 *
 * @param VM : AppViewModel
 * @property mViewModel VM
 * @property mDataBinding DB
 * @property mvvmConfig MVVMConfig<VM, DB>
 * @property stateObserver Observer<LiveDataState>
 */
abstract class MVVMFragment<VM : AppViewModel, DB : ViewDataBinding> : LazyFragment() {
    protected lateinit var mDataBinding: DB
    lateinit var mViewModel: VM
        protected set
    private lateinit var mvvmConfig: MVVMConfig<VM, DB>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads the lateinit mvvmConfig.
        mvvmConfig = createMVVMConfig()
        mViewModel = mvvmConfig.viewModel
        // The owner is the fragment, not its view lifecycle, so the observer lasts until the
        // fragment is destroyed.
        mViewModel.stateLiveData.observe(this, stateObserver)
        // All view models share one observer, so a state from any of them shows or hides the same
        // loading UI.
        mvvmConfig.lViewModel.forEach { vm ->
            vm.stateLiveData.observe(this, stateObserver)
        }
    }

    /**
     * 用于布局加载完毕后, 懒加载数据用
     */
    override fun lazyInit() {
    }

    /**
     * create view
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is only used for layout params; the root is not attached here.
        mDataBinding = mvvmConfig.createViewDataBinding(this, inflater, container)
        return mDataBinding.root
    }

    /**
     * create mvvm config
     * @return MVVMConfig<VM, DB>
     */
    abstract fun createMVVMConfig(): MVVMConfig<VM, DB>

    /**
     * observe view model state
     */
    private val stateObserver = Observer<LiveDataState> { liveDataState ->
        when (liveDataState) {
            is LiveDataState.InProgress -> {
                // Any other state leaves the loading UI unchanged.
                showLoading()
            }
            is LiveDataState.Complete -> {
                dismissLoading()
            }
        }
    }

}
