/*
 * Turns a failed response code into a message taken from the app's string resources.
 */
package com.zalrevex.lib.base.net

import android.content.Context
import com.zalrevex.lib.base.R

object HttpUtils {

    /**
     * 解析网络报错
     */
    fun <T : BaseResp<*>> parseServerError(context: Context, resp: T): String? {
        if (resp.successful()) return null
        val ctx = context.applicationContext

        // Looks up a string named server_error_msg_ plus the code; getIdentifier returns 0 when
        // none exists.
        val resStr = ctx.resources.getIdentifier(
            "server_error_msg_" + resp.code,
            "string",
            ctx.packageName
        )
        return if (resStr != 0) {
            ctx.getString(resStr)
        } else {
            // Fallback: formats the generic template with the code and appends the server's
            // message.
            String.format(ctx.getString(R.string.server_error_msg), resp.code) + resp.msg
        }
    }
}
