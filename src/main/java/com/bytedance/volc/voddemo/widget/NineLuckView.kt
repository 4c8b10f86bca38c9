/*
 * Draws the board itself and animates it with a ValueAnimator. The animated count climbs, its
 * remainder by eight picks the lit cell, and each step redraws. When the animation ends, the
 * listener gets onAnimEnd and then nineFinish, both with the same one-based cell.
 */
package com.bytedance.volc.voddemo.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.yd.make.mi.event.LuckDrewResultEvent

/**
 * The nine-cell lottery board: eight prize cells round the middle one, numbered 0–7 clockwise from
 * the top left. setPosition runs the light round the cells and stops it on the cell given; the listener hears the
 * cell counted from 1, as the fragment's afterNineReward takes it.
 */
class NineLuckView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnLuckPanAnimEndListener {
        fun onAnimEnd(position: Int)
        fun nineRewardFinish(event: LuckDrewResultEvent)
        fun nineFinish(position: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var listener: OnLuckPanAnimEndListener? = null
    /**
     * -1 matches no cell, so nothing is lit until the first animation step.
     */
    private var lightPosition = -1

    fun setOnLuckPanAnimEndListener(listener: OnLuckPanAnimEndListener?) {
        this.listener = listener
    }

    /** Runs the light three rounds and on to position, then tells the listener. */
    fun setPosition(position: Int) {
        // Three full rounds plus the target. For position 5 the count runs 0 to 29, and 29 % 8 =
        // 5, so the light stops on cell 5 and the listener hears 6.
        val animator = ValueAnimator.ofInt(0, 3 * CELLS.size + position)
        animator.duration = 3000
        // The light steps quickly at first and slows as it nears the target cell.
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            lightPosition = (it.animatedValue as Int) % CELLS.size
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                listener?.onAnimEnd(position + 1)
                listener?.nineFinish(position + 1)
            }
        })
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        // Each cell is a third of the view, and the gap is a twentieth of the cell width. For a
        // 300 px wide view, a cell is 100 px and the gap is 5 px, so a cell draws from 5 to 95
        // with 5 px corners.
        val cellWidth = width / 3f
        val cellHeight = height / 3f
        val gap = cellWidth / 20f
        for (i in CELLS.indices) {
            // The lit cell gets one fill and every other cell another.
            paint.color = if (i == lightPosition) Color.parseColor("#FFFFD54F") else Color.parseColor("#FFFF7043")
            val left = CELLS[i][0] * cellWidth
            // CELLS has no (1, 1) entry, so the middle cell is never drawn here.
            val top = CELLS[i][1] * cellHeight
            canvas.drawRoundRect(left + gap, top + gap, left + cellWidth - gap, top + cellHeight - gap, gap, gap, paint)
        }
    }

    companion object {
        // Column and row of each cell, clockwise from the top left.
        private val CELLS = arrayOf(
            intArrayOf(0, 0), intArrayOf(1, 0), intArrayOf(2, 0), intArrayOf(2, 1),
            intArrayOf(2, 2), intArrayOf(1, 2), intArrayOf(0, 2), intArrayOf(0, 1)
        )
    }
}
