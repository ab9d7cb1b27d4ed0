/*
 * Integer codes that mark each Bluetooth message as text or a backup file.
 */
package com.zalrevex.code.ui.exchange

object BlueMsgType {
    const val text = 202301//消息类型->消息
    const val bkFile = 202302//消息类型->备份文件
}
