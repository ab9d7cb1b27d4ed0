/*
 * Measures a FrameLayout with a single spec for both sides.
 */
package com.zalrevex.lib.widget.square

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout whose height always equals its width. */
class SquareLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec doubles as the height spec, so both sides use the same mode and size.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
