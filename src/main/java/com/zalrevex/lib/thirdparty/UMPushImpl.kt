/*
 * Wraps the Umeng push SDK behind UMPushInterface as one shared instance. register starts the SDK
 * and keeps the device token it reports. The two setter methods install SDK handlers that turn
 * each incoming UMessage into a flat string map with convertPushMessage and pass it to the
 * caller's handler. Every call looks up PushAgent from the application context, so any Context may
 * be passed in.
 */
package com.zalrevex.lib.thirdparty

import android.content.Context
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import com.umeng.message.inapp.InAppMessageManager

/**
 * The private constructor means the only instance is the one returned by getInstance.
 */
class UMPushImpl private constructor() : UMPushInterface {
    companion object {
        private val instance = UMPushImpl()
        fun getInstance(): UMPushInterface = instance
    }

    /**
     * Written only from the register callback, so it stays null until the SDK reports success.
     */
    private var token: String? = null

    override fun register(context: Context) {
        // In-app message debug mode is switched off before push registration starts.
        InAppMessageManager.getInstance(context.applicationContext).setInAppMsgDebugMode(false)
        PushAgent.getInstance(context.applicationContext).apply {
            register(object : UPushRegisterCallback {
                override fun onSuccess(deviceToken: String?) {
                    // This callback can run after register has returned, so the token is not ready
                    // as soon as register is called.
                    token = deviceToken
                }

                override fun onFailure(errCode: String?, errDesc: String?) {
                }
            })
            onAppStart()
            setPushCheck(false)
        }
    }

    override fun isNotificationEnabled(context: Context): Boolean {
        return PushAgent.getInstance(context.applicationContext).isNotificationEnabled
    }

    override fun openNotificationSettings(context: Context): Boolean {
        return PushAgent.getInstance(context.applicationContext).openNotificationSettings()
    }

    /**
     * Copies extra and then writes three fixed keys over it, so an extra entry with the same name
     * is replaced. For example, extra {"id":"7","Title":"x"} becomes
     * {"id":"7","Title":title,"Message":content,"custom":custom}. The result is a read-only copy.
     */
    private fun convertPushMessage(msg: UMessage): Map<String, String> {
        val extra = msg.extra
        val map = extra.toMutableMap().apply {
            put("Title", msg.title)
            put("Message", msg.content)
            put("custom", msg.custom)
        }
        return map.toMap()
    }

    override fun setNotificationAction(context: Context, notificationClickHandler: NotificationClickHandler) {
        // Assigning a new handler replaces the previous one, so only the last call's handler is
        // used.
        PushAgent.getInstance(context.applicationContext).notificationClickHandler = object : UmengNotificationClickHandler() {
            override fun dealWithCustomAction(context: Context?, msg: UMessage?) {
                // super runs first, so the SDK's own handling still happens before the caller's
                // handler; a null msg skips the caller's handler.
                super.dealWithCustomAction(context, msg)
                msg?.also {
                    notificationClickHandler.dealWithCustomAction(convertPushMessage(it))
                }
            }
        }
    }

    override fun setTransparentMessage(context: Context, messageHandler: MessageHandler) {
        PushAgent.getInstance(context.applicationContext).messageHandler = object : UmengMessageHandler() {
            override fun dealWithCustomMessage(context: Context?, msg: UMessage?) {
                super.dealWithCustomMessage(context, msg)
                // The caller's handler runs before the message is tracked.
                msg?.also {
                    messageHandler.dealWithCustomMessage(convertPushMessage(it))
                    UTrack.getInstance().trackMsgClick(it) // 统计
                }
            }
        }
    }
}
