/*
 * Holds fixed ids and timestamps for the built-in item fields, plus lists marking which fields and
 * field types are not editable or deletable.
 */
package com.zalrevex.code.db

object ItemValue {


    // 用户名
    const val authenticationId = "902607da-82db-4aa8-a24c-d759fd8bb482"
    const val authenticationUpdateTime = 1675408328492L
    // url地址
    const val urlId = "19e0d44a-ec96-48a1-afd1-858ce8479dd6"
    const val urlUpdateTime = 1675408328462L
    // 备注
    const val bzId = "9d31537f-fc4b-4c29-aedd-737d1783eacb"
    const val bzUpdateTime = 1675408328452L
    /**
     * insertRelation in TAccountDao writes this value as updateTime on every item copy whose
     * itemId equals bzId, in place of the current time.
     */
    const val bzItemValueTime = 33291135693000L
    // 邮箱
    const val mailId = "9a5d9c6b-9c1e-4340-8a2a-0e06cdf61936"
    const val mailUpdateTime = 1675408328472L
    // 电话号码
    const val phoneId = "4bb46952-540d-4ff9-ae5d-bd118634b6ad"
    const val phoneUpdateTime = 1675408328482L


    /**
     * 不可编辑/不可删除 两字段ID
     */
    val uniqueIDS = listOf(
        authenticationId,
        bzId
    )

    /**
     * 不可编辑/不可删除 两字段类型
     */
    val uniqueItemTypes = listOf(
        ItemType.CheckBox.id,
    )

}
