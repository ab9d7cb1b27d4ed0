/*
 * Resolves a format template, given as a string resource id or a plain String, and fills it with
 * arguments through Context.formatStr. The ViewModel, Fragment and top-level variants only supply
 * a Context.
 */
package com.zalrevex.lib.base.ext

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import com.zalrevex.lib.base.CoreException
import com.zalrevex.lib.base.Error.PARAM_NOT_FOUND
import com.zalrevex.lib.base.R

/**
 * 对字符串模版进行字段的替换
 */
fun AndroidViewModel.formatStr(format: Any, vararg args: Any): String {
    return getApplication<Application>().formatStr(format, *args)
}

/**
 * 对字符串模版进行字段的替换
 */
fun Fragment.formatStr(format: Any, vararg args: Any): String {
    return requireContext().formatStr(format, *args)
}

/**
 * 对字符串模版进行字段的替换，format 只支持字符串资源 id 或字符串，
 * Int 类型的参数会尝试作为字符串资源 id 取值
 */
fun Context.formatStr(format: Any, vararg args: Any): String {
    // An Int template that is not a resource becomes CoreException(PARAM_NOT_FOUND), and any type
    // other than Int or String is rejected too.
    val formatStr: String = when (format) {
        is Int -> try {
            getString(format)
        } catch (e: Exception) {
            throw CoreException(PARAM_NOT_FOUND, format)
        }
        is String -> format
        else -> throw CoreException(
            PARAM_NOT_FOUND.code,
            getString(R.string.common_exception_only_support_int_string)
        )
    }
    // With no arguments the template is returned untouched, so % signs in it are not interpreted.
    if (args.isNullOrEmpty()) {
        return formatStr
    }

    return formatStr.format(
        *args.map {
            // An Int argument that resolves as a string resource is replaced by that string;
            // otherwise the number itself is formatted.
            if (it is Int) {
                try {
                    getString(it)
                } catch (e: Exception) {
                    it
                }
            } else {
                it
            }
        }.toTypedArray()
    )
}

/**
 * The same as [Context.formatStr], for callers that hold the context in a variable.
 */
@JvmName("formatStrWith")
fun formatStr(context: Context, format: Any, vararg args: Any): String = context.formatStr(format, *args)
