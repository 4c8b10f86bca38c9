/*
 * Draws four filled circles, one centred in each quarter of the width, joined by a horizontal
 * line. Each circle, and the segment leading into it, is lit when its index is below nodeNum,
 * which setNodeAndLine sets.
 */
package com.yd.make.mi.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Four nodes joined by a line: the first nodeNum nodes, and the line up to the last of them, are lit.
 */
class TopNodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var nodeNum = 0

    fun setNodeAndLine(nodeNum: Int) {
        this.nodeNum = nodeNum
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / 4f
        val cy = height / 2f
        val radius = minOf(cell, height.toFloat()) / 2f * 0.6f
        paint.strokeWidth = height / 6f
        for (i in 0 until 4) {
            val cx = cell * i + cell / 2
            paint.color = if (i < nodeNum) Color.parseColor("#FFFFF166") else Color.parseColor("#66FFFFFF")
            // The segment runs from the previous centre to this one in this node's colour, so it
            // is lit only when node i is lit. Drawing it before the circle lets the circle cover
            // its ends.
            if (i > 0) canvas.drawLine(cx - cell, cy, cx, cy, paint)
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }
}
