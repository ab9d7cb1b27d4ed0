/*
 * Holds an update result built from Pgyer data. Being Parcelable, it can be passed between Android
 * components, for example inside an Intent.
 */
package com.zalrevex.lib.thirdparty.pgy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpgradeInfo(
    val versionCode: Int, // Build号
    val versionName: String, // 显示用的版本号
    val haveNewVersion: Boolean, // 是否有新版本更新
    val downLoadUrl: String, // 应用下载地址
    val releaseNote: String, // 应用更新描述
    val shouldForceToUpdate: Boolean, // 是否是强制更新
    val upgradeByAppMarket: Boolean // 是否应用商店更新
) : Parcelable
