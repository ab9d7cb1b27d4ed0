package com.zalrevex.lib.base.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Decodes a Base64 image (a data-URL prefix is skipped); null when it is not one. */
fun String?.decodeBase64BitmapSafe(): Bitmap? = try {
    if (isNullOrBlank()) null else {
        val bytes = Base64.decode(substringAfter("base64,"), Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
} catch (e: IllegalArgumentException) {
    null
}
