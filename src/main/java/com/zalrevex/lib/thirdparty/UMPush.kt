/*
 * Facade forwarding push setup and notification calls to the shared UMPushImpl instance, passing
 * results through unchanged.
 */
package com.zalrevex.lib.thirdparty

import android.content.Context

object UMPush {
    /**
     * Resolved lazily on the first use of any method here.
     */
    private val instance: UMPushInterface by lazy { UMPushImpl.getInstance() }

    /** 注册服务到友盟服务器*/
    fun register(context: Context) {
        instance.register(context)
    }

    /** 判断通知栏是否启用*/
    fun isNotificationEnabled(context: Context): Boolean {
        return instance.isNotificationEnabled(context)
    }

    /** 打开该应用的通知界面*/
    fun openNotificationSettings(context: Context): Boolean {
        return instance.openNotificationSettings(context)
    }

    /** 接收服务端消息（处理通知中自定义动作）*/
    fun setNotificationAction(
        context: Context,
        notificationClickHandler: NotificationClickHandler
    ) {
        return instance.setNotificationAction(context, notificationClickHandler)
    }

    /** 接收服务端消息（处理自定义消息）*/
    fun setTransparentMessage(context: Context, messageHandler: MessageHandler) {
        // The handler receives custom messages as maps of string keys to nullable strings.
        return instance.setTransparentMessage(context, messageHandler)
    }
}
