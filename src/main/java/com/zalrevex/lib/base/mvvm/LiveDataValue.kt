/*
 * Result holder: either data, or an error code with message.
 */
package com.zalrevex.lib.base.mvvm

sealed class LiveDataValue<T> {
    class Success<T>(val data: T) : LiveDataValue<T>()
    class Failure<T>(val errorCode: Int, val errorMsg: String = "") : LiveDataValue<T>()
}
