/*
 * Describes a text item's settings, a maximum line count and a TextTypeEnum id, as a Parcelable,
 * data-bindable bean serialized into the tItem data column. The five boolean type flags,
 * maxLinesValue and previewMaxLines are all computed from type and maxLines. Those two constructor
 * properties therefore carry all the state that equals, copy and parceling use.
 */
package com.zalrevex.code.db

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zalrevex.code.BR
import com.zalrevex.lib.base.util.cusHashCode
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemText(
    var maxLines: Int = TextTypeEnum.Text.maxLines.toInt(),
    var type: String = TextTypeEnum.Text.id, // 枚举值id
) : BaseObservable(), Parcelable, Copyable<ItemText> {
    /**
     * Each type flag's getter compares type with one enum id and ignores its backing field. The
     * setter changes type only on true, so setting emailType to false while type is Email leaves
     * emailType reading true.
     */
    @Transient
    var textType: Boolean = true
        get() = TextTypeEnum.Text.id == type
        set(value) {
            field = value
            if (value) {
                type = TextTypeEnum.Text.id
            }
        }

    @Transient
    var emailType: Boolean = false
        get() = TextTypeEnum.Email.id == type
        set(value) {
            field = value
            if (value) {
                type = TextTypeEnum.Email.id
            }
        }

    @Transient
    var phoneType: Boolean = false
        get() = TextTypeEnum.Phone.id == type
        set(value) {
            field = value
            if (value) {
                type = TextTypeEnum.Phone.id
            }
        }

    @Transient
    var urlType: Boolean = false
        get() = TextTypeEnum.Url.id == type
        set(value) {
            field = value
            if (value) {
                type = TextTypeEnum.Url.id
            }
        }

    @Transient
    var numberType: Boolean = true
        get() = TextTypeEnum.Number.id == type
        set(value) {
            field = value
            if (value) {
                type = TextTypeEnum.Number.id
            }
        }

    @get:Bindable
    @Transient
    var maxLinesValue: String = maxLines.toString()
        get() {
            // A maxLines of 0 or below shows as an empty string.
            return if (maxLines <= 0) {
                ""
            } else {
                maxLines.toString()
            }
        }
        set(value) {
            field = value
            // Blank input stores -1; any other text goes through toInt, which throws
            // NumberFormatException for non-numeric input such as "a".
            maxLines = if (value.isBlank()) {
                -1
            } else {
                value.toInt()
            }
            // previewMaxLines is derived from maxLines, so both bindings are notified.
            notifyPropertyChanged(BR.maxLinesValue)
            notifyPropertyChanged(BR.previewMaxLines)
        }

    /**
     * A non-positive maxLines previews as one line: input "" stores -1, which previews as 1.
     */
    @get:Bindable
    val previewMaxLines get() = if (maxLines <= 0) 1 else maxLines

    /**
     * 获取枚举类型
     * [type] 保存的 枚举id
     */
    val inputTypeEnum: TextTypeEnum
        get() {
            return TextTypeEnum.getType(type)
        }

    override fun copyBean(): ItemText {
        return copy()
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is ItemText) {
            return other.maxLines == this.maxLines && other.type == this.type
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Only maxLines is hashed; objects that are equal share maxLines, so this still agrees
        // with equals.
        return maxLines.cusHashCode()
    }
}
