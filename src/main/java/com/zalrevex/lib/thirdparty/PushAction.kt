/*
 * String constants for push action names, visible only within this module.
 */
package com.zalrevex.lib.thirdparty

internal object PushAction {
    const val DIALOG = "Dialog"
    const val UPGRADE = "Upgrade"
    const val SKIP2VIEW = "Skip2View"
}
