package com.zalrevex.lib.base.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Insert, delete and update shared by every DAO. Inserts and updates replace a row with the same
 * primary key.
 */
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<T>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg list: T): LongArray

    @Delete
    fun delete(entity: T): Int

    @Delete
    fun delete(list: List<T>): Int

    @Delete
    fun delete(vararg list: T): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: T): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(list: List<T>): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg list: T): Int
}
