/*
 * Room entity for one row of the pay-log table, also passed between Android components as a
 * Parcelable. Each new instance gets a generated key and the current time unless these are given.
 * writeToParcel and CREATOR must keep the same field order: id, data, type, executeTime. Equality
 * and hash use only data, type and executeTime, so two logs with different ids but the same
 * content compare equal.
 */
package com.zalrevex.code.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrevex.code.utils.generateKey

@Entity(
    tableName = TableName.PAY_LOG,
)
data class TPayLog(
    @PrimaryKey val id: String = generateKey(),
    var data: String = "",
    var type: String = "PurchaseVip",
    @ColumnInfo(name = "execute_time") var executeTime: Long = System.currentTimeMillis(),
) : Parcelable, Copyable<TPayLog> {
    override fun copyBean(): TPayLog = this.copy()

    companion object CREATOR : Parcelable.Creator<TPayLog> {
        override fun createFromParcel(parcel: Parcel): TPayLog {
            // Reads in the order writeToParcel writes; a null string in the parcel throws here.
            return TPayLog(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<TPayLog?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is TPayLog) {
            other.data == data
                    && other.type == type
                    && other.executeTime == executeTime
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return (data.hashCode() * 31 + type.hashCode()) * 31 + executeTime.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(data)
        parcel.writeString(type)
        parcel.writeLong(executeTime)
    }
}
