package com.zalrevex.lib.lock.biometric

import android.os.Build
import androidx.fragment.app.FragmentActivity

/**
 * 根据适配
 * 分别使用 Android Q BiometricPrompt（简称:BiometricQ） 与 Android 6.0 指纹识别(已被废弃,简称:BiometricM)
 */
class BiometricProvider(private val activity: FragmentActivity, supportQ: Boolean = true) : BiometricInterface by (
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && supportQ) BiometricQ(activity) else BiometricM(activity))
