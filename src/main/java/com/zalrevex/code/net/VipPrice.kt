/*
 * One purchasable VIP price for binding; price4Show and desc4Show are recomputed on each read
 * rather than stored.
 */
package com.zalrevex.code.net

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zalrevex.code.cache.VipTipCache
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipPrice(
    val id: String,
    val price: Int,
    val currencySymbol: String,
    val currencyCode: String,
    val description: String,
    val status: Int
) : BaseObservable(), Parcelable {

    /**
     * Puts the symbol straight before the integer price with no separator, so "$" and 30 give
     * "$30".
     */
    @get:Bindable
    val price4Show: String
        get() = "$currencySymbol${price}"

    @get:Bindable
    val desc4Show: String
        get() = VipTipCache.getTip(description)

}
