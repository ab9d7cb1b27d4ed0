/*
 * Context extensions that check whether a package is installed, launch it through AppUtils, and
 * open the market details page or a URL.
 */
package com.zalrevex.lib.base.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

/**
 * 是否安装了应用
 * 包名
 */
fun Context.isAppInstalled(packageName: String): Boolean =
    try {
        // Counts any installed package, including ones without a launcher entry. A missing package
        // throws NameNotFoundException, which yields false.
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

/**
 * 启动应用
 * 包名
 */
fun Context.startApp(packageName: String, bundle: Bundle = Bundle()): Boolean =
    AppUtils.startApp(this, packageName, bundle)

/**
 * 启动应用商店
 */
fun Context.startAppStore(packageName:String = this.packageName) {
    // NEW_TASK lets this run from a non-Activity context. If no app handles the intent,
    // startActivity throws.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}")).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}

/**
 * 启动浏览器
 */
fun Context.startBrowser(url: String) {
    startActivity(Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse(url)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}
