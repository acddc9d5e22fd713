/*
 * Stand-in for TimelineView (com.github.vipulasri.timelineview), which no registry serves: a view
 * that draws a timeline's marker with a line above and below it. Only what the app calls.
 */
package com.github.vipulasri.timelineview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View

class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }

    /** Drawn in the middle; a grey dot until one is set. */
    var marker: Drawable? = ShapeDrawable(OvalShape()).apply { paint.color = Color.GRAY }
        set(value) {
            field = value
            invalidate()
        }

    private var lineSize = (2 * density).toInt()

    /** The lines' thickness in pixels; 0 draws no line. */
    fun setLineSize(size: Int) {
        lineSize = size
        invalidate()
    }

    fun getLineSize(): Int = lineSize

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (24 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val markerSize = minOf(width, height, (16 * density).toInt())
        val left = (width - markerSize) / 2
        val top = (height - markerSize) / 2
        if (lineSize > 0) {
            linePaint.strokeWidth = lineSize.toFloat()
            val x = width / 2f
            canvas.drawLine(x, 0f, x, top.toFloat(), linePaint)
            canvas.drawLine(x, (top + markerSize).toFloat(), x, height.toFloat(), linePaint)
        }
        marker?.let {
            it.setBounds(left, top, left + markerSize, top + markerSize)
            it.draw(canvas)
        }
    }
}
