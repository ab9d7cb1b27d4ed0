/*
 * Makes a text view square by first measuring against the parent's limits, then measuring again
 * with the smaller side as the exact size for both dimensions.
 */
package com.zalrevex.lib.lock.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * @description 正方形Text(选取宽高最小的)
 */
class TextViewSquare @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context!!, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
        // A 200-wide, 120-high allowance gives EXACTLY 120 for both specs, so the text lays out in
        // a 120×120 box.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth.coerceAtMost(measuredHeight), MeasureSpec.EXACTLY)
        super.onMeasure(childWidthMeasureSpec, childWidthMeasureSpec)
    }
}
