/*
 * Draws a three-by-three grid of points and turns a drag across them into a pattern password.
 * Touch events add each point hit to selected, in order and once only. When the finger lifts, the
 * indexes are joined into a string. A pattern shorter than MIN_POINTS goes to onIllegalListener;
 * otherwise its MD5 goes to onCompleteListener. onDraw fills the selected points and draws the
 * track to the finger, and after an error the pattern stays in the error colour until the next
 * press.
 */
package com.zalrevex.lib.lock.gesture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.media.AudioManager
import android.media.SoundPool
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zalrevex.lib.lock.R
import com.zalrevex.lib.lock.interfaces.IBaseLock
import com.zalrevex.lib.lock.interfaces.ILockAction
import com.zalrevex.lib.lock.interfaces.OnCompleteListener
import com.zalrevex.lib.lock.interfaces.OnIllegalListener
import com.zalrevex.lib.lock.utils.EncryptionTools
import kotlin.math.hypot

/**
 * 九宫格手势：点按序号（0-8）连成的串，少于 MIN_POINTS 个点为非法，否则以其MD5回调 onCompleteListener
 */
class LockPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), ILockAction, IBaseLock {

    override var hasShake = true
    override var hasTrack = true
    override var hasVoice = true
    override var onCompleteListener: OnCompleteListener? = null
    override var onIllegalListener: OnIllegalListener? = null

    override lateinit var audioManager: AudioManager
    override lateinit var soundPool: SoundPool
    override lateinit var vibrator: Vibrator

    private val selected = mutableListOf<Int>()
    private val centers = Array(9) { PointF() }
    private var radius = 0f
    private var touch: PointF? = null
    private var isError = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 8f }

    init {
        initMediaParams(context, 9)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The grid is a centred square with side min(w, h). A 300×400 view gives cells of 100,
        // radius 25, and point 4 at (150, 200).
        val cell = minOf(w, h) / 3f
        radius = cell / 4
        for (i in 0..8) centers[i].set((w - cell * 3) / 2 + cell * (i % 3 + 0.5f), (h - cell * 3) / 2 + cell * (i / 3 + 0.5f))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // A new touch clears any earlier pattern, including one left in the error colour.
            MotionEvent.ACTION_DOWN -> { reset(); select(event) }
            MotionEvent.ACTION_MOVE -> select(event)
            MotionEvent.ACTION_UP -> { touch = null; finishInput() }
        }
        invalidate()
        return true
    }

    private fun select(event: MotionEvent) {
        touch = PointF(event.x, event.y)
        // A hit is a touch within radius of a centre, which is twice the radius of the drawn
        // circle.
        val i = centers.indexOfFirst { hypot(it.x - event.x, it.y - event.y) <= radius }
        // Repeated points are skipped, so each index appears at most once in the string.
        if (i >= 0 && i !in selected) {
            selected.add(i)
            if (hasVoice) playMusic()
            if (hasShake) vibrator()
        }
    }

    private fun finishInput() {
        // Lifting after touching no point does nothing.
        if (selected.isEmpty()) return
        // Indexes run row by row, so the top row followed by the right column gives 01258.
        val input = selected.joinToString("")
        // With MIN_POINTS at 4, 012 is illegal and 0125 completes.
        if (selected.size < MIN_POINTS) {
            error()
            onIllegalListener?.onIllegal(input, context.getString(R.string.gesture_input_illegal))
        } else {
            onCompleteListener?.onComplete(EncryptionTools.getMd5(input))
        }
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = ContextCompat.getColor(context, if (isError) R.color.lock_error else R.color.lock_point)
        centers.forEachIndexed { i, c ->
            paint.style = if (i in selected) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(c.x, c.y, radius / 2, paint)
        }
        // With tracking off, lines are drawn only in the error state, so a wrong pattern is still
        // shown.
        if (!hasTrack && !isError) return
        // The finger position adds a last segment while dragging; touch is null after ACTION_UP.
        val path = selected.map { centers[it] } + listOfNotNull(touch)
        path.zipWithNext { a, b -> canvas.drawLine(a.x, a.y, b.x, b.y, paint) }
    }

    override fun reset() = clearPassword()

    override fun clearPassword() {
        selected.clear()
        isError = false
        invalidate()
    }

    /** 以错误颜色保留当前手势，下次按下时清除 */
    override fun error() {
        if (hasShake) vibrator()
        isError = true
        invalidate()
    }

    companion object {
        const val MIN_POINTS = 4
    }
}
