/*
 * Holds one package's label, package name, version and icon, and makes it Parcelable by hand.
 * writeToParcel writes the five fields in a fixed order, and Creator reads them back in exactly
 * that order.
 */
package com.zalrevex.lib.base.util

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class AppInfo(
    var appName: CharSequence = "",
    var packageName: String = "",
    var versionName: String? = null,
    var versionCode: Int = 0,
    var appIcon: Bitmap? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(appName, dest, flags)
        dest.writeString(packageName)
        dest.writeString(versionName)
        dest.writeInt(versionCode)
        dest.writeParcelable(appIcon, flags)
    }

    class Creator : Parcelable.Creator<AppInfo> {
        /**
         * The read order must match writeToParcel. packageName is forced non-null, while
         * versionName and appIcon may come back null.
         */
        override fun createFromParcel(source: Parcel): AppInfo =
            AppInfo(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readString(),
                source.readInt(),
                source.readParcelable(AppInfo::class.java.classLoader)
            )
        override fun newArray(size: Int): Array<AppInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppInfo> = Creator()
    }
}
