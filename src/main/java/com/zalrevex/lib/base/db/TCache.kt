package com.zalrevex.lib.base.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached value under a key. A null value is allowed (table tCache).
 */
@Entity(tableName = "tCache")
data class TCache(
    @PrimaryKey val key: String,
    var value: String? = null
)
