/*
 * Derives a SharedPreferences file name from the app package and reads or writes values keyed by
 * SPField. Each read falls back to that field's declared default.
 */
package com.zalrevex.code.db

import android.content.Context
import android.content.SharedPreferences

import com.zalrevex.lib.lock.utils.get
import com.zalrevex.lib.lock.utils.put

/**
 * For example, package "com.zalrevex.code" with suffix "a" gives "com-hyj-code-a"; a blank suffix gives
 * "com-hyj-code".
 */
fun getSpFile(context: Context, nameSuffix: String = "") =
    context.packageName.replace(".", "-") + if (nameSuffix.isNotBlank()) "-$nameSuffix" else ""

/**
 * The file is opened in MODE_PRIVATE, so each suffix gives its own separate file.
 */
fun Context.getSpInstance(nameSuffix: String = ""): SharedPreferences =
    getSharedPreferences(getSpFile(this,nameSuffix), Context.MODE_PRIVATE)

fun <T : Any> SharedPreferences.putSpValue(field: SPField, value: T, useCommit: Boolean = false) =
    put(field.field, value, useCommit)

/**
 * The cast to T is unchecked, so a T that differs from the stored or default type fails with
 * ClassCastException where the result is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> SharedPreferences.getSpValue(field: SPField): T =
    get(field.field, field.defValue) as T
