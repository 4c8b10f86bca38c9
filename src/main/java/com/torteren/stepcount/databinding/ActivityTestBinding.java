/*
 * Inflates activity_test, whose root is a ScrollView, and exposes its 61 buttons, a
 * StripeProgressBar and one plain View as final fields. inflate performs 67 lookups in layout
 * order and passes each result to the constructor without checking for null. The constructor's
 * positional parameter list is therefore the only thing tying ids to fields. Four looked-up views
 * are taken by the constructor and then dropped, and getRoot hands back the ScrollView.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;
import com.yd.make.mi.view.progress.StripeProgressBar;

/**
 * Fields are declared in the same order as the constructor parameters they come from, skipping the
 * four dropped ones, which makes the field list, parameter list and assignments easy to compare
 * side by side.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Typed as ScrollView because inflate casts the layout root to it; a layout whose root has
   * another class fails that cast.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Button fields testButton1 to testButton61 are numbered by position; each number matches the id
   * suffix R.id.testButtonN used in inflate.
   */
  @NonNull
  public final Button testButton1;

  @NonNull
  public final Button testButton2;

  @NonNull
  public final Button testButton3;

  @NonNull
  public final Button testButton4;

  @NonNull
  public final Button testButton5;

  @NonNull
  public final Button testButton6;

  @NonNull
  public final Button testButton7;

  @NonNull
  public final Button testButton8;

  @NonNull
  public final Button testButton9;

  @NonNull
  public final Button testButton10;

  @NonNull
  public final Button testButton11;

  @NonNull
  public final Button testButton12;

  @NonNull
  public final Button testButton13;

  @NonNull
  public final Button testButton14;

  @NonNull
  public final Button testButton15;

  /**
   * The only field besides the root and testView that is not a Button. It sits between
   * testButton15 and testButton16 in every list here, so adding a button must keep it there.
   */
  @NonNull
  public final StripeProgressBar stripeProgressBar;

  @NonNull
  public final Button testButton16;

  @NonNull
  public final Button testButton17;

  @NonNull
  public final Button testButton18;

  @NonNull
  public final Button testButton19;

  @NonNull
  public final Button testButton20;

  @NonNull
  public final Button testButton21;

  @NonNull
  public final Button testButton22;

  @NonNull
  public final Button testButton23;

  @NonNull
  public final Button testButton24;

  @NonNull
  public final Button testButton25;

  @NonNull
  public final Button testButton26;

  @NonNull
  public final Button testButton27;

  @NonNull
  public final Button testButton28;

  @NonNull
  public final Button testButton29;

  @NonNull
  public final Button testButton30;

  @NonNull
  public final Button testButton31;

  @NonNull
  public final Button testButton32;

  @NonNull
  public final Button testButton33;

  @NonNull
  public final Button testButton34;

  @NonNull
  public final Button testButton35;

  @NonNull
  public final Button testButton36;

  @NonNull
  public final Button testButton37;

  @NonNull
  public final Button testButton38;

  @NonNull
  public final Button testButton39;

  @NonNull
  public final Button testButton40;

  @NonNull
  public final Button testButton41;

  @NonNull
  public final Button testButton42;

  @NonNull
  public final Button testButton43;

  @NonNull
  public final Button testButton44;

  @NonNull
  public final Button testButton45;

  @NonNull
  public final Button testButton46;

  @NonNull
  public final Button testButton47;

  @NonNull
  public final Button testButton48;

  @NonNull
  public final Button testButton49;

  @NonNull
  public final Button testButton50;

  @NonNull
  public final Button testButton51;

  @NonNull
  public final Button testButton52;

  @NonNull
  public final Button testButton53;

  @NonNull
  public final Button testButton54;

  @NonNull
  public final Button testButton55;

  @NonNull
  public final Button testButton56;

  @NonNull
  public final Button testButton57;

  @NonNull
  public final Button testButton58;

  /**
   * Plain View between testButton58 and testButton59. infoText, looked up just before it, is not
   * kept.
   */
  @NonNull
  public final View testView;

  @NonNull
  public final Button testButton59;

  @NonNull
  public final Button testButton60;

  @NonNull
  public final Button testButton61;

  /**
   * Parameters run: root, buttons 1 to 14, spaceView, 15, the progress bar, 16 to 21, extraButton,
   * 22 to 51, spareButton, 52 to 58, infoText, testView, 59 to 61. Since nearly all are Button, a
   * slip in order compiles and silently rebinds fields to the wrong buttons.
   */
  public ActivityTestBinding(@NonNull ScrollView rootView,
      @NonNull Button testButton1, @NonNull Button testButton2, @NonNull Button testButton3,
      @NonNull Button testButton4, @NonNull Button testButton5, @NonNull Button testButton6,
      @NonNull Button testButton7, @NonNull Button testButton8, @NonNull Button testButton9,
      @NonNull Button testButton10, @NonNull Button testButton11, @NonNull Button testButton12,
      @NonNull Button testButton13, @NonNull Button testButton14, @NonNull View spaceView,
      @NonNull Button testButton15, @NonNull StripeProgressBar stripeProgressBar,
      @NonNull Button testButton16, @NonNull Button testButton17, @NonNull Button testButton18,
      @NonNull Button testButton19, @NonNull Button testButton20, @NonNull Button testButton21,
      @NonNull Button extraButton, @NonNull Button testButton22, @NonNull Button testButton23,
      @NonNull Button testButton24, @NonNull Button testButton25, @NonNull Button testButton26,
      @NonNull Button testButton27, @NonNull Button testButton28, @NonNull Button testButton29,
      @NonNull Button testButton30, @NonNull Button testButton31, @NonNull Button testButton32,
      @NonNull Button testButton33, @NonNull Button testButton34, @NonNull Button testButton35,
      @NonNull Button testButton36, @NonNull Button testButton37, @NonNull Button testButton38,
      @NonNull Button testButton39, @NonNull Button testButton40, @NonNull Button testButton41,
      @NonNull Button testButton42, @NonNull Button testButton43, @NonNull Button testButton44,
      @NonNull Button testButton45, @NonNull Button testButton46, @NonNull Button testButton47,
      @NonNull Button testButton48, @NonNull Button testButton49, @NonNull Button testButton50,
      @NonNull Button testButton51, @NonNull Button spareButton, @NonNull Button testButton52,
      @NonNull Button testButton53, @NonNull Button testButton54, @NonNull Button testButton55,
      @NonNull Button testButton56, @NonNull Button testButton57, @NonNull Button testButton58,
      @NonNull TextView infoText, @NonNull View testView, @NonNull Button testButton59,
      @NonNull Button testButton60, @NonNull Button testButton61) {
    this.rootView = rootView;
    this.testButton1 = testButton1;
    this.testButton2 = testButton2;
    this.testButton3 = testButton3;
    this.testButton4 = testButton4;
    this.testButton5 = testButton5;
    this.testButton6 = testButton6;
    this.testButton7 = testButton7;
    this.testButton8 = testButton8;
    this.testButton9 = testButton9;
    this.testButton10 = testButton10;
    this.testButton11 = testButton11;
    this.testButton12 = testButton12;
    this.testButton13 = testButton13;
    // spaceView arrives after testButton14 and is not stored, so the next assignment jumps to
    // testButton15.
    this.testButton14 = testButton14;
    this.testButton15 = testButton15;
    this.stripeProgressBar = stripeProgressBar;
    this.testButton16 = testButton16;
    this.testButton17 = testButton17;
    this.testButton18 = testButton18;
    this.testButton19 = testButton19;
    this.testButton20 = testButton20;
    // extraButton, passed between testButton21 and testButton22, is not stored.
    this.testButton21 = testButton21;
    this.testButton22 = testButton22;
    this.testButton23 = testButton23;
    this.testButton24 = testButton24;
    this.testButton25 = testButton25;
    this.testButton26 = testButton26;
    this.testButton27 = testButton27;
    this.testButton28 = testButton28;
    this.testButton29 = testButton29;
    this.testButton30 = testButton30;
    this.testButton31 = testButton31;
    this.testButton32 = testButton32;
    this.testButton33 = testButton33;
    this.testButton34 = testButton34;
    this.testButton35 = testButton35;
    this.testButton36 = testButton36;
    this.testButton37 = testButton37;
    this.testButton38 = testButton38;
    this.testButton39 = testButton39;
    this.testButton40 = testButton40;
    this.testButton41 = testButton41;
    this.testButton42 = testButton42;
    this.testButton43 = testButton43;
    this.testButton44 = testButton44;
    this.testButton45 = testButton45;
    this.testButton46 = testButton46;
    this.testButton47 = testButton47;
    this.testButton48 = testButton48;
    this.testButton49 = testButton49;
    this.testButton50 = testButton50;
    // spareButton, passed between testButton51 and testButton52, is not stored.
    this.testButton51 = testButton51;
    this.testButton52 = testButton52;
    this.testButton53 = testButton53;
    this.testButton54 = testButton54;
    this.testButton55 = testButton55;
    this.testButton56 = testButton56;
    this.testButton57 = testButton57;
    // infoText is received after testButton58 but never assigned.
    this.testButton58 = testButton58;
    this.testView = testView;
    this.testButton59 = testButton59;
    this.testButton60 = testButton60;
    this.testButton61 = testButton61;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ScrollView root; the buttons live inside it and are reached through the fields.
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the tree is detached when returned.
    View rootView = inflater.inflate(R.layout.activity_test, null, false);
    // Worked example of the positional mapping: the 15th child argument is R.id.spaceView and
    // lands in spaceView, so R.id.testButton15 is the 16th and reaches this.testButton15. No
    // lookup result is null-checked, so an absent id leaves its field null, and a view of another
    // class throws ClassCastException here.
    return new ActivityTestBinding((ScrollView) rootView,
      rootView.findViewById(R.id.testButton1), rootView.findViewById(R.id.testButton2),
      rootView.findViewById(R.id.testButton3), rootView.findViewById(R.id.testButton4),
      rootView.findViewById(R.id.testButton5), rootView.findViewById(R.id.testButton6),
      rootView.findViewById(R.id.testButton7), rootView.findViewById(R.id.testButton8),
      rootView.findViewById(R.id.testButton9), rootView.findViewById(R.id.testButton10),
      rootView.findViewById(R.id.testButton11), rootView.findViewById(R.id.testButton12),
      rootView.findViewById(R.id.testButton13), rootView.findViewById(R.id.testButton14),
      rootView.findViewById(R.id.spaceView), rootView.findViewById(R.id.testButton15),
      rootView.findViewById(R.id.stripeProgressBar), rootView.findViewById(R.id.testButton16),
      rootView.findViewById(R.id.testButton17), rootView.findViewById(R.id.testButton18),
      rootView.findViewById(R.id.testButton19), rootView.findViewById(R.id.testButton20),
      rootView.findViewById(R.id.testButton21), rootView.findViewById(R.id.extraButton),
      rootView.findViewById(R.id.testButton22), rootView.findViewById(R.id.testButton23),
      rootView.findViewById(R.id.testButton24), rootView.findViewById(R.id.testButton25),
      rootView.findViewById(R.id.testButton26), rootView.findViewById(R.id.testButton27),
      rootView.findViewById(R.id.testButton28), rootView.findViewById(R.id.testButton29),
      rootView.findViewById(R.id.testButton30), rootView.findViewById(R.id.testButton31),
      rootView.findViewById(R.id.testButton32), rootView.findViewById(R.id.testButton33),
      rootView.findViewById(R.id.testButton34), rootView.findViewById(R.id.testButton35),
      rootView.findViewById(R.id.testButton36), rootView.findViewById(R.id.testButton37),
      rootView.findViewById(R.id.testButton38), rootView.findViewById(R.id.testButton39),
      rootView.findViewById(R.id.testButton40), rootView.findViewById(R.id.testButton41),
      rootView.findViewById(R.id.testButton42), rootView.findViewById(R.id.testButton43),
      rootView.findViewById(R.id.testButton44), rootView.findViewById(R.id.testButton45),
      rootView.findViewById(R.id.testButton46), rootView.findViewById(R.id.testButton47),
      rootView.findViewById(R.id.testButton48), rootView.findViewById(R.id.testButton49),
      rootView.findViewById(R.id.testButton50), rootView.findViewById(R.id.testButton51),
      rootView.findViewById(R.id.spareButton), rootView.findViewById(R.id.testButton52),
      rootView.findViewById(R.id.testButton53), rootView.findViewById(R.id.testButton54),
      rootView.findViewById(R.id.testButton55), rootView.findViewById(R.id.testButton56),
      rootView.findViewById(R.id.testButton57), rootView.findViewById(R.id.testButton58),
      rootView.findViewById(R.id.infoText), rootView.findViewById(R.id.testView),
      rootView.findViewById(R.id.testButton59), rootView.findViewById(R.id.testButton60),
      rootView.findViewById(R.id.testButton61));
  }
}
