/*
 * Push contract implemented by UMPushImpl: registration, notification permission checks and
 * settings, and click and message hooks.
 */
package com.zalrevex.lib.thirdparty

import android.content.Context

interface UMPushInterface {
    fun register(context: Context)
    fun isNotificationEnabled(context: Context): Boolean
    fun openNotificationSettings(context: Context): Boolean
    fun setNotificationAction(context: Context, notificationClickHandler: NotificationClickHandler)
    fun setTransparentMessage(context: Context, messageHandler: MessageHandler)
}
