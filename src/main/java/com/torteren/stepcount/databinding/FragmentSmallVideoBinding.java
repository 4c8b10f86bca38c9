package com.torteren.stepcount.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.volc.voddemo.widget.SwitchButtonView;
import com.yd.make.mi.view.DanView;
import com.yd.make.mi.view.DiamondPorView;

/**
 * Holds the small video page views that callers need. The constructor also takes progressIcon,
 * progressBackground, commentList and footerHint but keeps none of them, so they cannot be reached
 * through this binding.
 */
public final class FragmentSmallVideoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final ImageView commentIcon;

    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarIcon;

    @NonNull
    public final ImageView followIcon;

    @NonNull
    public final TextView followText;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final SwitchButtonView switchButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final View progressDivider;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView pauseIcon;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final ImageView fullscreenIcon;

    /**
     * Four LottieAnimationView fields exist: likeAnimation, rewardAnimation, bottomAnimation and
     * overlayAnimation. Only argument position tells them apart.
     */
    @NonNull
    public final LottieAnimationView likeAnimation;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final TextView giftText;

    @NonNull
    public final DanView adView;

    @NonNull
    public final LottieAnimationView rewardAnimation;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final ImageView sideIconOne;

    @NonNull
    public final ImageView sideIconTwo;

    @NonNull
    public final ImageView sideIconThree;

    @NonNull
    public final ImageView sideIconFour;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final LottieAnimationView bottomAnimation;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView overlayText;

    @NonNull
    public final LottieAnimationView overlayAnimation;

    @NonNull
    public final ImageView overlayIcon;

    @NonNull
    public final TextView overlayLabel;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerSubText;

    @NonNull
    public final ImageView footerIconOne;

    @NonNull
    public final ImageView footerIconTwo;

    @NonNull
    public final View footerMask;

    @NonNull
    public final DiamondPorView diamondView;

    @NonNull
    public final TextView diamondText;

    @NonNull
    public final ImageView diamondIcon;

    public FragmentSmallVideoBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View topDivider,
            @NonNull TextView titleText,
            @NonNull ImageView backIcon,
            @NonNull ImageView shareIcon,
            @NonNull ImageView likeIcon,
            @NonNull ImageView commentIcon,
            @NonNull ImageView favoriteIcon,
            @NonNull View bottomDivider,
            @NonNull TextView nameText,
            @NonNull ImageView avatarIcon,
            @NonNull ImageView followIcon,
            @NonNull TextView followText,
            @NonNull ImageView moreIcon,
            @NonNull SwitchButtonView switchButton,
            @NonNull ImageView progressIcon,
            @NonNull TextView descriptionText,
            @NonNull TextView tagText,
            @NonNull View progressDivider,
            @NonNull ImageView playIcon,
            @NonNull ImageView pauseIcon,
            @NonNull ImageView muteIcon,
            @NonNull ImageView fullscreenIcon,
            @NonNull LottieAnimationView likeAnimation,
            @NonNull ImageView coinIcon,
            @NonNull ImageView giftIcon,
            @NonNull TextView giftText,
            @NonNull View progressBackground,
            @NonNull DanView adView,
            @NonNull LottieAnimationView rewardAnimation,
            @NonNull TextView rewardText,
            @NonNull RecyclerView commentList,
            @NonNull ImageView sideIconOne,
            @NonNull ImageView sideIconTwo,
            @NonNull ImageView sideIconThree,
            @NonNull ImageView sideIconFour,
            @NonNull ConstraintLayout bottomBar,
            @NonNull LottieAnimationView bottomAnimation,
            @NonNull View overlayView,
            @NonNull TextView overlayText,
            @NonNull LottieAnimationView overlayAnimation,
            @NonNull ImageView overlayIcon,
            @NonNull TextView overlayLabel,
            @NonNull View footerDivider,
            @NonNull TextView footerText,
            @NonNull TextView footerSubText,
            @NonNull ImageView footerIconOne,
            @NonNull ImageView footerIconTwo,
            @NonNull View footerMask,
            @NonNull DiamondPorView diamondView,
            @NonNull TextView diamondText,
            @NonNull ImageView diamondIcon,
            @NonNull TextView footerHint
    ) {
        // The assignments skip progressIcon, progressBackground, commentList and footerHint. A new
        // final field for any of them also needs an assignment here, or the class will not
        // compile.
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.favoriteIcon = favoriteIcon;
        this.bottomDivider = bottomDivider;
        this.nameText = nameText;
        this.avatarIcon = avatarIcon;
        this.followIcon = followIcon;
        this.followText = followText;
        this.moreIcon = moreIcon;
        this.switchButton = switchButton;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
        this.progressDivider = progressDivider;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.muteIcon = muteIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.likeAnimation = likeAnimation;
        this.coinIcon = coinIcon;
        this.giftIcon = giftIcon;
        this.giftText = giftText;
        this.adView = adView;
        this.rewardAnimation = rewardAnimation;
        this.rewardText = rewardText;
        this.sideIconOne = sideIconOne;
        this.sideIconTwo = sideIconTwo;
        this.sideIconThree = sideIconThree;
        this.sideIconFour = sideIconFour;
        this.bottomBar = bottomBar;
        this.bottomAnimation = bottomAnimation;
        this.overlayView = overlayView;
        this.overlayText = overlayText;
        this.overlayAnimation = overlayAnimation;
        this.overlayIcon = overlayIcon;
        this.overlayLabel = overlayLabel;
        this.footerDivider = footerDivider;
        this.footerText = footerText;
        this.footerSubText = footerSubText;
        this.footerIconOne = footerIconOne;
        this.footerIconTwo = footerIconTwo;
        this.footerMask = footerMask;
        this.diamondView = diamondView;
        this.diamondText = diamondText;
        this.diamondIcon = diamondIcon;
    }

    /**
     * Returns rootLayout, the first constructor argument, as the page root.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
