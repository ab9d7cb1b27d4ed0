/*
 * Unchecked exception carrying a numeric code and message, built directly or from an ErrorField
 * whose template is filled with format arguments.
 */
package com.zalrevex.lib.base

/**
 * 描述：自定义异常
 */

data class CoreException(val code: Int, val msg: String) : RuntimeException(msg) {

    constructor(error: ErrorField) : this(error.code, error.msg)

    constructor(error: ErrorField, vararg errorInfo: Any) : this(error.code, error.formatInfo(*errorInfo))

    override fun toString(): String {
        return javaClass.name + ": " + code + ": " + localizedMessage
    }

    companion object {

        /**
         * 获取错误信息
         */
        fun getMsg(e: Throwable): String {
            // A null message from any non-CoreException becomes an empty string.
            val msg = if (e is CoreException) e.msg else e.message
            return msg ?: ""
        }
    }
}

fun ErrorField.toException(vararg errorInfo: Any): CoreException {
    return CoreException(this, *errorInfo)
}
