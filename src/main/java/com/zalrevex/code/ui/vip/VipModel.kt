package com.zalrevex.code.ui.vip

import com.zalrevex.code.db.TPayLog
import com.zalrevex.lib.base.util.toJson

/**
 * Stores the step name, explain and extras, serialized as JSON in data.
 */
fun VipStep.toPayLog(extras: Any? = null): TPayLog {
    val msgLog = VipPurchaseLog(this.name, this.explain, extras)
    return TPayLog(data = msgLog.toJson())
}
