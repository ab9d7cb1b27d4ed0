package com.zalrevex.code.ui.web

import android.net.Uri
import android.os.Bundle
import android.graphics.Bitmap
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.elvishew.xlog.XLog
import com.zalrevex.code.R
import com.zalrevex.code.base.BaseFragment4CB
import com.zalrevex.code.base.BaseViewModel4CB
import com.zalrevex.code.databinding.FragmentWebBinding
import com.zalrevex.code.ui.base.AppLiveEvent
import com.zalrevex.code.utils.getChannel
import com.zalrevex.lib.base.mvvm.MVVMConfig
import com.zalrevex.lib.base.util.toJson
import com.jeremyliao.liveeventbus.LiveEventBus

class WebFragment : BaseFragment4CB<BaseViewModel4CB, FragmentWebBinding>() {

    // js脚本
    private val jsScheme: String = "js"
    private val jsAuthority: String = "CodeBook"

    /**
     * Assigned in initBundle and read in initView; reading it before initBundle runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webUrl: String

    override fun createMVVMConfig() = MVVMConfig<BaseViewModel4CB, FragmentWebBinding>(
        R.layout.fragment_web, null, ViewModelProvider(this).get(BaseViewModel4CB::class.java)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is not called, so the refresh action
        // would not appear.
        setHasOptionsMenu(true)
        initBundle()
        initView()
    }

    private fun initBundle() {
        // 获取参数
        webUrl = WebFragmentArgs.fromBundle(requireArguments()).url
        if (webUrl.isEmpty()) onBackPressed()
    }

    private fun initView() = mDataBinding.apply {
        // 绑定刷新控件
        srlRefresh.setOnRefreshListener {
            // Swipe-to-refresh and the menu action both reload the page; the reload fires
            // onPageStarted, which keeps the spinner shown until onPageFinished.
            wvContent.reload()
        }
        //判断子控件能否上滑：返回 true 表示网页可上滑，不触发下拉刷新；返回 false 时才可触发下拉刷新
        srlRefresh.setOnChildScrollUpCallback { _, _ ->
            wvContent.scrollY > 0
        }
        // 绑定web页面
        wvContent.settings.let { settings ->
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
        wvContent.loadUrl(webUrl)
        wvContent.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // 开始加载显示加载框
                srlRefresh.isRefreshing = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 结束加载关闭加载框
                srlRefresh.isRefreshing = false
                // The page title is posted as a ChangeTitle event so that observers can update the
                // screen title; a null title posts nothing.
                view?.title?.let {
                    LiveEventBus.get(AppLiveEvent.ChangeTitle::class.java).post(AppLiveEvent.ChangeTitle(it))
                }
            }
        }
        wvContent.webChromeClient = object : WebChromeClient() {

            override fun onJsPrompt(
                view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?
            ): Boolean {
                val uri = Uri.parse(message)
                if (uri.scheme == jsScheme) {
                    if (uri.authority == jsAuthority) {
                        //  如果authority =  "CodeBook"的话，则拦截
                        val queryParameterNames = uri.queryParameterNames.associateWith { key -> uri.getQueryParameter(key) }
                        XLog.e("queryParameterNames：" + queryParameterNames.toJson())
                        result?.confirm(requireContext().getChannel())
                    }
                    // Returning true for any js-scheme message tells the WebView the prompt was
                    // handled, so no dialog is shown; other schemes fall through to the default
                    // handling.
                    return true
                }
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }
        }


    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_web, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_refresh -> {
            mDataBinding.wvContent.reload()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * 处理返回
     */
    override fun popBackStack() {
        // Back first walks the WebView history; only when there is no earlier page does the
        // fragment leave the back stack.
        if (mDataBinding.wvContent.canGoBack()) {
            mDataBinding.wvContent.goBack()
        } else {
            super.popBackStack()
        }
    }

    companion object {

        /** 通过id跳转 */
        fun idSkip(fragment: Fragment, url: String) = skip(fragment, R.id.webFragment, url)

        /** 信息跳转 */
        fun infoSkip(fragment: Fragment, @StringRes urlRes: Int) =
            skip(fragment, R.id.action_nav_info_to_webFragment, fragment.getString(urlRes))

        /**
         * idSkip navigates straight to the webFragment destination, while infoSkip uses an action,
         * so infoSkip works only from a destination that defines that action. Both pack the url
         * into WebFragmentArgs for initBundle.
         */
        private fun skip(fragment: Fragment, @IdRes actionId: Int, url: String) = fragment.findNavController()
            .navigate(actionId, WebFragmentArgs.Builder().setUrl(url).build().toBundle())
    }
}
