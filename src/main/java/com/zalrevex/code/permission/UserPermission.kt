/*
 * Describes a user's grant: its category, validity window, version and per-module function lists.
 * It can be passed through a Parcel and also serves as CacheData and TimeRestriction. The Parcel
 * format is hand-written, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.zalrevex.code.permission

import android.os.Parcel
import android.os.Parcelable
import com.zalrevex.code.net.CacheData
import com.zalrevex.code.net.TimeRestriction

/**
 * 用户权限
 */
data class UserPermission(
    override val version: Long,
    val vipCategory: String,
    override val startTime: Long,
    override val endTime: Long,
    val lModule: List<ModulePermission>? = null
) : Parcelable, CacheData, TimeRestriction {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserPermission> {
            override fun createFromParcel(parcel: Parcel): UserPermission {
                return UserPermission(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else mutableListOf<ModulePermission>().apply {
                        parcel.readInt().let { size ->
                            for (index in 0 until size) {
                                add(ModulePermission.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<UserPermission?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 是否为VIP用户
     */
    val isVIP get() = PermCategory.NORMAL != vipCategory

    /**
     * VIP是否过期
     */
    val vipOverdue get() = !valid()

    /**
     * VIP临近过期：剩余有效期不超过15天
     */
    val vipNearExpiration: Boolean
        get() {
            val s = (endTime - System.currentTimeMillis())
            // Remaining time is negative once endTime has passed. The band excludes zero but
            // includes exactly 15 days: 10 days left gives true for a VIP, and an expired grant
            // gives false.
            val b = s > 0 && s <= VipReminderInterval.DAY15
            return isVIP && b
        }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(version)
        parcel.writeString(vipCategory)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        // Writes 0 for a null list; otherwise writes 1, the size and then each module, matching
        // the reader's order.
        if (lModule == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(lModule.size)
            for (perm in lModule) {
                perm.writeToParcel(parcel, flags)
            }
        }
    }
}
