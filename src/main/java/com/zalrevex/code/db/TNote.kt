/*
 * A Room row for a note with a generated key and a creation-time timestamp, which can be copied
 * and sent through a Parcel.
 */
package com.zalrevex.code.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrevex.code.utils.generateKey
import java.lang.System.currentTimeMillis

@Entity(tableName = TableName.NOTE)
data class TNote(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = generateKey(),
    var title: String = "",
    var content: String = "",
    var stick: Boolean = false,
    @ColumnInfo(name = "update_time")
    var updateTime: Long = currentTimeMillis()
) : Parcelable, Copyable<TNote> {
    override fun copyBean() = copy()

    /**
     * Two notes are equal when title and content match, whatever their id, pin flag or time;
     * anything else falls back to identity.
     */
    override fun equals(other: Any?) =
        if (other == null || other !is TNote) super.equals(other)
        else other.title == title && (other.content == content)

    /**
     * Built from the same two fields as equals, so equal notes hash alike.
     */
    override fun hashCode() = 31 * title.hashCode() + content.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(content)
        // Stored as 1 or 0; the reader treats any non-zero int as true, and reads fields in the
        // order written here.
        parcel.writeInt(if (stick) 1 else 0)
        parcel.writeLong(updateTime)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TNote> {
        override fun createFromParcel(parcel: Parcel): TNote = TNote(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<TNote?> = arrayOfNulls(size)
    }
}
