package com.zalrevex.lib.lock.utils

import java.security.MessageDigest

/**
 * Hashes the UTF-8 bytes of text with MD5 into 32 uppercase hex characters, two for each byte.
 */
object EncryptionTools {
    /** # Description: MD5摘要，32位大写十六进制（迁移的旧密码、答案即为大写） */
    @JvmStatic
    fun getMd5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }
}
