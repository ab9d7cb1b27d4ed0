package com.zalrevex.code.db

import androidx.room.ColumnInfo
import androidx.room.DatabaseView

/**
 * 描述  账户视图
 */
@DatabaseView(
    viewName = TableName.ACCOUNT_VIEW,
    value = "select a.*,b.tagId,c.itemId,c.data,d.type from tAccount a left join tAccountTag b on a.accountId=b.accountId left join tAccountItem c on a.accountId = c.accountId left join tItem d on c.itemId=d.itemId order by a.update_time desc,c.itemId"
)
data class TAccountView(
    /** 账号Id */
    @ColumnInfo(name = "accountId") val id: String,
    /** 名称 */
    var name:String = "",
    /** 账号 */
    var user: String = "",
    /** 密码 */
    var pwd: String = "",
    /** 更新时间 */
    @ColumnInfo(name = "update_time") var updateTime: Long,
    // The left joins give null here for an account without tags or items.
    /** 标签Id */
    val tagId: String?,
    var itemId: String? = "",
    var data: String? = "",
    var type: String? // ItemType
)
