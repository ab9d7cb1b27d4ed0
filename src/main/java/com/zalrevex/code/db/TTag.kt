/*
 * Room entity for a tag, keyed by a generated id stored in the tagId column, and Parcelable for
 * passing between components. canDel marks tags that may be removed, and updateTime feeds the
 * newest-first ordering of the tag query. Equality and hash use only name and bz, so a copy with a
 * changed id, canDel or time still equals the original. toString returns the name alone.
 */
package com.zalrevex.code.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrevex.code.utils.generateKey

@Entity(
    tableName = TableName.TAG,
)
data class TTag(
    @PrimaryKey @ColumnInfo(name = "tagId") val id: String = generateKey(),
    var name: String = "",
    val canDel: Boolean = true,
    var bz: String = "",
    @ColumnInfo(name = "update_time") var updateTime: Long = System.currentTimeMillis(),
) : Parcelable, Copyable<TTag> {
    override fun toString(): String {
        return name
    }

    override fun copyBean(): TTag {
        return this.copy()
    }

    companion object CREATOR : Parcelable.Creator<TTag> {
        override fun createFromParcel(parcel: Parcel): TTag {
            return TTag(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TTag?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is TTag) {
            other.name == name && other.bz == bz
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return 31 * name.hashCode() + bz.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (canDel) 1 else 0)
        parcel.writeString(bz)
        parcel.writeLong(updateTime)
    }
}
