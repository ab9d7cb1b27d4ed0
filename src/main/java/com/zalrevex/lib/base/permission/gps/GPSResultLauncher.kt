package com.zalrevex.lib.base.permission.gps

import android.content.Context
import android.location.LocationManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * Asks for location (GPS) to be on: granted at once when it is, else the tip is shown and the
 * location settings open; on return the state decides between granted and denied.
 * Register it before the caller is started, as any activity result launcher.
 */
class GPSResultLauncher(private val caller: ActivityResultCaller) {

    private var deniedAction: () -> Unit = {}
    private var grantedAction: () -> Unit = {}
    private var requestTip: (() -> String)? = null

    private val launcher: ActivityResultLauncher<Unit> =
        caller.registerForActivityResult(GPSSwitchContract()) {
            if (isGpsOn()) grantedAction() else deniedAction()
        }

    fun onDenied(action: () -> Unit) { deniedAction = action }

    fun onGranted(action: () -> Unit) { grantedAction = action }

    fun onRequestTip(tip: () -> String) { requestTip = tip }

    fun launch() {
        if (isGpsOn()) {
            grantedAction()
            return
        }
        requestTip?.let { Toast.makeText(context(), it(), Toast.LENGTH_LONG).show() }
        launcher.launch(Unit)
    }

    private fun context(): Context = when (caller) {
        is Fragment -> caller.requireContext()
        is ComponentActivity -> caller
        else -> throw IllegalStateException("GPSResultLauncher needs a fragment or an activity")
    }

    private fun isGpsOn(): Boolean {
        val manager = context().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
