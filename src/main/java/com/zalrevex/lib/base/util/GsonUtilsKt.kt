/*
 * Kotlin extensions over GsonUtils, where genericType's anonymous TypeToken subclass keeps reified
 * generic arguments such as List<User>.
 */
@file:JvmName("GsonUtilsKt")

package com.zalrevex.lib.base.util

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> genericType(): Type = object: TypeToken<T>(){}.type

inline fun <reified T> String.fromJson(): T = GsonUtils.fromJson<T>(this, genericType<T>())
fun Any.toJson(): String = GsonUtils.toJson(this)

fun String.isJson(): Boolean = GsonUtils.isJson(this)
