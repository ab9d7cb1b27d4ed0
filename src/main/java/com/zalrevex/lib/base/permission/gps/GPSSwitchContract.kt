/*
 * An activity result contract that opens the system location source settings screen and ignores
 * whatever comes back, so callers learn only that the screen closed.
 */
package com.zalrevex.lib.base.permission.gps

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

class GPSSwitchContract : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    /**
     * Both the result code and the intent are discarded, and Unit is returned.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
    }
}
