/*
 * Shared, stateless touch handler that hides its view when a gesture ends.
 */
package app.main;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Set on the medal shown over the main screen: it takes every touch, and a tap closes it. */
public final class MedalTouchListener implements View.OnTouchListener {

    public static final MedalTouchListener INSTANCE = new MedalTouchListener();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on DOWN keeps the gesture here, so UP is delivered to this listener. A
        // cancelled gesture leaves the view shown.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.setVisibility(View.GONE);
        }
        return true;
    }
}
