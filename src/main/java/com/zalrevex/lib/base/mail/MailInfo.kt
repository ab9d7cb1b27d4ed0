/*
 * Carries one mail's sender credentials, recipient maps, SMTP host and port, subject, body and
 * attachment paths, with QQ's SMTP server as the default host. It can be passed through a Parcel,
 * and writeToParcel and CREATOR must handle the fields in exactly the same order. Each recipient
 * map is stored as its size followed by alternating keys and values. Since every read uses !!, a
 * null string in the parcel makes creation throw.
 */
package com.zalrevex.lib.base.mail

import android.os.Parcel
import android.os.Parcelable

/**
 * <pre>
 *     desc   : 邮件信息
 * </pre>
 */
data class MailInfo(
    var from: String,
    var fromAlias: String,
    var pwd: String,
    var to: MutableMap<String, String> = mutableMapOf(),
    var cc: MutableMap<String, String> = mutableMapOf(),
    var bcc: MutableMap<String, String> = mutableMapOf(),
    var hostName: String = QQ_HOST_NAME,
    var smtpPort: Int = QQ_SMTP_PORT,
    var subject: String = "",
    var content: String = "",
    var lAttachment: MutableList<String> = mutableListOf()) : Parcelable {

    /**
     * Each HOST constant joins a host name and port that are also given separately; both providers
     * use port 25.
     */
    companion object {
        const val QQ_HOST = "smtp.qq.com:25"
        const val QQ_HOST_NAME: String = "smtp.qq.com"
        const val QQ_SMTP_PORT: Int = 25

        const val N163_HOST = "smtp.163.com:25"
        const val N163_HOST_NAME: String = "smtp.163.com"
        const val N163_SMTP_PORT: Int = 25

        @JvmField
        val CREATOR = object : Parcelable.Creator<MailInfo> {
            // Reads fields in the order writeToParcel wrote them; reading one field out of place
            // shifts every later read.
            override fun createFromParcel(parcel: Parcel): MailInfo {
                return with(parcel) {
                    MailInfo(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        mutableMapOf<String, String>().apply {
                            // For a map with two entries the parcel holds 2 and then key, value,
                            // key, value, so repeat reads four strings.
                            val size = readInt()
                            repeat(size) { put(readString()!!, readString()!!) }
                        },
                        mutableMapOf<String, String>().apply {
                            val size = readInt()
                            repeat(size) { put(readString()!!, readString()!!) }
                        },
                        mutableMapOf<String, String>().apply {
                            val size = readInt()
                            repeat(size) { put(readString()!!, readString()!!) }
                        },
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readString()!!,
                        createStringArrayList()!!)
                }
            }

            override fun newArray(size: Int): Array<MailInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(from)
            writeString(fromAlias)
            writeString(pwd)

            // The size goes first so that createFromParcel knows how many key/value pairs follow.
            writeInt(this@MailInfo.to.size)
            this@MailInfo.to.forEach {
                writeString(it.key)
                writeString(it.value)
            }

            writeInt(this@MailInfo.cc.size)
            this@MailInfo.cc.forEach {
                writeString(it.key)
                writeString(it.value)
            }

            writeInt(this@MailInfo.bcc.size)
            this@MailInfo.bcc.forEach {
                writeString(it.key)
                writeString(it.value)
            }

            writeString(hostName)
            writeInt(smtpPort)
            writeString(subject)
            writeString(content)
            // Read back by createStringArrayList, which restores the paths in the same order.
            writeStringList(lAttachment)
        }
    }
}
