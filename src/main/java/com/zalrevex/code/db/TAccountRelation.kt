/*
 * Bundles an account with its tags and field values so they can be copied as text, deep-copied,
 * compared and sent through a Parcel. copyBean copies every tag and item through its own copyBean.
 * writeToParcel writes the account, a tag count and the tags, then a null flag, an item count and
 * the items. createFromParcel must read in exactly that order.
 */
package com.zalrevex.code.db

import android.os.Parcel
import android.os.Parcelable
import com.zalrevex.lib.base.util.cusHashCode

/**
 * 账号及其标签、自定义字段项
 */
data class TAccountRelation(
    val account: TAccount = TAccount(),
    var tags: List<TTag> = emptyList(),
    var items: List<TAccountItem>? = emptyList()
) : Copyable<TAccountRelation>, Parcelable {

    /**
     * Result lines: name; accountTag plus user; pwdTag plus decoded password; then one line per
     * item with its title. Example: name "Mail", tags "User: " and "Pwd: " give "Mail\nUser:
     * bob\nPwd: x".
     */
    fun getAccountInfo4Copy(accountTag: String, pwdTag: String): String {
        return StringBuilder(account.name + "\n" + accountTag + account.user + "\n" + pwdTag + account.pwdDecode)
            .apply {
                items?.forEach { append("\n").append(it.getValue4Show(true)) }
            }.toString()
    }

    /**
     * A null items list comes back from the copy as an empty list, not null.
     */
    override fun copyBean() = TAccountRelation(
        account.copyBean(),
        mutableListOf<TTag>().apply { tags.forEach { add(it.copyBean()) } }.toList(),
        mutableListOf<TAccountItem>().apply { items?.forEach { add(it.copyBean()) } }.toList()
    )

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is TAccountRelation)
            other.account == account && other.tags == tags && other.items == items
        else super.equals(other)
    }

    /**
     * Only the account feeds the hash, so relations that differ only in tags or items share a hash
     * value.
     */
    override fun hashCode(): Int {
        return account.cusHashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TAccountRelation(account=$account, tags=$tags, items=$items)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            account.writeToParcel(this, flags)

            writeInt(tags.size)
            tags.forEach { it.writeToParcel(this, flags) }

            // Flag 1 or 0 keeps a null items list apart from an empty one when the parcel is read
            // back.
            items?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(this, flags) }
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TAccountRelation> {
        override fun createFromParcel(parcel: Parcel): TAccountRelation {
            return parcel.run {
                val account = TAccount.CREATOR.createFromParcel(parcel)
                val tags = mutableListOf<TTag>().apply {
                    // The count is read once, when the range is built, before any tag is read.
                    for (i: Int in 0 until readInt()) {
                        add(TTag.createFromParcel(parcel))
                    }
                }
                // Flag 0 restores null; otherwise the next int is the item count.
                val items = if (readInt() == 0) null else
                    mutableListOf<TAccountItem>().apply {
                        for (i: Int in 0 until readInt()) {
                            add(TAccountItem.createFromParcel(parcel))
                        }
                    }

                TAccountRelation(account, tags, items)
            }
        }

        override fun newArray(size: Int): Array<TAccountRelation?> {
            return arrayOfNulls(size)
        }
    }

}
