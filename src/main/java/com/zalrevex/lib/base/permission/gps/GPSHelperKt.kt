/*
 * Builds a GPSResultLauncher for this caller and runs the block on it to configure it before
 * returning.
 */
package com.zalrevex.lib.base.permission.gps

import androidx.activity.result.ActivityResultCaller

fun ActivityResultCaller.registerForGpsResult(callBack: GPSResultLauncher.() -> Unit): GPSResultLauncher = GPSResultLauncher(this).apply(callBack)
