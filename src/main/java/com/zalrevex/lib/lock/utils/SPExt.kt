/*
 * Wraps SharedPreferences with typed put and get, where the branch is chosen by the runtime type
 * of the value or the default. Only String, Long, Int, Float and Boolean are handled; any other
 * type throws IllegalArgumentException.
 */
package com.zalrevex.lib.lock.utils

import android.content.Context
import android.content.SharedPreferences

fun Context.getDefaultSpFileName() = packageName.replace(".", "-")

/**
 * For a package named a.b.c this gives lock_a-b-c, the file getSharedPres opens by default.
 */
fun Context.getLockSpFileName() = "lock_${packageName.replace(".", "-")}"

fun Context.getSharedPres(fileName: String = getLockSpFileName()): SharedPreferences {
    return getSharedPreferences(fileName, Context.MODE_PRIVATE)
}

fun <T: Any> SharedPreferences.put(key: String, value: T, useCommit: Boolean = false) {
    this.edit().apply{
        when(value){
            is String-> {
                // Blank strings are removed rather than stored, so a later get returns its
                // default.
                if(value.isBlank())
                    remove(key)
                else
                    putString(key, value)
            }
            is Long -> putLong(key, value)
            is Int -> putInt(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            else -> throw IllegalArgumentException("Type Error, cannot be saved!")
        }
        if(useCommit)
            commit()
        else
            apply()

    }
}

@Suppress("UNCHECKED_CAST")
fun <T: Any> SharedPreferences.get(key: String, defaultValue: T): T{
    val res = when(defaultValue){
        is String-> getString(key, defaultValue)
        is Long -> getLong(key, defaultValue)
        is Int -> getInt(key, defaultValue)
        is Float -> getFloat(key, defaultValue)
        is Boolean -> getBoolean(key, defaultValue)
        else -> throw IllegalArgumentException("Type Error, cannot be got!")
    }
    // The cast is unchecked; if the key holds a type other than the default's, the
    // SharedPreferences getter throws ClassCastException.
    return res as T
}
