/*
 * Defines one stored item row, in the table named by TableName.ITEM, that also acts as a
 * data-binding source and can travel in a Parcel. title and hintValue write through to name and
 * hint and notify bound views, while title2Show derives a short label from title. Equality and
 * hashing look only at content, and the Parcel layout follows constructor order.
 */
package com.zalrevex.code.db

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalrevex.code.BR
import com.zalrevex.code.utils.generateKey
import com.zalrevex.lib.base.util.fromJson

@Entity(tableName = TableName.ITEM)
data class TItem(
    @PrimaryKey
    @ColumnInfo(name = "itemId")
    val id: String = generateKey(),
    var name: String = "",
    var hint: String = "",
    var data: String = "",
    val canDel: Boolean = true,   // 是否可以允许删除
    var type: String = ItemType.Text.id,
    var bz: String = "",
    @ColumnInfo(name = "update_time") var updateTime: Long = System.currentTimeMillis()
) : BaseObservable(), Parcelable, Copyable<TItem> {
    @Transient
    var title: String = name
        /**
         * The getter reads name, so changes made to name directly also show here; the setter
         * notifies title2Show as well because that label is derived from title.
         */
        @Bindable get() = name
        set(value) {
            name = value
            field = value
            notifyPropertyChanged(BR.title)
            notifyPropertyChanged(BR.title2Show)
        }

    @get:Bindable
    val title2Show get() = if (title.isBlank()) "" else if (title.length > 4) title.substring(0, 2) + " ~ ：" else "$title："

    @Transient
    var hintValue: String = ""
        @Bindable get() = hint
        set(value) {
            hint = value
            field = value
            notifyPropertyChanged(BR.hintValue)
        }

    inline fun <reified T> getDataBean(): T {
        return data.fromJson<T>()
    }

    override fun toString(): String {
        return name
    }

    override fun copyBean(): TItem {
        // copy() with no arguments keeps every constructor value, id included, so the copy has the
        // same primary key.
        return copy()
    }

    /**
     * Equality compares name, hint, data and bz only. id, type, canDel and updateTime are ignored,
     * and the hash comes from the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TItem) {
            // Items with different ids but the same four fields therefore collide as set members
            // or map keys.
            name == other.name && hint == other.hint && data == other.data && bz == other.bz
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return listOf(name, hint, data, bz).hashCode()
    }

    override fun describeContents(): Int {
        return 0 //默认为0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the argument order in Creator.createFromParcel; canDel travels as
        // 1 or 0.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(hint)
        parcel.writeString(data)
        parcel.writeInt(if (canDel) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(bz)
        parcel.writeLong(updateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TItem> = Creator()
    }

    class Creator : Parcelable.Creator<TItem> {
        override fun createFromParcel(parcel: Parcel) = TItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<TItem>(size)
    }

}
