/*
 * Pairs an item with a count, with the item's columns flattened into the same row, and can be sent
 * through a Parcel.
 */
package com.zalrevex.code.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded

data class TItemStatistics(
    @Embedded val item: TItem,
    val count: Int = 0
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The item's fields go first and the count last; createFromParcel reads in that same
            // order, so both must change together.
            item.writeToParcel(this, flags)
            writeInt(count)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TItemStatistics> = object : Parcelable.Creator<TItemStatistics> {
            override fun createFromParcel(source: Parcel): TItemStatistics =
                TItemStatistics(TItem.CREATOR.createFromParcel(source), source.readInt())

            override fun newArray(size: Int): Array<TItemStatistics?> = arrayOfNulls(size)
        }
    }
}
