/*
 * Draws four evenly spaced filled diamonds across the view's width and lights the first few of
 * them. setQuestionNum turns a running question count into the number lit and asks for a redraw,
 * and onDraw reads that number.
 */
package com.yd.make.mi.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * Progress through the current group of four questions: four diamonds, one lit per question.
 * A count of 0 lights none; 4, 8, … light all four.
 */
class DiamondPorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var lit = 0

    fun setQuestionNum(questionNum: Int) {
        // Folds any positive count into 1..4, so a multiple of four lights all four: 5 gives (4 %
        // 4) + 1 = 1, and 8 gives 7 % 4 + 1 = 4. Zero or a negative count gives 0.
        lit = if (questionNum <= 0) 0 else (questionNum - 1) % 4 + 1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / 4f
        // Each diamond fills 80% of the smaller of the cell width and the view height. With width
        // 400 and height 60, cell is 100 and half is 60 / 2 * 0.8 = 24.
        val half = minOf(cell, height.toFloat()) / 2f * 0.8f
        for (i in 0 until 4) {
            val cx = cell * i + cell / 2
            val cy = height / 2f
            path.reset()
            path.moveTo(cx, cy - half)
            path.lineTo(cx + half, cy)
            path.lineTo(cx, cy + half)
            path.lineTo(cx - half, cy)
            path.close()
            paint.color = if (i < lit) Color.parseColor("#FFFFD54F") else Color.parseColor("#66FFFFFF")
            canvas.drawPath(path, paint)
        }
    }
}
