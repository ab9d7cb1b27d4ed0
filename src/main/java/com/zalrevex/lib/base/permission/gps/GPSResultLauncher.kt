package com.zalrevex.lib.base.permission.gps

import android.content.Context
import android.location.LocationManager
import android.widget.Toast
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment

/**
 * Makes sure location is switched on: granted at once when it is, otherwise the tip is shown and
 * the location settings open; coming back with it on is granted, still off is denied.
 */
class GPSResultLauncher(private val caller: ActivityResultCaller) {
    private var denied: () -> Unit = {}
    private var granted: () -> Unit = {}
    private var requestTip: (() -> String)? = null

    private val launcher = caller.registerForActivityResult(GPSSwitchContract()) {
        if (isGpsOn()) granted() else denied()
    }

    fun onDenied(action: () -> Unit) {
        denied = action
    }

    fun onGranted(action: () -> Unit) {
        granted = action
    }

    fun onRequestTip(tip: () -> String) {
        requestTip = tip
    }

    fun launch() {
        if (isGpsOn()) {
            granted()
        } else {
            requestTip?.let { Toast.makeText(context(), it(), Toast.LENGTH_LONG).show() }
            launcher.launch(Unit)
        }
    }

    private fun context(): Context = (caller as? Fragment)?.requireContext() ?: caller as Context

    private fun isGpsOn(): Boolean {
        val manager = context().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
