/*
 * Implements ViewBinding with only getRoot, declaring no view fields and no inflate or bind
 * factory.
 */
package com.torteren.stepcount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMain2Binding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
