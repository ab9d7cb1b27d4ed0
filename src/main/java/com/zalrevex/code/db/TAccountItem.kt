/*
 * Room entity holding the value one account has for one custom field template, tied to a TAccount
 * row and a TItem row by foreign keys that cascade on delete and update. Display text is built by
 * looking up the template in TItemCache by itemId, so the cache must already hold that item.
 * Parcel writing and reading share one field order. Equality compares id, accountId, itemId and
 * data, while hashCode uses id alone.
 */
package com.zalrevex.code.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.reflect.TypeToken
import com.zalrevex.code.cache.TItemCache
import com.zalrevex.code.utils.generateKey
import com.zalrevex.lib.base.util.GsonUtils
import com.zalrevex.lib.base.util.cusHashCode

/**
 * 账号自定义字段项
 *
 * 该对象记录用户在添加、修改账号时对该账号所设置的具体信息，对应的[TItem]表示账号拥有的模板
 */
@Entity(
    tableName = TableName.ACCOUNT_ITEM,
    foreignKeys = [
        ForeignKey(entity = TAccount::class, parentColumns = ["accountId"], childColumns = ["accountId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE),
        ForeignKey(entity = TItem::class, parentColumns = ["itemId"], childColumns = ["itemId"], onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)
    ],
    indices = [Index("accountId"), Index("itemId")]
)
data class TAccountItem(
    @PrimaryKey @ColumnInfo(name = "itemValueId") @NonNull val id: String = generateKey(),
    @NonNull var accountId: String = "",
    @NonNull var itemId: String = "",
    @NonNull var data: String = "",
    @ColumnInfo(name = "update_time") @NonNull var updateTime: Long = System.currentTimeMillis()
) : BaseObservable(), Parcelable, Copyable<TAccountItem> {

    /**
     * Bindable form of the display text, always without the field name.
     */
    @get:Bindable
    val value4Show: String
        get() = getValue4Show()

    /**
     * 获取自定义字段展示文本
     *
     * @param needName 是否需要文本带上字段名
     */
    fun getValue4Show(needName: Boolean = false): String {
        // If the template is not cached, the value shows as an empty string, even when data is
        // set.
        val item = TItemCache.getItem(itemId) ?: return ""
        // For checkbox fields the template's data is parsed as JSON into the two labels. The
        // stored data picks one: toBoolean is true only for "true" in any letter case, so "1" or
        // "" shows the unchecked text.
        var value = if (item.type == ItemType.CheckBox.id) {
            val box = GsonUtils.fromJson<ItemCheckBox>(item.data, object : TypeToken<ItemCheckBox>() {}.type)
            if (data.toBoolean()) box.checkedText else box.unCheckedText
        } else data

        if (needName)
            // The title is joined with no separator; if title2Show is null the value stays
            // unprefixed.
            item.title2Show?.let { value = it + value }
        return value
    }

    override fun copyBean() = copy()

    /**
     * updateTime is left out, so two rows differing only in time compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is TAccountItem)
            other.id == id && other.accountId == accountId && other.itemId == itemId && other.data == data
        else super.equals(other)
    }

    /**
     * Hashing by id alone stays consistent with equals, since equal objects share an id.
     */
    override fun hashCode(): Int {
        return id.cusHashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(accountId)
            writeString(itemId)
            writeString(data)
            writeLong(updateTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<TAccountItem> {
        override fun createFromParcel(parcel: Parcel): TAccountItem {
            // Reads must follow the write order above: id, accountId, itemId, data, then
            // updateTime; the !! throws if a string slot holds null.
            return parcel.run { TAccountItem(readString()!!, readString()!!, readString()!!, readString()!!, readLong()) }
        }

        override fun newArray(size: Int): Array<TAccountItem?> {
            return arrayOfNulls(size)
        }
    }
}
