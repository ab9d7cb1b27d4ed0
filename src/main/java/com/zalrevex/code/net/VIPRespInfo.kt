/*
 * Holds a VIP response's validity and price list, plus three bindable display fields that notify
 * data binding through notifyPropertyChanged when set; setting purchaseBtnText also sets
 * clickFlag, so both bindings refresh together.
 */
package com.zalrevex.code.net

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zalrevex.code.BR
import com.zalrevex.code.AppConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class VIPRespInfo(val vipValidity: Long = 0L, val lPrice: List<VipPrice> = listOf()) :
    BaseObservable(), Parcelable {

    @Transient
    var clickFlag: Boolean = false
        @Bindable
        get() {
            // Reads false whenever AppConfig.vipPurchaseSwitch is off, whatever value was stored.
            return AppConfig.vipPurchaseSwitch && field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.clickFlag)
        }

    @Transient
    var validity2Show: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.validity2Show)
        }

    @Transient
    var purchaseBtnText: String = ""
        @Bindable get
        set(value) {
            field = value
            // A blank label disables the button: "  " gives false, "Buy" gives true.
            clickFlag = value.isNotBlank()
            notifyPropertyChanged(BR.purchaseBtnText)
        }

}
