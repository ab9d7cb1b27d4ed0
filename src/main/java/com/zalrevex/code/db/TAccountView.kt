package com.zalrevex.code.db

/**
 * 描述  账户视图
 */
data class TAccountView(
    /** 账号Id */
    val id: String,
    /** 名称 */
    var name:String = "",
    /** 账号 */
    var user: String = "",
    /** 密码 */
    var pwd: String = "",
    /** 更新时间 */
    var updateTime: Long,
    /** 标签Id */
    val tagId: String,
    var itemId: String = "",
    var data: String = "",
    var type: String // ItemType
)
