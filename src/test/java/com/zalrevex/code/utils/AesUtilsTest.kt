/*
 * aesEncrypt under a given key must change the text, and aesDecrypt under the same key must give
 * it back unchanged.
 */
package com.zalrevex.code.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AesUtilsTest {

    private val key = "0123456789abcdef0123456789abcdef"

    @Test
    fun passwordRoundTripsUnderItsKey() {
        val stored = "secret-pwd".aesEncrypt(key)
        assertNotEquals("secret-pwd", stored)
        assertEquals("secret-pwd", stored.aesDecrypt(key))
    }
}
