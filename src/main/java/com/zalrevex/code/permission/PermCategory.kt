/*
 * Category strings that tell a normal user apart from a first-tier VIP.
 */
package com.zalrevex.code.permission

object PermCategory {
    /**
     * 非VIP普通用
     */
    const val NORMAL = "cNormal"

    /**
     * VIP 1
     */
    const val VIP1 = "cVip1"
}
