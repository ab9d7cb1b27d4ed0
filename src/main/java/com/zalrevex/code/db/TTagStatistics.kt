/*
 * One row of the tag query: the tag's columns embedded, plus the aggregated count column.
 */
package com.zalrevex.code.db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import kotlinx.parcelize.Parcelize

@Parcelize
data class TTagStatistics(
    @Embedded val tag: TTag,
    @ColumnInfo(name = "count") val count: Int = 0
) : Parcelable
