/*
 * Creates the data binding for an activity or fragment from a layout id, an optional binding
 * variable id for the main view model, and extra binding variables gathered through chained calls.
 * Each createViewDataBinding inflates the layout and then hands off to completeViewDataBinding,
 * which sets the lifecycle owner, binds the view model and applies every stored parameter.
 * Parameters are read only at creation time, so they must be added before the binding is created.
 */
package com.zalrevex.lib.base.mvvm

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 *
 * @property layoutId Int
 * @property vmVarId Int?
 * @property viewModel VM
 * @constructor
 */
class MVVMConfig<VM: AppViewModel, DB: ViewDataBinding> internal constructor(
    private val layoutId: Int,
    private val vmVarId: Int? = null,
    var viewModel: VM
) {
    /**
     * Keyed by binding variable id, so adding the same id twice keeps only the last value.
     */
    private val bindingParams = SparseArray<Any>()
    /**
     * Only stored here; MVVMFragment observes the state of each entry.
     */
    val lViewModel: MutableList<AppViewModel> = mutableListOf()

    /**
     * Appends without removing duplicates, so a view model passed twice is observed twice.
     */
    fun addExtraViewModel(vararg vms: AppViewModel): MVVMConfig<VM, DB> {
        lViewModel.addAll(vms)
        return this
    }

    fun addBindingParam(varId: Int, value: Any): MVVMConfig<VM, DB> {
        bindingParams.put(varId, value)
        return this
    }

    /**
     * create viewDataBinding for Activity
     * @param activity AppCompatActivity
     * @return DB
     */
    fun createViewDataBinding(activity: AppCompatActivity): DB {
        val dataBinding = DataBindingUtil.setContentView<ViewDataBinding>(activity, layoutId)
        completeViewDataBinding(activity, dataBinding as DB)
        return dataBinding
    }

    /**
     * create viewDataBinding for Fragment
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @return DB
     */
    fun createViewDataBinding(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup? = null): DB {
        // attachToRoot is false because the fragment returns the root itself, while the container
        // still supplies layout params.
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        completeViewDataBinding(fragment, dataBinding as DB)
        return dataBinding
    }

    /**
     * complete view data binding
     * @param owner LifecycleOwner
     * @param dataBinding DB
     */
    private fun completeViewDataBinding(owner: LifecycleOwner, dataBinding: DB) {
        // Lets LiveData used in layout expressions update with the owner's lifecycle.
        dataBinding.lifecycleOwner = owner
        // With no variable id, the view model is not bound to the layout.
        vmVarId?.let {
            dataBinding.setVariable(it, viewModel)
        }
        // Applied in ascending id order after the view model, so a parameter with the same id as
        // vmVarId replaces it.
        for (i in 0 until bindingParams.size()) {
            dataBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
    }
}
