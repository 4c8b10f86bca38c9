/*
 * Replaces CompoundButton's drawing with its own. The inherited click toggle sets the check state,
 * which picks the track colour and the side the thumb sits on. setChecked forces a redraw so that
 * a change made from code shows at once.
 */
package com.bytedance.volc.voddemo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.CompoundButton

/**
 * An on/off switch drawn as a rounded track with a round thumb; a tap toggles it and calls the
 * OnCheckedChangeListener.
 */
class SwitchButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CompoundButton(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Removing the button drawable stops CompoundButton from drawing its default check mark
        // under the custom track.
        buttonDrawable = null
        isClickable = true
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // Asks for 44 by 24 dp. At density 2 that is 88 by 48 px, which resolveSize then limits by
        // the parent's spec.
        setMeasuredDimension(resolveSize((44 * density).toInt(), widthMeasureSpec),
            resolveSize((24 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        paint.color = if (isChecked) Color.parseColor("#FF4CD964") else Color.parseColor("#FFCCCCCC")
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        paint.color = Color.WHITE
        // The thumb sits one radius in from the left when off and from the right when on, at 85%
        // of that radius. At a height of 48 px the thumb radius is 20.4 px.
        canvas.drawCircle(if (isChecked) width - radius else radius, radius, radius * 0.85f, paint)
    }
}
