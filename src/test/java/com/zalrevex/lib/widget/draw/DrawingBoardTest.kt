/*
 * Drives a 200×200 DrawingBoard with synthetic touch events under Robolectric's native graphics,
 * then reads back pixels and the stroke list. stroke() sends a down, two moves and an up along row
 * 100. The tests use it to check pen width and colour, undo/redo/clear history, bitmap export with
 * and without a background or reminder, and erase mode. JUnit makes a new class instance per test,
 * so each test starts with an empty board.
 */
package com.zalrevex.lib.widget.draw

import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingBoardTest {

    /**
     * Without layout the view would have zero width and height.
     */
    private val board = DrawingBoard(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 200, 200) }

    /** A stroke along the middle of pixel row 100 from x=20 to x=180; the smoothed path reaches x=140. */
    private fun stroke() {
        var time = 0L
        // time++ gives each event a later event time than the one before.
        fun touch(action: Int, x: Float) =
            board.onTouchEvent(MotionEvent.obtain(0, time++, action, x, 100.5f, 0).also { it.recycle() })
        touch(MotionEvent.ACTION_DOWN, 20f)
        touch(MotionEvent.ACTION_MOVE, 100f)
        touch(MotionEvent.ACTION_MOVE, 180f)
        touch(MotionEvent.ACTION_UP, 180f)
    }

    private fun pixel(x: Int, y: Int) = board.getDrawBitmap()!!.getPixel(x, y)

    @Test
    fun touchDrawsAStrokeInPenSizeAndColour() {
        board.setPenColor(Color.RED)
        board.setPenSize(11)
        stroke()
        assertEquals(1, board.getDrawPath().size)
        assertEquals(Color.RED, pixel(80, 100))
        // With pen size 11, a point 4 px below the line lies within the half-width of 5.5, so it
        // is inked. Row 120 is 20 px away and stays transparent.
        assertEquals(Color.RED, pixel(80, 104))
        assertEquals(Color.TRANSPARENT, pixel(80, 120))
    }

    @Test
    fun undoRedoAndClear() {
        stroke()
        board.undo()
        assertEquals(Color.TRANSPARENT, pixel(80, 100))
        board.redo()
        // No colour was set, so the redone stroke is expected in black.
        assertEquals(Color.BLACK, pixel(80, 100))
        // a new stroke after an undo leaves nothing to redo
        board.undo()
        stroke()
        board.redo()
        // Redo after a fresh stroke finds nothing to restore, leaving one path.
        assertEquals(1, board.getDrawPath().size)
        board.clear()
        // After clear, redo brings nothing back.
        board.redo()
        assertEquals(Color.TRANSPARENT, pixel(80, 100))
        assertTrue(board.getDrawPath().isEmpty())
    }

    @Test
    fun bitmapsHoldTheStrokesOnTheBackgroundAndOnlyTheRemindedOneTheReminder() {
        assertNull(board.getDrawBitmap())
        // The reminder bitmap has ink even before any stroke.
        assertTrue(inkCount(board.getDrawBitmapWithRemind()) > 0)
        stroke()
        val bitmap = board.getDrawBitmap(Color.WHITE)!!
        assertEquals(Color.BLACK, bitmap.getPixel(80, 100))
        // (100,110) lies 10 px below the line, outside a default-width stroke, so it shows the
        // white background passed in.
        assertEquals(Color.WHITE, bitmap.getPixel(100, 110))
        assertTrue(inkCount(board.getDrawBitmapWithRemind()) > inkCount(board.getDrawBitmap()!!))
    }

    @Test
    fun eraseModeClearsStrokesButIsNotKeptOnAnEmptyBoard() {
        board.setOpMode(OpMode.Erase)
        stroke()
        // An erase stroke on an empty board adds no path.
        assertTrue(board.getDrawPath().isEmpty())
        board.setOpMode(OpMode.Draw)
        board.setPenSize(11)
        stroke()
        board.setOpMode(OpMode.Erase)
        stroke()
        // Here the erase stroke is kept as a second path, and it clears the drawn pixels under it.
        assertEquals(2, board.getDrawPath().size)
        assertEquals(Color.TRANSPARENT, pixel(80, 100))
    }

    private fun inkCount(bitmap: Bitmap): Int {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { it != Color.TRANSPARENT }
    }
}
