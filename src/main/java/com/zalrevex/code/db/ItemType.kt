/*
 * Declares the kinds of item field an account can hold, each with a string id and display name.
 */
package com.zalrevex.code.db

import androidx.annotation.StringRes
import com.zalrevex.code.R

/**
 * description: 类型
 */
enum class ItemType(val id: String, @StringRes val nameRes: Int) {

    Text("Text", R.string.item_type_text),

    CheckBox("CheckBox", R.string.item_type_chk);
    
}
