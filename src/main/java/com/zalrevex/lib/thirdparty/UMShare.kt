/*
 * Static facade that forwards each call to the shared UMShareImpl instance, which is looked up
 * lazily on first use.
 */
package com.zalrevex.lib.thirdparty

import android.app.Activity
import android.content.Context
import android.content.Intent

object UMShare {

    private val instance: UMShareInterface by lazy { UMShareImpl.getInstance() }

    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        instance.onActivityResult(context, requestCode, resultCode, data)
    }

    fun tencentGranted() {
        instance.tencentGranted()
    }

    /**
     * The listener block defaults to empty, so callers may ignore share events. Otherwise it fills
     * in a fresh listener before sharing starts.
     */
    fun shareWeb(act: Activity, webUrl: String, title: String, iconRes: Int, description: String, comment: String, platform: SharePlatform, shareListener: (SimpleShareListener) -> Unit = {}) {
        instance.shareWeb(act, webUrl, title, iconRes, description, comment, platform, shareListener)
    }
}
