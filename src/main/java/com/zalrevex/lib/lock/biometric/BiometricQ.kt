/*
 * Implements BiometricInterface with the platform BiometricPrompt from Android Q on. authenticate
 * first loads the cipher from the key store, then shows a prompt built from the resource-id
 * fields, and on success passes that cipher to onSuccess. Cancel, prompt errors and failed
 * attempts all go to onError. Code 16 marks both a cipher that cannot be loaded and a rejected
 * biometric.
 */
package com.zalrevex.lib.lock.biometric

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.zalrevex.lib.lock.R
import javax.crypto.Cipher

/**
 * Android Q及以上使用系统 BiometricPrompt
 */
@RequiresApi(Build.VERSION_CODES.Q)
class BiometricQ(private val activity: FragmentActivity) : BiometricInterface {

    override var encrypt: Boolean = true
    override var keyAlias: String = "DEFAULT_KEY_NAME"
    override var ivBytes: ByteArray? = null

    override var title: Int = R.string.bio_verify_finger
    override var hint: Int? = R.string.bio_hint
    override var subTitle: Int? = null
    override var negative: Int = R.string.bio_negative

    @Suppress("DEPRECATION")
    override fun checkBiometric(): Int =
        activity.getSystemService(BiometricManager::class.java)?.canAuthenticate() ?: 12

    override fun authenticate(onSuccess: (Cipher) -> Unit, onError: (Int, String) -> Unit) {
        val cipher = try {
            loadCipher(encrypt, keyAlias, ivBytes)
        } catch (e: Throwable) {
            onError(16, activity.getString(R.string.bio_error_verify_finger_fail))
            return
        }
        // The main executor runs every callback on the UI thread.
        val executor = activity.mainExecutor
        val prompt = BiometricPrompt.Builder(activity)
            .setTitle(activity.getString(title))
            .apply { subTitle?.let { setSubtitle(activity.getString(it)) } }
            .apply { hint?.let { setDescription(activity.getString(it)) } }
            .setNegativeButton(activity.getString(negative), executor) { _, _ ->
                onError(5, activity.getString(R.string.bio_error_cancel))
            }
            .build()
        // The CancellationSignal is not kept, so code cannot cancel the prompt once it is shown.
        prompt.authenticate(BiometricPrompt.CryptoObject(cipher), CancellationSignal(), executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // The system hands back the same cipher it was given, now authorised.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) =
                    onSuccess(cipher)

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) =
                    onError(errorCode, errString.toString())

                override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                    // Non-fatal hint; the prompt shows it and keeps listening.
                }

                // Runs for each rejected attempt while the prompt stays open, so onError can fire
                // several times before a success or a final error.
                override fun onAuthenticationFailed() =
                    onError(16, activity.getString(R.string.bio_error_verify_finger_fail))
            })
    }
}
