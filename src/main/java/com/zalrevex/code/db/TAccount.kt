/*
 * Models one stored account row that is also observable for data binding and can be passed in a
 * Parcel. The password column pwd holds only the encrypted form, and pwdDecode is the readable
 * view over it. Equality and hashing look at name, user and encrypted pwd only, so id and
 * updateTime never affect them. Parcel writes and reads must keep the same field order.
 */
package com.zalrevex.code.db

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.zalrevex.code.BR
import com.zalrevex.code.utils.aesDecrypt
import com.zalrevex.code.utils.aesEncrypt
import com.zalrevex.code.utils.generateKey

/**
 * description：账户信息
 */
@Entity(tableName = TableName.ACCOUNT)
data class TAccount(
    @PrimaryKey @ColumnInfo(name = "accountId") val id: String = generateKey(),
    var name: String = "", // 名称
    var user: String = "", // 用户
    var pwd: String = "", // 密码
    @ColumnInfo(name = "update_time") var updateTime: Long = System.currentTimeMillis() // 更新时间戳
) : BaseObservable(), Parcelable, Copyable<TAccount> {

    @Expose @Ignore @Transient
    val pwdSymbol: String = "☆☆☆☆★☆☆☆☆"

    /**
     * The getter decrypts pwd on each read, so the value always follows whatever is in pwd, not
     * the backing field.
     */
    @Expose @Ignore @Transient
    @get:Bindable
    var pwdDecode: String = ""
        get() = pwd.aesDecrypt()
        set(value) {
            field = value
            // Only pwd is a Room column, so encrypting here is what gets saved.
            pwd = value.aesEncrypt()
            // Notifying BR.pwdDecode lets bound views refresh after a password edit.
            notifyPropertyChanged(BR.pwdDecode)
        }

    /**
     * copy() keeps the same id and copies pwd, so the copy's pwdDecode decrypts to the same text.
     */
    override fun copyBean(): TAccount = copy()

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is TAccount) {
            // Two rows with different ids but the same name, user and encrypted pwd count as
            // equal.
            other.name == this.name && other.user == this.user && other.pwd == this.pwd
        } else {
            super.equals(other)
        }
    }

    /**
     * The hash depends only on name, user and encrypted pwd, matching equals.
     */
    override fun hashCode(): Int = (name.hashCode() * 31 + user.hashCode()) * 31 + pwd.hashCode()


    override fun describeContents(): Int = 0

    override fun toString(): String {
        // The password is printed in its stored encrypted form.
        return "TAccount(id=$id, name=$name, user=$user, pwd=$pwd, updateTime=$updateTime)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The order id, name, user, pwd, updateTime must match the reads in
            // Creator.createFromParcel.
            writeString(id)
            writeString(name)
            writeString(user)
            writeString(pwd)
            writeLong(updateTime)
        }
    }

    class Creator : Parcelable.Creator<TAccount> {
        override fun createFromParcel(parcel: Parcel): TAccount {
            // Each readString()!! throws NullPointerException if the parcel holds a null string at
            // that spot.
            return TAccount(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                user = parcel.readString()!!,
                pwd = parcel.readString()!!,
                updateTime = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TAccount> = Creator()
    }


}
