/*
 * Share contract. Kotlin callers using this interface type can leave out shareWeb's listener block
 * because of its empty default.
 */
package com.zalrevex.lib.thirdparty

import android.app.Activity
import android.content.Context
import android.content.Intent

interface UMShareInterface {
    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?)
    fun tencentGranted()
    fun shareWeb(act: Activity, webUrl: String, title: String, iconRes: Int, description: String, comment: String, platform: SharePlatform, shareListener: (SimpleShareListener) -> Unit = {})
}
