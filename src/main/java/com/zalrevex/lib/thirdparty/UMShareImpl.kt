/*
 * Shares web links through the Umeng social SDK. shareWeb builds a UMWeb page with a title,
 * description and thumbnail, then adds the comment text. It maps the app's SharePlatform to
 * SHARE_MEDIA and sends each of the SDK's four callbacks back through SharePlatformMap to the
 * caller's SimpleShareListener. The hosting activity passes its results to onActivityResult, which
 * hands them to UMShareAPI.
 */
package com.zalrevex.lib.thirdparty

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.tauth.Tencent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * The class holds no state, so instances made with the public constructor behave the same as the
 * shared one.
 */
class UMShareImpl : UMShareInterface {

    companion object {
        private val instance = UMShareImpl()
        fun getInstance(): UMShareInterface = instance
    }

    override fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    override fun tencentGranted() {
        Tencent.setIsPermissionGranted(true)
    }

    override fun shareWeb(act: Activity, webUrl: String, title: String, iconRes: Int, description: String, comment: String, platform: SharePlatform, shareListener: (SimpleShareListener) -> Unit) {
        // The caller configures the listener before share() is called, so its handlers are in
        // place before any callback can fire.
        val listener = SimpleShareListener()
        shareListener(listener)
        val web = UMWeb(webUrl).apply {
            this.title = title // 标题
            this.description = description // 描述
            thumb = UMImage(act, iconRes) // 缩略图
        }
        // The platform is converted twice: to SHARE_MEDIA here, and back to SharePlatform in every
        // callback.
        ShareAction(act).withMedia(web).withText(comment).setPlatform(SharePlatformMap.getUmengPlatform(platform))
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA) {
                    listener.start(SharePlatformMap.getSharePlatform(platform))
                }

                override fun onResult(platform: SHARE_MEDIA) {
                    listener.result(SharePlatformMap.getSharePlatform(platform))
                }

                // throwable can be null and is passed on unchanged.
                override fun onError(platform: SHARE_MEDIA, throwable: Throwable?) {
                    listener.error(SharePlatformMap.getSharePlatform(platform), throwable)
                }

                override fun onCancel(platform: SHARE_MEDIA) {
                    listener.cancel(SharePlatformMap.getSharePlatform(platform))
                }
            }).share()
    }
}
