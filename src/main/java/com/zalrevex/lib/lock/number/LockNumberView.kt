/*
 * Builds a PIN pad of shuffled digit keys below a row of dots, and collects PWD_LENGTH digits in
 * input. Each press plays the feedback, then appends a digit or, for the delete key, drops the
 * last one, and redraws the dots. Once the input is full, the MD5 of the digits goes to
 * onCompleteListener. error clears the input and shows every dot in the error colour.
 */
package com.zalrevex.lib.lock.number

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalrevex.lib.lock.R
import com.zalrevex.lib.lock.interfaces.IBaseLock
import com.zalrevex.lib.lock.interfaces.ILockAction
import com.zalrevex.lib.lock.interfaces.OnCompleteListener
import com.zalrevex.lib.lock.interfaces.OnIllegalListener
import com.zalrevex.lib.lock.utils.EncryptionTools

/**
 * 数字密码键盘（随机键盘）：输满 PWD_LENGTH 位后以密码的MD5回调 onCompleteListener
 */
class LockNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ILockAction, IBaseLock {

    override var hasShake = true
    override var hasTrack = true
    override var hasVoice = true
    override var onCompleteListener: OnCompleteListener? = null
    override var onIllegalListener: OnIllegalListener? = null

    override lateinit var audioManager: AudioManager
    override lateinit var soundPool: SoundPool
    override lateinit var vibrator: Vibrator

    private val input = StringBuilder()
    private val tvDots = TextView(context).apply { gravity = Gravity.CENTER; textSize = 28f }

    init {
        orientation = VERTICAL
        initMediaParams(context, 1)
        addView(tvDots, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The digits are shuffled once per view, so key positions change each time the pad is
        // created.
        val keys = (0..9).shuffled().map { it.toString() }.toMutableList()
        // A blank at index 9 and delete at the end make four rows of three: nine digits, then
        // blank, the tenth digit and delete.
        keys.add(9, "")
        keys.add(context.getString(R.string.number_delete))
        keys.chunked(3).forEach { row ->
            addView(LinearLayout(context).apply {
                row.forEach { key ->
                    addView(Button(context).apply {
                        text = key
                        // The blank keeps its slot in the row but is hidden and takes no taps.
                        visibility = if (key.isEmpty()) View.INVISIBLE else View.VISIBLE
                        setOnClickListener { press(key) }
                    }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                }
            })
        }
        showDots()
    }

    private fun press(key: String) {
        if (hasVoice) playMusic()
        if (hasShake) vibrator()
        // Any key longer than one character acts as delete; digits are always a single character.
        if (key.length > 1) {
            if (input.isNotEmpty()) input.deleteCharAt(input.length - 1)
        } else if (input.length < PWD_LENGTH) {
            input.append(key)
        }
        showDots()
        // The input is not cleared here; the caller resets it or calls error after checking the
        // hash.
        if (input.length == PWD_LENGTH) onCompleteListener?.onComplete(EncryptionTools.getMd5(input.toString()))
    }

    private fun showDots(error: Boolean = false) {
        tvDots.setTextColor(ContextCompat.getColor(context, if (error) R.color.lock_error else R.color.lock_point))
        // With two digits typed and PWD_LENGTH 4, the row shows ●●○○.
        tvDots.text = if (error) "●".repeat(PWD_LENGTH) else "●".repeat(input.length) + "○".repeat(PWD_LENGTH - input.length)
    }

    override fun reset() = clearPassword()

    override fun clearPassword() {
        input.clear()
        showDots()
    }

    override fun error() {
        if (hasShake) vibrator()
        input.clear()
        showDots(true)
    }

    companion object {
        const val PWD_LENGTH = 4
    }
}
