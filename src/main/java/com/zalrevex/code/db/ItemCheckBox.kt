/*
 * Holds a checkbox item's checked and unchecked texts as a Parcelable, data-bindable bean that
 * CodeDB serializes into the tItem data column.
 */
package com.zalrevex.code.db

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zalrevex.code.BR
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemCheckBox(
    var checkedText: String = "",
    var unCheckedText: String = "",
) : BaseObservable(), Parcelable, Copyable<ItemCheckBox> {
    /**
     * A bindable alias: the getter always reads checkedText, and the setter also writes
     * checkedText, so the constructor property stays the one value used by equals, copy and
     * parceling.
     */
    @get:Bindable
    @Transient
    var checkedValue: String = checkedText
        get() = checkedText
        set(value) {
            field = value
            checkedText = value
            notifyPropertyChanged(BR.checkedValue)
        }

    @get:Bindable
    @Transient
    var unCheckedValue: String = unCheckedText
        get() = unCheckedText
        set(value) {
            field = value
            unCheckedText = value
            notifyPropertyChanged(BR.unCheckedValue)
        }

    override fun copyBean(): ItemCheckBox {
        return copy()
    }

    /**
     * Only the two texts count; any other type falls to the inherited equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is ItemCheckBox) {
            return other.checkedText == this.checkedText && other.unCheckedText == this.unCheckedText
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // ("ab","c") and ("a","bc") share a hash, which still agrees with equals, since equal
        // texts give equal concatenations.
        return (checkedText + unCheckedText).hashCode()
    }
}
