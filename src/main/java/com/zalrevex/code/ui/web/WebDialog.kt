/*
 * Shows a URL in a dialog fragment whose WebView sits in a pull-to-refresh layout, with optional
 * negative and positive buttons. Each button runs its callback from the dialogActionImpl builder,
 * then dismisses the dialog. The WebViewClient shows the refresh spinner and hides cvConsole when
 * a page starts loading, and reverses both when it finishes.
 */
package com.zalrevex.code.ui.web

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.zalrevex.code.R
import com.zalrevex.code.databinding.DialogWebBinding
import com.zalrevex.lib.dialog.base.BaseDialogFragment
import com.zalrevex.lib.dialog.custom.DialogActionImpl
import com.zalrevex.lib.dialog.custom.IDialogAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  fun: 显示网页的对话框
 */

class WebDialog(
    val url: String,
    private val showNegative: Boolean = true,
    private var negative: CharSequence = "",  // 消极按钮文本
    private val showPositive: Boolean = true,
    private var positive: CharSequence = "", // 积极按钮文本
    dialogActionImpl: (DialogActionImpl.() -> Unit) = {}
) : BaseDialogFragment<DialogWebBinding>() {

    init {
        setWidthScale(1f)
        setHeightScale(0.95f)
    }

    // The builder lambda is applied once at construction, so later clicks call whatever callbacks
    // it set.
    private val action: IDialogAction = DialogActionImpl().apply(dialogActionImpl)

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogWebBinding {
        return DialogWebBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        mBinding.apply {

            // Negative按钮
            if (showNegative && negative.isBlank()) negative = getString(R.string.dialog_btn_negative)
            if (!showNegative) btnNegative.visibility = View.GONE
            // For a shown button a blank label was replaced by the default string above; hidden
            // buttons keep their given text.
            btnNegative.text = negative
            btnNegative.setOnClickListener {
                action.negativeAction()
                dismiss()
            }

            // Positive按钮
            if (showPositive && positive.isBlank()) positive = getString(R.string.dialog_btn_positive)
            if (!showPositive) btnPositive.visibility = View.GONE
            btnPositive.text = positive
            btnPositive.setOnClickListener {
                action.positiveAction()
                dismiss()
            }

            // 刷新页面
            srlRefresh.setOnRefreshListener { wvContent.reload() }
            // Pull-to-refresh starts only when the WebView is scrolled to its top; any positive
            // scrollY lets the gesture scroll the page instead.
            srlRefresh.setOnChildScrollUpCallback { _, _ -> wvContent.scrollY > 0 }

            // Turns off the WebView cache, so each load and reload fetches the page from the
            // network.
            wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            wvContent.setWebViewClient(object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    srlRefresh.isRefreshing = true
                    cvConsole.visibility = View.GONE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    srlRefresh.isRefreshing = false
                    cvConsole.visibility = View.VISIBLE
                }
            })

            // 延迟10ms后再加载网页
            lifecycleScope.launch {
                // The short delay runs after onViewCreated returns; lifecycleScope cancels the
                // load if the fragment is destroyed first.
                delay(10)
                wvContent.loadUrl(url)
            }
        }
    }
}
