/*
 * Touch listener that always returns true. The decor view therefore keeps every gesture, and its
 * own onTouchEvent never runs.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.MotionEvent
import android.view.View

/** Set on a dialog window's decor view: touches no view of the dialog took stop there. */
class ConsumeTouchListener(private val dialog: Dialog) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
