/*
 * Describes a biometric check that ends in a Cipher, with helpers built on top of it. getBiometric
 * builds a BiometricProvider for an activity, and the support checks and tryAuthenticate act on
 * the code from checkBiometric. loadCipher supplies the key-bound cipher that authenticate passes
 * to the prompt, using the encrypt, keyAlias and ivBytes fields, so these must be set before
 * authenticate.
 */
package com.zalrevex.lib.lock.biometric

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.fragment.app.FragmentActivity
import com.zalrevex.lib.lock.R
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * 生物识别接口：checkBiometric 返回0表示可用，否则为错误码（1/12 无硬件，11 未录入，14 未设锁屏）
 */
interface BiometricInterface {
    var encrypt: Boolean
    var keyAlias: String
    /**
     * Read only when decrypting: the IV kept from the encrypting cipher; it is ignored when
     * encrypt is true.
     */
    var ivBytes: ByteArray?

    var title: Int
    /**
     * String resource ids; a null hint or subTitle leaves that line out of the prompt.
     */
    var hint: Int?
    var subTitle: Int?
    var negative: Int

    fun checkBiometric(): Int

    fun authenticate(onSuccess: (Cipher) -> Unit, onError: (Int, String) -> Unit)
}

fun FragmentActivity.getBiometric(): BiometricInterface = BiometricProvider(this)

/** 设备有生物识别硬件 */
fun supportBiometric(act: FragmentActivity): Boolean =
    act.getBiometric().checkBiometric().let { it != 1 && it != 12 }

/** 设备已录入生物特征并可用 */
fun haveSetBiometric(act: FragmentActivity): Boolean = act.getBiometric().checkBiometric() == 0

/** 先检查是否可用，不可用时以错误码和说明回调 onError，否则开始认证 */
fun BiometricInterface.tryAuthenticate(context: Context, onSuccess: (Cipher) -> Unit, onError: (Int, String) -> Unit) {
    when (val code = checkBiometric()) {
        // Only code 0 reaches real authentication; every code other than 0, 11 and 14 is reported
        // as no hardware.
        0 -> authenticate(onSuccess, onError)
        11 -> onError(code, context.getString(R.string.bio_error_none_enrolled))
        14 -> onError(code, context.getString(R.string.bio_error_no_credential))
        else -> onError(code, context.getString(R.string.bio_error_no_hardware))
    }
}

/**
 * 取出（首次则生成）AndroidKeyStore中需要用户认证的AES密钥，返回加密或按 ivBytes 解密的 Cipher
 */
internal fun loadCipher(encrypt: Boolean, keyAlias: String, ivBytes: ByteArray?): Cipher {
    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    // A key missing under keyAlias is generated once and kept in the key store, so later calls
    // reuse it.
    val key = keyStore.getKey(keyAlias, null) as? SecretKey
        ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore").run {
            init(KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build())
            generateKey()
        }
    return Cipher.getInstance("AES/CBC/PKCS7Padding").apply {
        // When encrypting, the cipher picks a fresh IV, readable afterwards as cipher.iv;
        // decrypting needs that same IV in ivBytes.
        if (encrypt) init(Cipher.ENCRYPT_MODE, key) else init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ivBytes))
    }
}
