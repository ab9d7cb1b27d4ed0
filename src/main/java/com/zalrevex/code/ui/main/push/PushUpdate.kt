/*
 * Holds the update action value and the two update type strings for push events.
 */
package com.zalrevex.code.ui.main.push

/**
 * des: 事件值 - 版本更新
 */
object PushUpdate {

    const val ActionValue = "update"

    /**
     * 强制更新
     */
    const val ForceToUpdate = "forceToUpdate"

    /**
     * app市场更新
     */
    const val UpgradeByAppMarket = "upgradeByAppMarket"
}
