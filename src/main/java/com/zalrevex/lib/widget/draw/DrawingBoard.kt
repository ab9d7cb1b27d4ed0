/*
 * Touch-driven signature board that paints strokes into an off-screen bitmap and shows that bitmap
 * over a centred grey hint text. A touch-down starts a Path, and each move extends the path and
 * repaints it into the buffer. On release, a copy of the path and the paint is appended to
 * drawingList. undo and redo move entries between drawingList and removedList, then wipe the
 * buffer and replay every remaining entry. The buffer is only created on the first move, so until
 * then getDrawBitmap returns null, and reDraw and clear leave no pixels to change.
 */
package com.zalrevex.lib.widget.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * 功能描述: 画板
 */
public class DrawingBoard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : View(context, attrs, defStyleAttr) {
    /** 画笔 */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.STROKE // 描边（填充）
        isFilterBitmap = true
        strokeJoin = Paint.Join.ROUND // 结合处为圆角 Paint.Join.BEVEL斜角 Paint.Join.MITER锐角（默认）
        strokeCap = Paint.Cap.ROUND // 圆形笔触
        color = Color.BLACK
    }

    /** 缓存的绘制步骤 */
    private val drawingList: MutableList<DrawingInfo> = ArrayList(MAX_CACHE_STEP)
    /** 撤销的绘制步骤 */
    private val removedList: MutableList<DrawingInfo> = ArrayList(MAX_CACHE_STEP)

    /** 路径 */
    private val path = Path()


    /**
     * Previous touch point, used as the control point of the next quadTo.
     */
    private var lastX = 0f
    private var lastY = 0f

    /** 画的模式 */
    private var drawXferMode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    /** 擦的模式 */
    private var eraseXferMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    // 样式模式
    private var opMode: OpMode = OpMode.Draw

    /** 可以擦除 */
    private var canErase = false


    /** 提醒的 */
    private var remindContent = "签名"
    /**
     * Paint for the hint text; it is drawn on screen only, never into the stroke buffer.
     */
    private var remindPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG)

    /** 笔的粗细 */
    private var penSize: Int = 0

    /** 擦除 笔的粗细 */
    private var eraserSize: Int = 0

    /**
     * penSize and eraserSize are pixel values, here 1 dp and 11 dp; setOpMode then copies the draw
     * width onto paint, which otherwise keeps its default stroke width.
     */
    init {
        penSize = context.dp2Px(1)
        eraserSize = context.dp2Px(11)
        remindPaint.let {
            it.textSize = context.dp2Sp(60)
            it.typeface =
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            it.textAlign = Paint.Align.CENTER
            it.letterSpacing = 0.5f
            it.color = Color.LTGRAY
        }
        setOpMode(OpMode.Draw)
    }

    /** 位图缓存 */
    private var bufferBitmap: Bitmap? = null

    /** 位图缓存画笔 */
    private var bufferCanvas: Canvas? = null

    public fun setRemindContent(remindText: String) {
        remindContent = remindText
        invalidate()
    }

    /**
     * Swaps the transfer mode and stroke width on the shared paint, so only strokes started
     * afterwards are affected; strokes already saved keep their own paint copies.
     */
    public fun setOpMode(opMode: OpMode) {
        this.opMode = opMode
        if (opMode == OpMode.Draw) {
            paint.xfermode = drawXferMode
            paint.strokeWidth = penSize.toFloat()
        } else if (opMode == OpMode.Erase) {
            paint.xfermode = eraseXferMode
            paint.strokeWidth = eraserSize.toFloat()
        }
    }

    /**
     * 功能描述: 笔的设置 √
     */
    public fun setPenSize(size: Int) {
        // The size is clamped to 1..11 dp before conversion: setPenSize(20) gives 11 dp, 22 px at
        // density 2, and setPenSize(0) gives 1 dp.
        penSize = context.dp2Px(max(min(size, PEN_SIZE_MAX), PEN_SIZE_MIN))
        paint.strokeWidth = penSize.toFloat()
    }

    /**
     * 功能描述: 笔颜色设置  √
     */
    public fun setPenColor(color: Int) {
        // Only new strokes take the colour, because each saved stroke holds a copy of the paint.
        paint.color = color
    }


    /**
     * Works only right after undo, since saving a new stroke empties removedList.
     */
    public fun redo() {
        if (removedList.isEmpty()) return

        val lastDrawing = removedList.removeLast()
        drawingList.add(lastDrawing)

        // canErase is true exactly when strokes remain, so erasing a blank board is ignored.
        canErase = drawingList.isNotEmpty()
        reDraw()
    }

    /**
     * Drawn pixels cannot be taken back one by one, so the buffer is rebuilt from the remaining
     * history; undoing an eraser stroke brings the erased ink back.
     */
    public fun undo() {
        if (drawingList.isEmpty()) return

        val lastDrawing = drawingList.removeLast()
        removedList.add(lastDrawing)

        canErase = drawingList.isNotEmpty()
        reDraw()
    }


    /**
     * Emptying both lists means neither undo nor redo can restore anything; the buffer is kept and
     * made transparent.
     */
    public fun clear() {
        drawingList.clear()
        removedList.clear()
        canErase = false
        if (canDraw()) {
            bufferBitmap!!.eraseColor(Color.TRANSPARENT)
            invalidate()
        }
    }

    /**
     * 功能描述: 获取绘制的图片
     */
    public fun getDrawBitmapWithRemind(): Bitmap {

        // Renders the whole view through draw(), so the hint text is included with the strokes,
        // and this works even before the buffer exists.
        return buildBitmap()
    }

    /**
     * 功能描述: 获取绘制的图片
     *
     * @param bgColor 图片背景色
     */
    public fun getDrawBitmap(bgColor: Int = Color.TRANSPARENT): Bitmap? {
        // Returns null until the first move has created the buffer.
        if (!canDraw()) return null

        val bitmap = Bitmap.createBitmap(width, height, bufferBitmap!!.config!!);
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.color = bgColor
        // Background is filled before the strokes so strokes stay on top; the strokes are drawn
        // without the background paint, whose alpha would fade them (a transparent one hid them).
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        canvas.drawBitmap(bufferBitmap!!, 0f, 0f, null)
        return bitmap
    }


    /**
     * Returns the stored Path objects of the current strokes, eraser strokes included; changing
     * them changes what reDraw replays.
     */
    public fun getDrawPath(): MutableList<Path> {
        val pathList: MutableList<Path> = mutableListOf()
        for (item in drawingList) {
            if (item is PathDrawingInfo) {
                pathList.add(item.path)
            }
        }
        return pathList
    }

    private fun canDraw(): Boolean = (bufferBitmap != null && bufferCanvas != null)

    /**
     * Created once, sized to the view at its first move.
     */
    private fun initBuffer() {
        if (!canDraw()) {
            bufferBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bufferCanvas = Canvas(bufferBitmap!!)
        }
    }

    /**
     * 功能描述: 重新画
     */
    private fun reDraw() {
        if (!canDraw()) return

        bufferBitmap!!.eraseColor(Color.TRANSPARENT)
        for (drawing in drawingList) {
            drawing.draw(bufferCanvas!!)
        }
        invalidate()
    }

    /**
     * 功能描述: 保存当前绘制的path
     */
    private fun saveSingleDrawing() {
        // Keeps at most 20 steps by dropping the oldest stroke.
        if (drawingList.size >= MAX_CACHE_STEP) {
            drawingList.removeFirst()
        }
        // Paint and path are copied because the live paint changes with later settings, and the
        // live path is reset on release.
        val paint = Paint(paint)
        val info = PathDrawingInfo(paint, Path(path))
        drawingList.add(info)
        // A new stroke discards the redo history.
        removedList.clear()
        canErase = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The hint is drawn first so that strokes cover it; its baseline sits 40 px below the
        // centre.
        canvas.drawText(
            remindContent,
            (width / 2).toFloat(),
            (height / 2 + 40).toFloat(),
            remindPaint
        )
        if (canDraw()) {
            canvas.drawBitmap(bufferBitmap!!, 0f, 0f, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the events unconsumed while the view is disabled.
        if (!isEnabled) return false

        // The mask strips the pointer index, so only single-pointer down, move and up are handled;
        // other actions still return true.
        val action = event.action and MotionEvent.ACTION_MASK
        val x = event.x
        val y = event.y

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                path.moveTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                // The previous point is the control point and the midpoint is the end: going from
                // (0,0) to (10,20) ends the curve at (5,10), which smooths the line.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                // The buffer is made here because the view has a size by the time it is touched.
                initBuffer()
                // An erase on a blank board paints nothing into the buffer.
                if (opMode == OpMode.Erase && !canErase) {
                    return true
                }
                // 需要注意下面这个，哪一个在前哪一个在后
                bufferCanvas!!.drawPath(path, paint) // 绘制路径
                // Updated only after quadTo, which needs the old point.
                lastX = x
                lastY = y
                invalidate()
            }
            // Draw strokes are always saved, but eraser strokes only when there was something to
            // erase.
            MotionEvent.ACTION_UP -> {
                if (opMode == OpMode.Draw || canErase) {
                    // 橡皮擦模式，可以擦除时
                    saveSingleDrawing()
                }

                // Safe to reset here because saveSingleDrawing kept its own copy.
                path.reset()
            }
        }
        return true
    }


    /**
     * Pen limits are in dp.
     */
    companion object {
        /**
         * 缓存绘制步骤最值
         */
        private const val MAX_CACHE_STEP = 20

        /**
         * 画笔尺寸最值
         */
        private const val PEN_SIZE_MAX = 11
        private const val PEN_SIZE_MIN = 1

    }
}
