/*
 * Room join entity linking accounts to tags, with an index on each column. It is also Parcelable
 * and writes accountId before tagId. createFromParcel must read the two strings back in that same
 * order.
 */
package com.zalrevex.code.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * 账号标签关系表
 */
@Entity(
    tableName = TableName.ACCOUNT_TAG,
    primaryKeys = ["accountId", "tagId"],
    foreignKeys = [
        ForeignKey(entity = TAccount::class, parentColumns = ["accountId"], childColumns = ["accountId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE),
        ForeignKey(entity = TTag::class, parentColumns = ["tagId"], childColumns = ["tagId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)
    ],
    indices = [Index("accountId"), Index("tagId")]
)
/**
 * Join table. The composite key (accountId, tagId) lets each account-tag pair exist only once, and a row
 * cascades away when either side is deleted.
 */
data class TAccountTag(
    @NonNull val accountId: String,
    @NonNull val tagId: String
) : Parcelable {

    /**
     * Zero because the object carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here, accountId then tagId, is the order createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(accountId)
            writeString(tagId)
        }
    }

    companion object CREATOR : Parcelable.Creator<TAccountTag> {
        override fun createFromParcel(parcel: Parcel): TAccountTag {
            // The !! throws if either string read is null, for example when the parcel was not
            // written by writeToParcel.
            return parcel.run { TAccountTag(readString()!!, readString()!!) }
        }

        override fun newArray(size: Int): Array<TAccountTag?> {
            return arrayOfNulls(size)
        }
    }

}
