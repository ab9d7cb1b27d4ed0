package com.zalrevex.lib.base.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One setting under a key (table tConfig).
 */
@Entity(tableName = "tConfig")
data class TConfig(
    @PrimaryKey val key: String,
    var value: String
)
