package com.zalrevex.lib.mailkit

/**
 * @param total         消息数量
 * @param unreadCount   未读数量
 */
data class ReadStatus(val total: Int, val unreadCount: Int)
