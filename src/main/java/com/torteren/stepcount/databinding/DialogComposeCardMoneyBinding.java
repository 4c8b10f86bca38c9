/*
 * Holds typed references for a card-compose dialog: amount and count texts, four parallel item
 * slots, and quit and submit controls under a ConstraintLayout root. The class has no bind or
 * inflate factory, so whoever builds it must find every view and pass them positionally. Because
 * many parameters share a type, the compiler cannot catch two swapped arguments. After
 * construction the fields are final, so the object only mirrors views that already exist in the
 * tree.
 */
package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Built by ComposeCardDialog.bindView, which hands the views in this order.
 */
public final class DialogComposeCardMoneyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView composeMoney;

  /**
   * composeNumIcon and the item icons are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View composeNumIcon;

  @NonNull
  public final TextView currentMoney;

  @NonNull
  public final TextView dialogUserComposeNum;

  @NonNull
  public final View itemFourBg;

  /**
   * Each item slot is one Group plus its Bg, Icon, K and Value views. ConstraintLayout's Group
   * applies visibility to every view it references, so hiding itemFourGruop hides the whole fourth
   * slot at once.
   */
  @NonNull
  public final Group itemFourGruop;

  @NonNull
  public final View itemFourIcon;

  @NonNull
  public final TextView itemFourK;

  @NonNull
  public final TextView itemFourValue;

  @NonNull
  public final View itemOneBg;

  @NonNull
  public final Group itemOneGruop;

  @NonNull
  public final View itemOneIcon;

  @NonNull
  public final TextView itemOneK;

  @NonNull
  public final TextView itemOneValue;

  @NonNull
  public final View itemThreeBg;

  @NonNull
  public final Group itemThreeGruop;

  @NonNull
  public final View itemThreeIcon;

  @NonNull
  public final TextView itemThreeK;

  @NonNull
  public final TextView itemThreeValue;

  @NonNull
  public final View itemTwoBg;

  @NonNull
  public final Group itemTwoGruop;

  @NonNull
  public final View itemTwoIcon;

  @NonNull
  public final TextView itemTwoK;

  @NonNull
  public final TextView itemTwoValue;

  @NonNull
  public final TextView quit;

  /**
   * submit is a plain View while quit is a TextView, so setting text on submit needs a cast to its
   * real widget class.
   */
  @NonNull
  public final View submit;

  /**
   * Parameters run in alphabetical order of view name rather than screen position, so the item
   * slots come as Four, One, Three, Two, and a caller must keep that exact order.
   */
  public DialogComposeCardMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView composeMoney, @NonNull View composeNumIcon,
      @NonNull TextView composeValue, @NonNull TextView currentMoney,
      @NonNull TextView currentValue, @NonNull TextView dialogUserComposeNum,
      @NonNull View itemFourBg, @NonNull Group itemFourGruop, @NonNull View itemFourIcon,
      @NonNull TextView itemFourK, @NonNull TextView itemFourValue, @NonNull View itemOneBg,
      @NonNull Group itemOneGruop, @NonNull View itemOneIcon, @NonNull TextView itemOneK,
      @NonNull TextView itemOneValue, @NonNull View itemThreeBg, @NonNull Group itemThreeGruop,
      @NonNull View itemThreeIcon, @NonNull TextView itemThreeK,
      @NonNull TextView itemThreeValue, @NonNull View itemTwoBg, @NonNull Group itemTwoGruop,
      @NonNull View itemTwoIcon, @NonNull TextView itemTwoK, @NonNull TextView itemTwoValue,
      @NonNull TextView quit, @NonNull ImageView rightIcon, @NonNull View submit,
      @NonNull TextView title, @NonNull TextView titleHint, @NonNull View viewBg) {
    this.rootView = rootView;
    this.composeMoney = composeMoney;
    this.composeNumIcon = composeNumIcon;
    this.currentMoney = currentMoney;
    this.dialogUserComposeNum = dialogUserComposeNum;
    this.itemFourBg = itemFourBg;
    this.itemFourGruop = itemFourGruop;
    this.itemFourIcon = itemFourIcon;
    this.itemFourK = itemFourK;
    this.itemFourValue = itemFourValue;
    this.itemOneBg = itemOneBg;
    this.itemOneGruop = itemOneGruop;
    this.itemOneIcon = itemOneIcon;
    this.itemOneK = itemOneK;
    this.itemOneValue = itemOneValue;
    this.itemThreeBg = itemThreeBg;
    this.itemThreeGruop = itemThreeGruop;
    this.itemThreeIcon = itemThreeIcon;
    this.itemThreeK = itemThreeK;
    this.itemThreeValue = itemThreeValue;
    this.itemTwoBg = itemTwoBg;
    this.itemTwoGruop = itemTwoGruop;
    this.itemTwoIcon = itemTwoIcon;
    this.itemTwoK = itemTwoK;
    this.itemTwoValue = itemTwoValue;
    this.quit = quit;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root given to the constructor, which is the view the dialog should use as its
    // content.
    return rootView;
  }
}
