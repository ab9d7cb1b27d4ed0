/*
 * Builds the three UserPermission presets: a default grant for normal users and two VIP grants
 * that differ only in length. Each property getter rebuilds its value on every read and stamps a
 * fresh start time from the clock, so two reads give different start, end and version values. The
 * module lists are assembled from PermModule and PermFunction constants. A module present with an
 * empty function list grants nothing in it.
 */
package com.zalrevex.code.permission

import com.zalrevex.code.utils.genHashCode

object PermData {
    /**
     * 默认权限
     */
    val defaultPerm: UserPermission
        get() {
            // Normal users get full edit rights on accounts and notes, but only query rights on
            // tags and items.
            val accountPerm = ModulePermission(
                PermModule.ACCOUNT, listOf(
                    PermFunction.ADD,
                    PermFunction.DEL,
                    PermFunction.QUERY,
                    PermFunction.UPDATE
                )
            )
            val notePerm = ModulePermission(
                PermModule.NOTE,
                listOf(
                    PermFunction.ADD,
                    PermFunction.DEL,
                    PermFunction.QUERY,
                    PermFunction.UPDATE
                )
            )
            val tagPerm = ModulePermission(PermModule.TAG, listOf(
                PermFunction.QUERY,
            ))
            val itemPerm = ModulePermission(PermModule.ITEM, listOf(
                PermFunction.QUERY,
            ))
            val backUpPerm = ModulePermission(PermModule.BACKUP, listOf(
                PermFunction.BACKUP_MANUAL,
            ))
            // Exchange is listed with no functions, so it yields no keys when VipPermCache
            // flattens the modules.
            val exchangePerm = ModulePermission(PermModule.EXCHANGE, listOf())
            val lModule = listOf(accountPerm, notePerm, itemPerm, tagPerm, backUpPerm, exchangePerm)
            val now = System.currentTimeMillis()
            // 90 days in milliseconds is 90 × 86,400,000 = 7,776,000,000. This exceeds the Int
            // range, so the Long factor carries the product.
            val end = now + 90 * 24 * 60 * 60 * 1000L //90天
            // The version is computed by genHashCode over the category, both timestamps and the
            // module list, so the clock reading is one of its inputs.
            val version = listOf(PermCategory.NORMAL, now, end, lModule).genHashCode()
            return UserPermission(
                version,
                PermCategory.NORMAL,
                now,
                end,
                lModule
            )
        }

    /**
     * 试用权限
     */
    val trialPerm: UserPermission get() = getVipPerm(90)

    /**
     * 开通VIP1权限
     */
    val vip1Perm: UserPermission get() = getVipPerm(365)

    /**
     * Shared by trialPerm (90 days) and vip1Perm (365 days). Both carry the VIP1 category and the
     * same grant, which adds extra account, note, tag, item, backup and exchange functions beyond
     * the default.
     */
    private fun getVipPerm(days: Int): UserPermission {
        val accountPerm = ModulePermission(
            PermModule.ACCOUNT,
            listOf(
                PermFunction.ADD,
                PermFunction.DEL,
                PermFunction.QUERY,
                PermFunction.UPDATE,
                PermFunction.ADD_TAG,
                PermFunction.SEL_ITEM,
            )
        )
        val notePerm = ModulePermission(
            PermModule.NOTE,
            listOf(
                PermFunction.ADD,
                PermFunction.DEL,
                PermFunction.QUERY,
                PermFunction.UPDATE,
                PermFunction.STICK
            )
        )
        val tagPerm = ModulePermission(
            PermModule.TAG,
            listOf(
                PermFunction.ADD,
                PermFunction.DEL,
                PermFunction.QUERY,
                PermFunction.UPDATE,
            )
        )
        val itemPerm = ModulePermission(
            PermModule.ITEM,
            listOf(
                PermFunction.ADD,
                PermFunction.DEL,
                PermFunction.QUERY,
                PermFunction.UPDATE,
            )
        )
        val backUpPerm = ModulePermission(
            PermModule.BACKUP, listOf(
                PermFunction.IMPORT,
                PermFunction.BACKUP_MANUAL,
                PermFunction.BACKUP_AUTO,
                PermFunction.BACKUP_MIGRATE_DATA,
                PermFunction.BACKUP_APP_UPGRADE,
                PermFunction.BACKUP_UPDATE_LOCK_INFO
            )
        )
        val exchangePerm =
            ModulePermission(PermModule.EXCHANGE, listOf(PermFunction.EXCHANGE))
        val lModule = listOf(accountPerm, notePerm, itemPerm, tagPerm, backUpPerm, exchangePerm)
        val now = System.currentTimeMillis()
        // days × 24 × 60 × 60 is computed as an Int before the Long multiply, which holds up to
        // 24,855 days. For example, 365 gives 31,536,000 × 1000 = 31,536,000,000 ms.
        val end = now + days * 24 * 60 * 60 * 1000L
        val version = listOf(PermCategory.VIP1, now, end, lModule).genHashCode()
        return UserPermission(
            version,
            PermCategory.VIP1,
            now,
            end,
            lModule
        )
    }
}
