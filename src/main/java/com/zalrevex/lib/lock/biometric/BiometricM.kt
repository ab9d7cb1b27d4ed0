/*
 * Implements the shared biometric interface with the fingerprint manager API. checkBiometric
 * reports whether fingerprint hardware, a secure lock screen and enrolled fingerprints are
 * present. authenticate shows a dialog the user cannot dismiss with Back, gets a cipher from
 * loadCipher and starts fingerprint authentication with that cipher wrapped in a crypto object.
 * The dialog field is shared by authenticate and its callbacks, which either update its message or
 * dismiss it. The negative button cancels the signal, and its cancel listener reports error 5.
 */
package com.zalrevex.lib.lock.biometric

import android.app.AlertDialog
import android.app.KeyguardManager
import androidx.annotation.StringRes
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import com.zalrevex.lib.lock.R
import javax.crypto.Cipher

/**
 * 6.0使用指纹
 */
class BiometricM(private val activity: FragmentActivity) : BiometricInterface {


    /**
     * Created lazily, so the manager is built on first use rather than while the class is being
     * constructed.
     */
    private val fingerprintManager by lazy { FingerprintManagerCompat.from(activity) }
    /**
     * Replaced on each authenticate call, and read by that call's callbacks.
     */
    internal var dialog: AlertDialog? = null


    //生物识别 认证 是否需要加密 和 指纹key
    override var encrypt: Boolean = true
    override var keyAlias: String = "DEFAULT_KEY_NAME"
    override var ivBytes: ByteArray? = null


    // region 可选操作

    override var title: Int = R.string.bio_verify_finger
    override var hint: Int? = R.string.bio_hint
    override var subTitle: Int? = null
    override var negative: Int = R.string.bio_negative

    // endregion


    internal fun getString(@StringRes resId: Int): String {
        return activity.getString(resId)
    }


    /**
     * The checks run in order and the first that fails decides the code: no hardware gives 1, an
     * insecure lock screen gives 14, no enrolled fingerprint gives 11, and 0 means ready. A device
     * with no hardware returns 1 even if its lock screen is also insecure.
     */
    override fun checkBiometric(): Int {
        // The !! throws if the keyguard service is unavailable.
        val keyguardManager = activity.getSystemService(KeyguardManager::class.java)!!
        return when {
            !fingerprintManager.isHardwareDetected -> {
                1
            }
            !keyguardManager.isKeyguardSecure -> {
                14
            }
            !fingerprintManager.hasEnrolledFingerprints() -> {
                11
            }
            else -> 0
        }
    }


    override fun authenticate(onSuccess: (Cipher) -> Unit, onError: (Int, String) -> Unit) {
        CancellationSignal().let {
            it.setOnCancelListener {
                onError(5, getString(R.string.bio_error_cancel))
            }

            // Dismisses any dialog from an earlier call so repeated calls do not stack dialogs.
            dialog?.let {
                it.dismiss()
                dialog = null
            }

            // In the button lambda, it is the cancellation signal, so pressing the button leads to
            // error 5.
            dialog = AlertDialog.Builder(activity)
                .setTitle(title).setMessage(hint?.let { getString(it) } ?: "")
                .setNegativeButton(negative) { _, _ -> it.cancel() }.setCancelable(false).create()
            dialog?.show()


            // a cipher that cannot be loaded is reported as a failed verification
            val cipher: Cipher? = try {
                loadCipher(encrypt, keyAlias, ivBytes)
            } catch (e: Throwable) {
                null
            }
            // Dismisses the dialog before reporting error 16, so no dialog is left open without a
            // running authentication.
            if (cipher == null) {
                dialog?.dismiss()
                onError(16, getString(R.string.bio_error_verify_finger_fail))
                return
            }
            val cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
            fingerprintManager.authenticate(cryptoObject, 0, it, object : FingerprintManagerCompat.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                    try {
                        // A null result or cipher, or an exception thrown by onSuccess, is
                        // reported as error 16, and the dialog is dismissed either way.
                        val cipher = result?.cryptoObject?.cipher ?: throw RuntimeException("cipher is null!")
                        onSuccess(cipher)
                    } catch (e: Throwable) {
                        onError(16, getString(R.string.bio_error_verify_finger_fail))
                    } finally {
                        dialog?.dismiss()
                    }
                }

                // Help keeps the dialog open and shows the hint; it is no error.
                override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                    dialog?.setMessage(helpString.toString())
                }

                // A rejected finger leaves the dialog open and reports error 16 each time.
                override fun onAuthenticationFailed() {
                    dialog?.setMessage(getString(R.string.bio_error_verify_finger_fail))
                    onError(16, getString(R.string.bio_error_verify_finger_fail))
                }

                // Passes the framework's error code and message straight to onError.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    dialog?.dismiss()
                    onError(errorCode, errString.toString())
                }
            }, null)
        }


    }
}
