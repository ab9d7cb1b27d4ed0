/*
 * Callback contract for handling custom push messages given as key-value maps.
 */
package com.zalrevex.lib.thirdparty

interface MessageHandler {
    /** 处理自定义消息*/
    fun dealWithCustomMessage(msg: Map<String, String?>)
}
