/*
 * Wraps one shared Gson instance to convert between JSON text and objects and to check whether
 * text parses as JSON.
 */
package com.zalrevex.lib.base.util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.lang.reflect.Type

object GsonUtils {

    private var gson: Gson = Gson()

    fun <T> fromJson(jsonData: String, entityType: Class<T>): T {
        // A String target returns the input text unchanged instead of parsing it.
        return if (String::class.java.isAssignableFrom(entityType)) {
            jsonData as T
        } else {
            gson.fromJson(jsonData, entityType)
        }
    }

    @Suppress("UNUSED")
    fun <T> fromJson(jsonData: String, type: Type): T {
        return gson.fromJson(jsonData, type)
    }

    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }

    fun isJson(json: String): Boolean {
        return try {
            @Suppress("DEPRECATION")
            JsonParser.parseString(json)
            // True means parseString accepted the text, and only a JsonParseException maps to
            // false.
            true
        } catch (e: JsonParseException) {
            false
        }
    }
}
