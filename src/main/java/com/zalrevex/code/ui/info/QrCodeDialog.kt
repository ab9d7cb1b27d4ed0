/*
 * Shows the QR-code layout as a dialog that closes when touched outside; it only inflates its
 * binding, and onViewCreated adds no behaviour.
 */
package com.zalrevex.code.ui.info

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrevex.code.databinding.DialogQrCodeBinding
import com.zalrevex.lib.dialog.base.BaseDialogFragment

class QrCodeDialog : BaseDialogFragment<DialogQrCodeBinding>() {

    init {
        setCancelOutside(true)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
            DialogQrCodeBinding.inflate(inflater, container, false)


    override fun onViewCreated() {

    }
}
