/*
 * Paints a rounded track over the whole view, then a rounded fill whose width is progress / max of
 * the view's width, then hatches the fill with diagonal lines clipped to it. Both setters trigger
 * a redraw.
 */
package com.yd.make.mi.view.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A horizontal progress bar (0..max) whose filled part is drawn with diagonal stripes.
 */
class StripeProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    var progress = 0
        set(value) {
            // Clamps against whatever max holds at this moment; coerceIn needs max to be at least
            // 0 to form a range.
            field = value.coerceIn(0, max)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = Color.parseColor("#FFE0E0E0")
        canvas.drawRoundRect(rect, radius, radius, paint)
        // Stops after the track when there is nothing to fill, which also keeps a zero max out of
        // the division below. With width 300, progress 40 and max 100, the fill ends at 120.
        if (max <= 0 || progress == 0) return
        rect.right = width * progress / max.toFloat()
        paint.color = Color.parseColor("#FFFF7A45")
        canvas.drawRoundRect(rect, radius, radius, paint)
        canvas.save()
        canvas.clipRect(rect)
        paint.color = Color.parseColor("#FFFFA07A")
        paint.strokeWidth = height / 3f
        // Each line rises one view-height to the right and repeats every height pixels. Starting
        // at -height makes the first line cover the left end: with height 30, stripes start at
        // -30, 0, 30 and so on.
        var x = -height.toFloat()
        while (x < rect.right) {
            canvas.drawLine(x, height.toFloat(), x + height, 0f, paint)
            x += height
        }
        // Restoring drops the clip, so later drawing on this canvas is not confined to the fill.
        canvas.restore()
    }
}
