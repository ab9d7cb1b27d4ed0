/*
 * Activity base class that wires up MVVM on creation: after super.onCreate it asks the subclass
 * for an MVVMConfig, takes the main view model from it, builds the data binding, then subscribes
 * one shared observer to the state LiveData of the main and every extra view model. InProgress
 * shows the loading UI and Complete dismisses it. Because BaseLiveData.observe is used, a state
 * set before onCreate is not replayed.
 */
package com.zalrevex.lib.base.mvvm

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.zalrevex.lib.base.view.BaseActivity

/**
 * 使用MVVM模式的Activity基类
 */
@Suppress("LeakingThis")
abstract class MVVMActivity<VM : AppViewModel, DB : ViewDataBinding> : BaseActivity() {

    lateinit var mViewModel: VM
        protected set
    protected lateinit var mDataBinding: DB
    private lateinit var mvvmConfig: MVVMConfig<VM, DB>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config must be created here rather than in a field initializer, since the subclass
        // can only build it once onCreate has started.
        mvvmConfig = createMVVMConfig()
        mViewModel = mvvmConfig.viewModel
        mDataBinding = mvvmConfig.createViewDataBinding(this)
        // 订阅状态
        mViewModel.stateLiveData.observe(this, stateObserver)
        // Extra view models share the same observer, so any of them can show or dismiss the single
        // loading UI.
        mvvmConfig.lViewModel.forEach { subVM -> subVM.stateLiveData.observe(this, stateObserver) }
    }

    protected abstract fun createMVVMConfig(): MVVMConfig<VM, DB>

    /**
     * Although declared below onCreate, this property is initialized during construction, so it is
     * ready before onCreate subscribes it.
     */
    private val stateObserver = Observer<LiveDataState>() { liveDataState: LiveDataState ->
        when (liveDataState) {
            is LiveDataState.InProgress -> showLoading()

            is LiveDataState.Complete -> dismissLoading()
        }
    }

}
