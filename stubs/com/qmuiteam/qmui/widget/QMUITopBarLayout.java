// Stands in for QMUI's QMUITopBarLayout (com.qmuiteam:qmui): QMUI 2.0.1 needs androidx.core 1.5+
// (WindowInsetsCompat.Type), newer than the core 1.3.2 this build uses. Only what the layout needs.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike QMUI's class, which builds a QMUITopBar with title and button methods, this stub is a
 * bare FrameLayout.
 */
public class QMUITopBarLayout extends FrameLayout {
    public QMUITopBarLayout(Context context) {
        super(context);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
