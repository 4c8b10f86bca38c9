// Stand-in for ByteDance AppLog's Tracker (not served here; analytics are not rebuilt): the auto-track hooks
// the app calls, which record nothing.
package com.bytedance.applog.tracker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

public class Tracker {
    public static void onClick(View view) {
    }

    public static void onCheckedChanged(CompoundButton button, boolean checked) {
    }

    public static void dispatchTouchEvent(MotionEvent event) {
    }

    public static void onHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void onPause(Fragment fragment) {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }
}
