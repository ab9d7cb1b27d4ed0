/*
 * Callback contract for custom actions carried by a clicked push notification.
 */
package com.zalrevex.lib.thirdparty

interface NotificationClickHandler {
    /** 处理通知中自定义动作*/
    fun dealWithCustomAction(msg: Map<String, String?>)
}
