/*
 * Shows a centered loading dialog whose content comes only from its inflated layout, since
 * onViewCreated binds nothing; isCancelOutside is set true for the base fragment to apply.
 */
package com.zalrevex.lib.dialog.custom

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalrevex.lib.dialog.base.BaseDialogFragment
import com.zalrevex.lib.dialog.databinding.DialogLoadingBinding

internal class LoadingDialogFragment : BaseDialogFragment<DialogLoadingBinding>() {

    init {
        gravity = Gravity.CENTER
        isCancelOutside = true
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
    }
}
