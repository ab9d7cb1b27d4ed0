/*
 * Base class for a stored drawing step: it holds the step's paint and replays the step.
 */
package com.zalrevex.lib.widget.draw

import android.graphics.Canvas
import android.graphics.Paint

 /**
 * 功能描述: 画笔信息象数据
 */
internal abstract class DrawingInfo(val paint: Paint) {
     internal abstract fun draw(canvas: Canvas)
}
