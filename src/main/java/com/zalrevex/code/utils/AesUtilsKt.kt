/*
 * Adds String extensions that encrypt or decrypt through AesUtils, using AesUtils.encryptKey by
 * default. A blank receiver is returned unchanged before the key is checked, and a blank key
 * throws CoreException with ENCRYPT_KEY_ERROR.
 */
@file:JvmName("AesUtilsKt")

package com.zalrevex.code.utils

import com.zalrevex.code.ErrorInfo
import com.zalrevex.lib.base.CoreException

fun String.aesEncrypt(secretKey: String = AesUtils.encryptKey): String {
    if (isBlank()) return this
    if (secretKey.isBlank()) throw CoreException(ErrorInfo.ENCRYPT_KEY_ERROR, AesUtils.encryptKey)
    return AesUtils.encrypt2Str(secretKey, this)
}

fun String.aesDecrypt(secretKey: String = AesUtils.encryptKey): String {
    if (isBlank()) return this
    if (secretKey.isBlank()) throw CoreException(ErrorInfo.ENCRYPT_KEY_ERROR, AesUtils.encryptKey)
    return AesUtils.decrypt(secretKey, this)
}
