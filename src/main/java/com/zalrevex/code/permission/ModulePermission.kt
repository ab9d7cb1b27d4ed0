/*
 * Holds one module name and the function names granted within it, and lets that pair be written to
 * and read from a Parcel.
 */
package com.zalrevex.code.permission

import android.os.Parcel
import android.os.Parcelable

data class ModulePermission(
    val module: String,
    val lFunction: List<String>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModulePermission> {
            override fun createFromParcel(parcel: Parcel): ModulePermission {
                // Reads in the same order writeToParcel writes: name, then list. The !! makes a
                // null in either slot throw instead of building a partial object.
                return ModulePermission(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<ModulePermission?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(module)
        parcel.writeStringList(lFunction)
    }
}
