/*
 * String keys for individual actions. VipPermCache joins each one with a module key, so an action
 * such as ADD is shared across modules and only the module:function pair identifies a grant.
 */
package com.zalrevex.code.permission

/**
 * Values must stay distinct, since two equal strings would collapse into one cache key within a
 * module.
 */
object PermFunction {
    /**
     * 新增
     */
    const val ADD = "fAdd"

    /**
     * 删除
     */
    const val DEL = "fDel"

    /**
     * 查询
     */
    const val QUERY = "fQuery"

    /**
     * 修改
     */
    const val UPDATE = "fUpdate"

    /**
     * 账户管理中加标签
     */
    const val ADD_TAG = "fAddTag"

    /**
     * 账户管理中选择item
     */
    const val SEL_ITEM = "fSelItem"

    /**
     * 添加笔记置顶
     */
    const val STICK = "fStick"

    /**
     * 从本地导入json数据文件功能
     */
    const val IMPORT = "fImport"

    /**
     * 手动备份功能
     */
    const val BACKUP_MANUAL = "fBackUpManual"

    /**
     * 自动备份功能
     */
    const val BACKUP_AUTO = "fAutoBackUp"

    /**
     * 迁移数据备份
     */
    const val BACKUP_MIGRATE_DATA = "fBackUpMigrateData"

    /**
     * App升级数据备份
     */
    const val BACKUP_APP_UPGRADE = "fBackUpAppUpgrade"

    /**
     * 更新锁屏头像姓名功能
     */
    const val BACKUP_UPDATE_LOCK_INFO = "fBackUpUpdateLockInfo"

    /**
     * 交易流水数据转Excel功能
     */
    const val EXCHANGE = "fExchange"
}
