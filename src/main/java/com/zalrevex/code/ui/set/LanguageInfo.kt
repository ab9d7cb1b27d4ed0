/*
 * Observable language choice for data binding. curLan holds the selected code, and auto, chinese
 * and english are radio-style flags derived from it. Setting a flag to true writes its code into
 * curLan, whose setter notifies all three flags. Setting a flag to false changes nothing, because
 * the getters ignore the stored field.
 */
package com.zalrevex.code.ui.set

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zalrevex.code.BR

class LanguageInfo : BaseObservable() {
    companion object {
        private const val LAN_EN = "en"
        const val LAN_ZH = "zh"
        const val LAN_ZH_CN = "zh-CN"
        private val lanSystem: String? = null
    }

    @get:Bindable
    var auto: Boolean = false
        get() = curLan == lanSystem
        set(value) {
            field = value
            if (value) {
                curLan = lanSystem
            }
        }

    var curLan: String? = lanSystem
        set(value) {
            // Null or blank input falls back to lanSystem, which is null, so auto reads true. A
            // code such as LAN_ZH ("zh") matches no flag, so all three read false.
            field = if (value.isNullOrBlank()) lanSystem else value
            notifyPropertyChanged(BR.auto)
            notifyPropertyChanged(BR.chinese)
            notifyPropertyChanged(BR.english)
        }

    @get:Bindable
    var chinese: Boolean = false
        get() = curLan == LAN_ZH_CN
        set(value) {
            field = value
            if (value) {
                curLan = LAN_ZH_CN
            }
        }

    @get:Bindable
    var english: Boolean = false
        get() = curLan == LAN_EN
        set(value) {
            field = value
            if (value) {
                curLan = LAN_EN
            }
        }
}
