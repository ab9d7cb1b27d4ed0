/*
 * One stored stroke, replayed with its own path and paint copy so that redraws match.
 */
package com.zalrevex.lib.widget.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/**
 * 功能描述: 信息 路径 数据，路径 和画笔
 */
internal class PathDrawingInfo(paint: Paint, val path: Path) : DrawingInfo(paint) {
    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }
}
