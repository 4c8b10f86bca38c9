/*
 * Turns the activity_main layout into a typed holder of its child views. inflate builds the view
 * tree and looks up each required id in a fixed order. Once every lookup succeeds, it hands the
 * results by position to the constructor, which keeps them in final fields. A lookup that returns
 * null stops the sequence at that id and becomes a NullPointerException naming the resource, so a
 * partly built binding is never returned. Callers reach the tree through getRoot and its children
 * through the public fields, without their own lookups.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.volc.voddemo.utils.NoScrollViewPager;
import com.calrolin.meme.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * All fields are final and set once in the constructor, so a binding always refers to the one view
 * tree it was built from.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as rootLayout: inflate passes the inflated root, cast to ConstraintLayout, for
   * both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avRoot;

  @NonNull
  public final FrameLayout bottomAv;

  @NonNull
  public final ImageView bottomCenterIv;

  @NonNull
  public final TextView bottomLevelNum;

  @NonNull
  public final ImageView bottomMedalBorder;

  @NonNull
  public final ImageView bottomUserAv;

  /**
   * Not looked up by id: it is the root view itself, so it is the same instance as rootView and as
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView homeSetting;

  @NonNull
  public final TextView homeVideo;

  @NonNull
  public final ImageView homeWithdrawTip;

  @NonNull
  public final FrameLayout lowerLevelAv;

  @NonNull
  public final TextView lowerLevelNum;

  @NonNull
  public final ImageView lowerLevelUserAv;

  @NonNull
  public final ImageView medalBg;

  @NonNull
  public final ImageView medalBorder;

  @NonNull
  public final ImageView medalLight;

  @NonNull
  public final ConstraintLayout medalRoot;

  /**
   * Despite the Tv suffix this is an ImageView, matching the type used for the medal_tv lookup in
   * inflate.
   */
  @NonNull
  public final ImageView medalTv;

  @NonNull
  public final ConstraintLayout navView;

  @NonNull
  public final TextView permissionContent;

  @NonNull
  public final RelativeLayout permissionRela;

  @NonNull
  public final TextView permissionTitle;

  /**
   * Typed as plain View, so callers must cast it before using any subclass methods. inflate checks
   * only that some view carries the id.
   */
  @NonNull
  public final View rvView;

  /**
   * Found under the id vp, not view_pager. Renaming the field or the id must keep that mapping in
   * inflate intact.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Arguments are positional and many share a type (ImageView, TextView, FrameLayout), so swapping
   * two of them still compiles; keep the order matched to the call in inflate. bottomSpace
   * and topbar are accepted but not kept as fields.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout avRoot,
      @NonNull FrameLayout bottomAv, @NonNull ImageView bottomCenterIv,
      @NonNull TextView bottomLevelNum, @NonNull ImageView bottomMedalBorder,
      @NonNull View bottomSpace, @NonNull ImageView bottomUserAv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView homeSetting,
      @NonNull TextView homeVideo, @NonNull ImageView homeWithdrawTip,
      @NonNull FrameLayout lowerLevelAv, @NonNull TextView lowerLevelNum,
      @NonNull ImageView lowerLevelUserAv, @NonNull ImageView medalBg,
      @NonNull ImageView medalBorder, @NonNull ImageView medalLight,
      @NonNull ConstraintLayout medalRoot, @NonNull ImageView medalTv,
      @NonNull ConstraintLayout navView, @NonNull TextView permissionContent,
      @NonNull RelativeLayout permissionRela, @NonNull TextView permissionTitle,
      @NonNull View rvView, @NonNull QMUITopBarLayout topbar,
      @NonNull NoScrollViewPager viewPager) {
    // Only assignments happen here, with no null checks, so the @NonNull guarantee rests on
    // inflate having verified every lookup first.
    this.rootView = rootView;
    this.avRoot = avRoot;
    this.bottomAv = bottomAv;
    this.bottomCenterIv = bottomCenterIv;
    this.bottomLevelNum = bottomLevelNum;
    this.bottomMedalBorder = bottomMedalBorder;
    this.bottomUserAv = bottomUserAv;
    this.rootLayout = rootLayout;
    this.homeSetting = homeSetting;
    this.homeVideo = homeVideo;
    this.homeWithdrawTip = homeWithdrawTip;
    this.lowerLevelAv = lowerLevelAv;
    this.lowerLevelNum = lowerLevelNum;
    this.lowerLevelUserAv = lowerLevelUserAv;
    this.medalBg = medalBg;
    this.medalBorder = medalBorder;
    this.medalLight = medalLight;
    this.medalRoot = medalRoot;
    this.medalTv = medalTv;
    this.navView = navView;
    this.permissionContent = permissionContent;
    this.permissionRela = permissionRela;
    this.permissionTitle = permissionTitle;
    this.rvView = rvView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the tree stands alone and the root's
    // layout_ attributes are not turned into LayoutParams until a container adds it.
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    // Holds the id of the lookup in progress. It is read after the block only when a break left
    // it, so at that point it always names the view that was missing.
    int id;
    // Labeled block: each break missingId jumps past the return to the throw below. The block ends
    // in a return, so the throw is reached only through a break.
    missingId: {
      id = R.id.av_root;
      // findViewById searches the whole subtree, not just direct children, and returns null when
      // no view carries the id.
      FrameLayout avRoot = rootView.findViewById(id);
      if (avRoot == null) {
        break missingId;
      }

      id = R.id.bottom_av;
      FrameLayout bottomAv = rootView.findViewById(id);
      if (bottomAv == null) {
        break missingId;
      }

      id = R.id.bottom_center_iv;
      ImageView bottomCenterIv = rootView.findViewById(id);
      if (bottomCenterIv == null) {
        break missingId;
      }

      id = R.id.bottom_level_num;
      TextView bottomLevelNum = rootView.findViewById(id);
      if (bottomLevelNum == null) {
        break missingId;
      }

      id = R.id.bottom_medal_border;
      ImageView bottomMedalBorder = rootView.findViewById(id);
      if (bottomMedalBorder == null) {
        break missingId;
      }

      // Required even though the constructor does not store it: a layout without bottom_space
      // still fails inflate here.
      id = R.id.bottom_space;
      View bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bottom_user_av;
      ImageView bottomUserAv = rootView.findViewById(id);
      if (bottomUserAv == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step sets no id and cannot break. A
      // root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.home_setting;
      TextView homeSetting = rootView.findViewById(id);
      if (homeSetting == null) {
        break missingId;
      }

      id = R.id.home_video;
      TextView homeVideo = rootView.findViewById(id);
      if (homeVideo == null) {
        break missingId;
      }

      id = R.id.home_withdraw_tip;
      ImageView homeWithdrawTip = rootView.findViewById(id);
      if (homeWithdrawTip == null) {
        break missingId;
      }

      id = R.id.lower_level_av;
      FrameLayout lowerLevelAv = rootView.findViewById(id);
      if (lowerLevelAv == null) {
        break missingId;
      }

      id = R.id.lower_level_num;
      TextView lowerLevelNum = rootView.findViewById(id);
      if (lowerLevelNum == null) {
        break missingId;
      }

      id = R.id.lower_level_user_av;
      ImageView lowerLevelUserAv = rootView.findViewById(id);
      if (lowerLevelUserAv == null) {
        break missingId;
      }

      id = R.id.medal_bg;
      ImageView medalBg = rootView.findViewById(id);
      if (medalBg == null) {
        break missingId;
      }

      id = R.id.medal_border;
      ImageView medalBorder = rootView.findViewById(id);
      if (medalBorder == null) {
        break missingId;
      }

      id = R.id.medal_light;
      ImageView medalLight = rootView.findViewById(id);
      if (medalLight == null) {
        break missingId;
      }

      id = R.id.medal_root;
      ConstraintLayout medalRoot = rootView.findViewById(id);
      if (medalRoot == null) {
        break missingId;
      }

      id = R.id.medal_tv;
      ImageView medalTv = rootView.findViewById(id);
      if (medalTv == null) {
        break missingId;
      }

      id = R.id.nav_view;
      ConstraintLayout navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.permission_content;
      TextView permissionContent = rootView.findViewById(id);
      if (permissionContent == null) {
        break missingId;
      }

      id = R.id.permission_rela;
      RelativeLayout permissionRela = rootView.findViewById(id);
      if (permissionRela == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.rv_view;
      View rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      // Typed lookups like this one are cast at the call site. If the view with this id has a
      // different class, a ClassCastException is thrown rather than a null break.
      id = R.id.topbar;
      QMUITopBarLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 25 id lookups returned non-null. The argument order must match the
      // constructor's parameter order exactly, since many neighbouring parameters share a type.
      return new ActivityMainBinding((ConstraintLayout) rootView, avRoot, bottomAv, bottomCenterIv,
          bottomLevelNum, bottomMedalBorder, bottomSpace, bottomUserAv, rootLayout, homeSetting,
          homeVideo, homeWithdrawTip, lowerLevelAv, lowerLevelNum, lowerLevelUserAv, medalBg,
          medalBorder, medalLight, medalRoot, medalTv, navView, permissionContent, permissionRela,
          permissionTitle, rvView, topbar, viewPager);
    }
    // Example: if home_video is absent, id still holds R.id.home_video, and getResourceName yields
    // a name of the form package:id/home_video for the message. Later ids are never checked, so
    // only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a failed inflate leaves no half-initialised
    // binding behind; the inflated tree is simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the inflated layout root, the same instance as rootLayout.
    return rootView;
  }
}
