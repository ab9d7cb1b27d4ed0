/*
 * String constants for push type values, grouped as dialog and view names.
 */
package com.zalrevex.lib.thirdparty

object PushType {
    const val DIALOG_TIP = "TipDialog"
    const val DIALOG_WEB = "WebDialog"
    const val VIEW_WEB_FRAGMENT = "WebFragment"
    const val VIEW_VIP_FRAGMENT = "VipFragment"
    const val VIEW_BROWSER = "Browser"
}
