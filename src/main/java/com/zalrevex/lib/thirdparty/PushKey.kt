package com.zalrevex.lib.thirdparty

/**
 * <p>对应推送数据的字段</p>
 */
object PushKey {
    /**
     * These keys must match the push payload map exactly, including case.
     */
    const val TYPE = "Type" // 标识 dialog 的类型
    const val ACTION = "Action"//标识 dialog 点击后的行为
}
