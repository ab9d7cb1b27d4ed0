/*
 * Makes a single tip entry Parcelable: its key, a map from language to text, and a status.
 * writeToParcel writes the key, the map size, each key and value pair, and then the status.
 * createFromParcel must read in exactly this order.
 */
package com.zalrevex.code.cache

import android.os.Parcel
import android.os.Parcelable

data class VipTipData(
    val tipKey: String,
    val mTip: MutableMap<String, String>,
    val status: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(tipKey)
            // The size is written first so the reader knows how many string pairs follow.
            writeInt(mTip.size)
            for (p in mTip) {
                writeString(p.key)
                writeString(p.value)
            }
            writeInt(status)
        }
    }

    companion object CREATOR : Parcelable.Creator<VipTipData> {
        override fun createFromParcel(parcel: Parcel): VipTipData {
            return VipTipData(
                parcel.readString()!!,
                mutableMapOf<String, String>().apply {
                    val len = parcel.readInt()
                    for (i in 0 until len) {
                        // Throws if any key or value was written as null.
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VipTipData?> {
            return arrayOfNulls(size)
        }
    }
}
