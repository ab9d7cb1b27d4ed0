/*
 * Maps a stored text-type id to the Android input type and line limit for an edit field; getType
 * turns an id back into an entry.
 */
package com.zalrevex.code.db

import android.text.InputType
import com.elvishew.xlog.XLog

/**
 * 用来记录 edittext 的类型
 */
enum class TextTypeEnum(val id: String, val inputType: Int, val maxLines: String) {
    // 多行文本
    Text("textMultiLine", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE, "5"),

    // 数字
    Number("number", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED, "1"),

    // 电话
    Phone("phone", InputType.TYPE_CLASS_PHONE, "1"),

    // 邮箱
    Email("textEmailAddress", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, "1"),

    // url
    Url("textUri", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI, "1");

    companion object {
        /**
         * Scans all entries in a linear pass, matching by id. An unknown id such as "date" falls
         * back to Text, while "phone" returns Phone.
         */
        fun getType(id: String): TextTypeEnum {
            try {
                TextTypeEnum.values().forEach {
                    if (id == it.id) {
                        return it
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                XLog.e(e)
            }
            // Text is also returned, after logging, if the scan throws.
            return Text
        }
    }
}
