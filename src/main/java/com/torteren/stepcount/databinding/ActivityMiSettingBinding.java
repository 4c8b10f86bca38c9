/*
 * Holds typed references to activity_mi_setting's views, looked up once by id at inflate time.
 * getRoot returns the ConstraintLayout root.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

public final class ActivityMiSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  public ActivityMiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholderView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes apply only when the caller attaches it,
    // for example through setContentView.
    View rootView = inflater.inflate(R.layout.activity_mi_setting, null, false);
    // The cast requires the layout's root to be a ConstraintLayout. Each field is null if its id
    // is missing.
    return new ActivityMiSettingBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.placeholder_view), rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.title_view));
  }
}
