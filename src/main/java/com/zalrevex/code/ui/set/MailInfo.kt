/*
 * Observable backup mail settings for data binding. registeredMail is derived from address, the
 * four buFr flags are radio-style views of backupFrequency, and backupTime2Show is a display
 * string built from backupTime. Each setter notifies the properties derived from it.
 * backupFrequency is forced to manual when VipPermCache.isVip() is false.
 */
package com.zalrevex.code.ui.set

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zalrevex.code.BR
import com.zalrevex.code.permission.VipPermCache
import com.zalrevex.lib.base.ext.formatDateTime

class MailInfo : BaseObservable() {
    companion object {
        /**
         * Same value as FR15DAY, so for a VIP, applying it selects buFr15Day.
         */
        const val DEFAULT_BACKUP_FREQUENCY = 1296000000L

        //7天
        private const val FR7DAY: Long = 604800000

        //15天
        private const val FR15DAY: Long = 1296000000

        //30天
        private const val FR30DAY: Long = 2592000000

        private const val FR_MANUAL = 0L //0表示使用者将采用手动备份的方式

    }

    @get:Bindable
    var address: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.address)
            notifyPropertyChanged(BR.registeredMail)
        }

    /**
     * address is non-null, so this reads true for any non-blank address.
     */
    @get:Bindable
    val registeredMail: Boolean
        get() = !address.isNullOrBlank()

    /**
     * 备份频率
     */
    var backupFrequency: Long = 0
        set(value) {
            // A non-VIP always stores 0, so buFrManual reads true whatever value is passed. For a
            // VIP, a value matching none of the four constants leaves every flag false.
            field = if (!VipPermCache.isVip()){
                0
            }else{
                value
            }
            notifyPropertyChanged(BR.buFrManual)//手动备份
            notifyPropertyChanged(BR.buFr7Day)//7天
            notifyPropertyChanged(BR.buFr15Day)//15天
            notifyPropertyChanged(BR.buFr30Day)//30天
        }

    @get:Bindable
    var buFrManual: Boolean = false
        get() = backupFrequency == FR_MANUAL
        set(value) {
            field = value
            if (value) {
                backupFrequency = FR_MANUAL
            }
        }

    @get:Bindable
    var buFr7Day: Boolean = false
        get() = backupFrequency == FR7DAY
        set(value) {
            field = value
            if (value) {
                backupFrequency = FR7DAY
            }
        }

    @get:Bindable
    var buFr15Day: Boolean = false
        get() = backupFrequency == FR15DAY
        set(value) {
            field = value
            if (value) {
                backupFrequency = FR15DAY
            }
        }

    @get:Bindable
    var buFr30Day: Boolean = false
        get() = backupFrequency == FR30DAY
        set(value) {
            field = value
            if (value) {
                backupFrequency = FR30DAY
            }
        }

    var backupTime: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.backupTime2Show)
        }

    /**
     * Empty for zero or negative times, so an unset backupTime (default 0) shows nothing.
     */
    @get:Bindable
    val backupTime2Show: String
        get() = if (backupTime <= 0) {
            ""
        } else {
            backupTime.formatDateTime()
        }
}
