/*
 * Encrypts and decrypts strings with AES in CBC mode through the BouncyCastle provider and carries
 * the data as Base64 text. encrypt2Str calls encrypt2Byte, which draws a fresh random IV and
 * prepends it to the ciphertext. decrypt runs CBC with the constant IV and then drops the first
 * block of plaintext. In CBC, that first block is the only one that depends on the IV used for
 * decryption, so the rest comes out intact. Both public methods return their input unchanged on
 * blank input or on any failure.
 */
package com.zalrevex.code.utils

import android.util.Base64
import com.elvishew.xlog.XLog
import java.security.SecureRandom
import java.security.Security
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jce.provider.BouncyCastleProvider

object AesUtils {

    /**
     * Default key for the aesEncrypt and aesDecrypt extensions. Its UTF-8 bytes are used directly
     * as the AES key, so they must be 16, 24 or 32 bytes long or cipher.init throws.
     */
    var encryptKey: String = ""

    private const val Encryption_IV = "9mg+!7ed8b36*w`X"

    private const val KEY_ALGORITHM = "AES"

    private const val CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding"

    private val CHARSET_NAME = Charsets.UTF_8

    fun encrypt2Str(key: String, encryptContents: String): String {
        if (encryptContents.isBlank()) return encryptContents
        return try {
            //加密后进行Base64编码
            String(Base64.encode(encrypt2Byte(key, encryptContents), Base64.DEFAULT), CHARSET_NAME)
        } catch (t: Throwable) {
            t.printStackTrace()
            XLog.e(t)
            encryptContents
        }
    }

    private fun encrypt2Byte(key: String, encryptContents: String): ByteArray {
        if (encryptContents.isBlank()) return byteArrayOf()
        return try {
            Security.addProvider(BouncyCastleProvider())
            //获取密钥
            val keySpec = SecretKeySpec(key.toByteArray(CHARSET_NAME), KEY_ALGORITHM)
            // The IV takes its length from Encryption_IV but its bytes from SecureRandom, so the
            // same text encrypts differently on each call. For example, 3 bytes of content pad to
            // one 16-byte block, and with the 16-byte IV the output is 32 bytes.
            val iv = ByteArray(Encryption_IV.toByteArray(charset = Charsets.UTF_8).size)
            SecureRandom().nextBytes(iv)
            val ivParameterSpec = IvParameterSpec(iv)
            //CBC 需要ivParameterSpec
            //获取加密算法
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
            //初始化加密数据
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)
            val doFinal = cipher.doFinal(encryptContents.toByteArray(CHARSET_NAME))
            val bytes = ByteArray(iv.size + doFinal.size)
            System.arraycopy(iv, 0, bytes, 0, iv.size)
            System.arraycopy(doFinal, 0, bytes, iv.size, doFinal.size)
            bytes
        } catch (t: Throwable) {
            t.printStackTrace()
            XLog.e(t)
            throw t
        }
    }


    fun decrypt(key: String, decryptContents: String): String {
        if (decryptContents.isBlank()) return decryptContents
        return try {
            Security.addProvider(BouncyCastleProvider())
            //获取解密密钥
            val keySpec = SecretKeySpec(key.toByteArray(CHARSET_NAME), KEY_ALGORITHM)
            val ivParameterSpec = IvParameterSpec(Encryption_IV.toByteArray())
            //CBC 需要ivParameterSpec
            //获取解密算法
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)

            //初始化解密内容
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)
            val byteArray = cipher.doFinal(Base64.decode(decryptContents, Base64.DEFAULT))

            // Removes as many leading bytes as the constant IV has, which is the block decrypted
            // from the prepended random IV.
            val rel = ByteArray(byteArray.size - Encryption_IV.toByteArray().size)
            System.arraycopy(byteArray, Encryption_IV.toByteArray().size, rel, 0, byteArray.size - Encryption_IV.toByteArray().size)
            String(rel, Charsets.UTF_8)
        } catch (t: Throwable) {
            t.printStackTrace()
            XLog.e(t)
            decryptContents
        }
    }

}
