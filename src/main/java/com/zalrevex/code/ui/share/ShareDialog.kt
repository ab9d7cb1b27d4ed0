/*
 * Bottom dialog that shows a grid of share platforms supplied by a subclass and shares a web page
 * to the platform that is tapped. onViewCreated builds the grid and the adapter, and it also
 * requests storage permission. A tap goes to doShareAction, which builds listener callbacks with
 * getShareListener. A subclass may take over the share through interceptShareAction; otherwise the
 * request goes to UMShare.shareWeb. The callbacks show loading when the share starts. On cancel,
 * error or success they show a toast, hide loading and close the dialog. Subclasses must provide
 * sharePlatforms and spanCount.
 */
package com.zalrevex.code.ui.share

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.zalrevex.code.R
import com.zalrevex.code.databinding.FragmentShareDialogBinding
import com.zalrevex.code.ext.getStoragePermission
import com.zalrevex.code.utils.getAppDownUrl
import com.zalrevex.lib.base.adapter.decoration.GridSpacingItemDecoration
import com.zalrevex.lib.base.ext.formatStr
import com.zalrevex.lib.base.ext.toastError
import com.zalrevex.lib.base.ext.toastInfo
import com.zalrevex.lib.base.view.BaseActivity
import com.zalrevex.lib.dialog.base.BaseDialogFragment
import com.zalrevex.lib.thirdparty.SharePlatform
import com.zalrevex.lib.thirdparty.SimpleShareListener
import com.zalrevex.lib.thirdparty.UMShare

/**
 * <pre>
 *     desc   : 分享弹窗
 * </pre>
 */
abstract class ShareDialog : BaseDialogFragment<FragmentShareDialogBinding>() {

    /**
     * The dialog sits at the bottom at full width and closes on a touch outside it.
     */
    init {
        this.gravity = Gravity.BOTTOM
        this.isCancelOutside = true
        this.widthScale = 1f
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShareDialogBinding {
        return FragmentShareDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        val mRvShare = mBinding.rvShare
        // spanCount is read once, so the layout manager and the spacing decoration use the same
        // column count.
        val spanCount = spanCount

        val decorationSize = resources.getDimensionPixelSize(R.dimen.grid_item_decoration)
        mRvShare.layoutManager = GridLayoutManager(requireContext(), spanCount)
        mRvShare.itemAnimator = DefaultItemAnimator()
        mRvShare.addItemDecoration(GridSpacingItemDecoration(spanCount, decorationSize))
        mRvShare.adapter = ShareAdapter(sharePlatforms) {
            // The start action shows the host activity's loading indicator. The end action hides
            // it, so each share outcome needs a matching end call.
            doShareAction(it, {
                (requireActivity() as BaseActivity).showLoading()
            }, {
                (requireActivity() as BaseActivity).dismissLoading()
                // The dismiss is posted on the list view 100 ms later, after the loading indicator
                // has been hidden.
                mRvShare.postDelayed({ dismiss() }, 100)
            })
        }
        // 检查存储权限
        XXPermissions.with(requireContext())
            .permission(*getStoragePermission())
            .request(object : OnPermissionCallback {
                // When permission is granted, nothing happens and the dialog stays open.
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {}

                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    dismiss() // 无存储权限，关闭弹窗
                }
            })
    }

    /**
     * The platforms shown, in grid order, supplied by the subclass.
     */
    abstract val sharePlatforms: List<SharePlatform>

    /**
     * The number of grid columns, used by both the layout manager and the decoration.
     */
    abstract val spanCount: Int

    private fun doShareAction(
        platform: SharePlatform,
        startAction: () -> Unit,
        endAction: () -> Unit,
    ) {
        // The listener is built before the intercept check, so an override gets the same loading
        // and toast callbacks.
        val shareListener = getShareListener(platform, startAction, endAction)
        // A true return means the subclass has handled the share, and the web share below is
        // skipped.
        if (interceptShareAction(platform, shareListener)) {
            return
        }
        // 分享的网页链接
        val apkUrl = getApkUrl(platform)
        // 分享标题
        val appName = getString(R.string.app_name)
        // 分享打开图标
        val shareImage = R.mipmap.ic_launcher
        // 分享标题内容
        val shareDescription: String = getString(R.string.share_description)
        // 分享评论内容
        val shareComment = getString(R.string.share_comment)
        // 分享网页
        UMShare.shareWeb(
            requireActivity(),
            apkUrl, appName, shareImage, shareDescription, shareComment, platform, shareListener
        )
    }

    open fun interceptShareAction(
        platform: SharePlatform,
        shareListener: SimpleShareListener.() -> Unit
    ): Boolean {
        // By default nothing is intercepted, so every platform goes to UMShare.shareWeb.
        return false
    }

    private fun getShareListener(
        platform: SharePlatform,
        startAction: () -> Unit,
        endAction: () -> Unit
    ): SimpleShareListener.() -> Unit = {
        onStart {
            startAction()
        }
        onCancel {
            // The platform's name resource fills the placeholder in the cancel message.
            requireActivity().toastInfo(R.string.share_cancel, platform.platform)
            endAction()
        }
        onError { _, exception ->
            val activity = requireActivity()
            // The error toast fills its placeholder with the platform name and the exception text,
            // separated by a full-width semicolon.
            activity.toastError(activity.formatStr(R.string.share_exception, "${getString(platform.platform)}；${exception}"))
            endAction()
        }
        onResult {
            requireActivity().toastInfo(R.string.share_success, platform.platform)
            endAction()
        }
    }

    /**
     * 获取分享下载链接地址
     * @param platform 渠道
     * @return 返回地址
     */
    private fun getApkUrl(platform: SharePlatform): String {
        // SINA gets the official website link, and every other platform gets the app download
        // link.
        return if (SharePlatform.SINA == platform) {
            requireContext().getString(R.string.web_official_website)
        } else {
            requireContext().getAppDownUrl()
        }
    }

}
