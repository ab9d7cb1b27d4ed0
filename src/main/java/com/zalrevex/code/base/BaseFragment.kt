/*
 * Base for MVVM fragments that answers popBackStack by popping the Navigation back stack this
 * fragment belongs to.
 */
package com.zalrevex.code.base

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.zalrevex.lib.base.mvvm.AppViewModel
import com.zalrevex.lib.base.mvvm.MVVMFragment

abstract class BaseFragment<VM : AppViewModel, DB : ViewDataBinding> : MVVMFragment<VM, DB>() {
    override fun popBackStack() {
        findNavController().popBackStack()
    }
}
