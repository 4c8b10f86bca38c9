/*
 * Gathers the views of the fragment_small_video layout into public final fields of their concrete
 * types. Among them are Lottie animation views and the project classes SwitchButtonView, DanView,
 * DiamondPorView and TopNodeView. The static inflate builds the tree under a ConstraintLayout root
 * with no parent, runs one findViewById per id, and passes the results by position to the
 * constructor, which copies them into fields. No lookup is null-checked, so the layout must hold
 * every listed id. A view whose class does not fit its parameter type stops inflate with a
 * ClassCastException.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.volc.voddemo.widget.SwitchButtonView;
import com.calrolin.meme.R;
import com.yd.make.mi.view.DanView;
import com.yd.make.mi.view.DiamondPorView;
import com.yd.make.mi.view.TopNodeView;

/**
 * Carries no state besides the final view references, so an instance stays tied to the one tree
 * its views came from and needs no cleanup of its own. A new tree needs a new inflate.
 */
public final class FragmentSmallVideoBinding implements ViewBinding {

    /**
     * The outer view of the tree and the value getRoot returns. inflate casts the inflated root to
     * ConstraintLayout, so changing the layout's outer element means changing this field's type,
     * the constructor parameter and that cast together.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Declared as plain View, so the lookup for R.id.topDivider accepts any view class and callers
     * get only View methods. The same holds for every field typed View below.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView shareIcon;

    /**
     * likeIcon, commentIcon and favoriteIcon are adjacent ImageView arguments. inflate feeds them
     * R.id.likeIcon, R.id.commentIcon and R.id.favoriteIcon in that order, and because the types
     * match, a swapped pair would compile and bind the wrong image.
     */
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

    /**
     * Typed as the project class SwitchButtonView. The generic lookup for R.id.autoScrollSwitch is
     * checked against it at the call in inflate, so that id must belong to a SwitchButtonView or a
     * subclass, or inflate throws ClassCastException.
     */
    @NonNull
    public final SwitchButtonView autoScrollSwitch;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final View progressDivider;

    /**
     * playIcon, pauseIcon, muteIcon and fullscreenIcon are four ImageView fields filled in this
     * order from the ids of the same names. Their order in the constructor and in inflate must
     * stay aligned.
     */
    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView pauseIcon;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final ImageView fullscreenIcon;

    /**
     * A LottieAnimationView from the Lottie library, filled from R.id.likeAnimation. The binding
     * only stores the reference and starts nothing, so any playback is up to the code using the
     * binding or the layout's own attributes.
     */
    @NonNull
    public final LottieAnimationView likeAnimation;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final TextView giftText;

    /**
     * Declared as the project class DanView and filled from R.id.adView. A view of another class
     * under that id makes the lookup's checked cast in inflate throw ClassCastException.
     */
    @NonNull
    public final DanView adView;

    @NonNull
    public final LottieAnimationView rewardAnimation;

    @NonNull
    public final TextView rewardText;

    /**
     * sideIconOne to sideIconFour receive R.id.sideIconOne to R.id.sideIconFour in that order. All
     * four are ImageView, so a reordering in inflate would compile and bind the wrong icon.
     */
    @NonNull
    public final ImageView sideIconOne;

    @NonNull
    public final ImageView sideIconTwo;

    @NonNull
    public final ImageView sideIconThree;

    @NonNull
    public final ImageView sideIconFour;

    /**
     * Typed ConstraintLayout and filled from R.id.bottomBar. This is a different id from
     * R.id.bottomBarLayout, which fills the plain View field bottomBarLayout further down, so the
     * two fields hold different views.
     */
    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final LottieAnimationView bottomAnimation;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView overlayText;

    /**
     * overlayView, overlayText, overlayAnimation, overlayIcon and overlayLabel are filled in this
     * order from the ids of the same names. overlayAnimation is checked against
     * LottieAnimationView at its lookup.
     */
    @NonNull
    public final LottieAnimationView overlayAnimation;

    @NonNull
    public final ImageView overlayIcon;

    @NonNull
    public final TextView overlayLabel;

    @NonNull
    public final View footerDivider;

    /**
     * footerText and footerSubText are both TextView and adjacent in the constructor.
     * R.id.footerText and R.id.footerSubText must be passed in that order, or the two fields trade
     * places without any error.
     */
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

    /**
     * Declared as the project class DiamondPorView and filled from R.id.diamondView. The checked
     * cast at the lookup rejects any other class with a ClassCastException during inflate.
     */
    @NonNull
    public final DiamondPorView diamondView;

    @NonNull
    public final TextView diamondText;

    @NonNull
    public final ImageView diamondIcon;

    @NonNull
    public final View topStartView;

    @NonNull
    public final View topCashView;

    @NonNull
    public final ImageView topCashIcon;

    @NonNull
    public final View curCashLayout;

    @NonNull
    public final ImageView curCashIcon;

    /**
     * A TextView filled from R.id.tvCurCash. Its neighbours curCashLayout and curCashIcon come
     * from R.id.curCashLayout and R.id.curCashIcon, looked up just before it.
     */
    @NonNull
    public final TextView tvCurCash;

    @NonNull
    public final View cashTipView;

    @NonNull
    public final View withdrawView;

    /**
     * Declared as the project class TopNodeView, filled from R.id.topNodeView and checked against
     * that class at the lookup in inflate.
     */
    @NonNull
    public final TopNodeView topNodeView;

    @NonNull
    public final View topSpaceView;

    @NonNull
    public final View userInfoLayout;

    @NonNull
    public final View userLevelView;

    /**
     * A TextView filled from R.id.userCashTv, placed between userLevelView and userWithdrawView in
     * argument order.
     */
    @NonNull
    public final TextView userCashTv;

    @NonNull
    public final View userWithdrawView;

    @NonNull
    public final View medalLayout;

    @NonNull
    public final View medalTipView;

    @NonNull
    public final View levelProgressLayout;

    @NonNull
    public final View rightMenuLayout;

    /**
     * Filled from R.id.day_box, not from an id spelled like this field. The constructor pairs
     * arguments by position, so whatever lookup comes right after rightMenuLayout in inflate lands
     * here. Renaming the field does not change which view it gets; moving the lookup does.
     */
    @NonNull
    public final View dayCashTipView;

    /**
     * Filled by position from R.id.day_box_img and checked against ImageView at the lookup.
     */
    @NonNull
    public final ImageView dayCashIcon;

    /**
     * dayCashLottie and dayLottie are both LottieAnimationView and come from R.id.dayCashLottie
     * and R.id.dayLottie in that order. Swapping those two lookups would compile and bind each
     * field to the other's animation.
     */
    @NonNull
    public final LottieAnimationView dayCashLottie;

    @NonNull
    public final LottieAnimationView dayLottie;

    @NonNull
    public final View dayIdleView;

    @NonNull
    public final TextView dayCashStateTv;

    /**
     * Filled by position from R.id.day_right_cash_num, right after dayCashStateTv. Both are
     * TextView, so the order of these two lookups decides which field gets which text.
     */
    @NonNull
    public final TextView dayCashTipTv;

    @NonNull
    public final View taskEntryView;

    /**
     * Filled by position from R.id.task_right_cash_env_iv, the lookup right after
     * R.id.taskEntryView.
     */
    @NonNull
    public final ImageView taskCashEnvView;

    /**
     * Filled by position from R.id.task_lottie and checked against LottieAnimationView at the
     * lookup.
     */
    @NonNull
    public final LottieAnimationView taskLottie;

    @NonNull
    public final View taskIdleView;

    /**
     * Filled by position from R.id.task_right_cash_num, the last of the task group after
     * R.id.taskIdleView.
     */
    @NonNull
    public final TextView taskCashTipTv;

    @NonNull
    public final View redPacketView;

    @NonNull
    public final View adEntryView;

    @NonNull
    public final View answerCountLayout;

    @NonNull
    public final ImageView answerCountIcon;

    /**
     * A TextView from R.id.tvCommentCount, looked up after answerCountLayout and answerCountIcon.
     */
    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final View videoInfoLayout;

    @NonNull
    public final View bottomBarLayout;

    @NonNull
    public final View autoScrollTipView;

    /**
     * A LottieAnimationView from R.id.autoScrollTipLottie, placed in order after the plain View
     * autoScrollTipView.
     */
    @NonNull
    public final LottieAnimationView autoScrollTipLottie;

    @NonNull
    public final View touchBlockView;

    @NonNull
    public final View adRewardCoinStart;

    /**
     * adRewardBg, adRewardFrame and adRewardRed are three adjacent ImageView fields filled from
     * the ids of the same names. The lookups must keep that order, since the types alone cannot
     * catch a swap.
     */
    @NonNull
    public final ImageView adRewardBg;

    @NonNull
    public final ImageView adRewardFrame;

    @NonNull
    public final ImageView adRewardRed;

    @NonNull
    public final TextView adRewardCashTv;

    /**
     * adFlyCoin1 to adFlyCoin4 take R.id.adFlyCoin1 to R.id.adFlyCoin4 in order, so the numbering
     * of fields and ids matches one to one.
     */
    @NonNull
    public final ImageView adFlyCoin1;

    @NonNull
    public final ImageView adFlyCoin2;

    @NonNull
    public final ImageView adFlyCoin3;

    @NonNull
    public final ImageView adFlyCoin4;

    /**
     * askLight through askConRedText mix ImageView and TextView fields, each filled from the id of
     * the same name. The TextViews askCashTv, askConCashTv, askRedText and askConRedText sit at
     * fixed positions that inflate has to match.
     */
    @NonNull
    public final ImageView askLight;

    @NonNull
    public final ImageView askRedIcon;

    @NonNull
    public final TextView askCashTv;

    @NonNull
    public final ImageView askConBg;

    @NonNull
    public final ImageView askConIcon;

    @NonNull
    public final TextView askConCashTv;

    @NonNull
    public final ImageView askRedBg;

    @NonNull
    public final ImageView askRedLight;

    @NonNull
    public final ImageView askRedPacket;

    @NonNull
    public final TextView askRedText;

    @NonNull
    public final ImageView askConRedBg;

    @NonNull
    public final ImageView askConRedLight;

    @NonNull
    public final ImageView askConRedPacket;

    @NonNull
    public final TextView askConRedText;

    /**
     * askRedBgView, askRedTipView and askConRedTipView are plain Views filled in that order from
     * the ids of the same names.
     */
    @NonNull
    public final View askRedBgView;

    @NonNull
    public final View askRedTipView;

    @NonNull
    public final View askConRedTipView;

    /**
     * redHeadView, redTmpLeftView and redTmpCenterView are ImageView fields filled in this order
     * from the ids of the same names.
     */
    @NonNull
    public final ImageView redHeadView;

    @NonNull
    public final ImageView redTmpLeftView;

    @NonNull
    public final ImageView redTmpCenterView;

    /**
     * redMoveView1 to redMoveView4, then conRedMoveView1 to conRedMoveView4, are eight ImageView
     * fields in a row. Each is filled from the id of the same name, so the order of those eight
     * lookups in inflate must match exactly.
     */
    @NonNull
    public final ImageView redMoveView1;

    @NonNull
    public final ImageView redMoveView2;

    @NonNull
    public final ImageView redMoveView3;

    @NonNull
    public final ImageView redMoveView4;

    @NonNull
    public final ImageView conRedMoveView1;

    @NonNull
    public final ImageView conRedMoveView2;

    @NonNull
    public final ImageView conRedMoveView3;

    @NonNull
    public final ImageView conRedMoveView4;

    /**
     * The last constructor argument and the last lookup in inflate. A view added to the binding
     * has to go into both lists at the same position.
     */
    @NonNull
    public final View redEndView;

    /**
     * Arguments are matched to views purely by position, so inflate passes its lookups in exactly
     * this parameter order. Runs of equal types, such as the ImageView and TextView groups,
     * compile even when two neighbours are swapped. Adding or moving a parameter therefore means
     * editing the inflate call at the same spot. The constructor does no lookups or checks of its
     * own.
     */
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
            @NonNull SwitchButtonView autoScrollSwitch,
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
            @NonNull TextView footerHint,
            @NonNull View topStartView,
            @NonNull View topCashView,
            @NonNull ImageView topCashIcon,
            @NonNull View curCashLayout,
            @NonNull ImageView curCashIcon,
            @NonNull TextView tvCurCash,
            @NonNull View cashTipView,
            @NonNull View withdrawView,
            @NonNull TopNodeView topNodeView,
            @NonNull View topSpaceView,
            @NonNull View userInfoLayout,
            @NonNull View userLevelView,
            @NonNull TextView userCashTv,
            @NonNull View userWithdrawView,
            @NonNull View medalLayout,
            @NonNull View medalTipView,
            @NonNull View levelProgressLayout,
            @NonNull View rightMenuLayout,
            @NonNull View dayCashTipView,
            @NonNull ImageView dayCashIcon,
            @NonNull LottieAnimationView dayCashLottie,
            @NonNull LottieAnimationView dayLottie,
            @NonNull View dayIdleView,
            @NonNull TextView dayCashStateTv,
            @NonNull TextView dayCashTipTv,
            @NonNull View taskEntryView,
            @NonNull ImageView taskCashEnvView,
            @NonNull LottieAnimationView taskLottie,
            @NonNull View taskIdleView,
            @NonNull TextView taskCashTipTv,
            @NonNull View redPacketView,
            @NonNull View adEntryView,
            @NonNull View answerCountLayout,
            @NonNull ImageView answerCountIcon,
            @NonNull TextView tvCommentCount,
            @NonNull View videoInfoLayout,
            @NonNull View bottomBarLayout,
            @NonNull View autoScrollTipView,
            @NonNull LottieAnimationView autoScrollTipLottie,
            @NonNull View touchBlockView,
            @NonNull View adRewardCoinStart,
            @NonNull ImageView adRewardBg,
            @NonNull ImageView adRewardFrame,
            @NonNull ImageView adRewardRed,
            @NonNull TextView adRewardCashTv,
            @NonNull ImageView adFlyCoin1,
            @NonNull ImageView adFlyCoin2,
            @NonNull ImageView adFlyCoin3,
            @NonNull ImageView adFlyCoin4,
            @NonNull ImageView askLight,
            @NonNull ImageView askRedIcon,
            @NonNull TextView askCashTv,
            @NonNull ImageView askConBg,
            @NonNull ImageView askConIcon,
            @NonNull TextView askConCashTv,
            @NonNull ImageView askRedBg,
            @NonNull ImageView askRedLight,
            @NonNull ImageView askRedPacket,
            @NonNull TextView askRedText,
            @NonNull ImageView askConRedBg,
            @NonNull ImageView askConRedLight,
            @NonNull ImageView askConRedPacket,
            @NonNull TextView askConRedText,
            @NonNull View askRedBgView,
            @NonNull View askRedTipView,
            @NonNull View askConRedTipView,
            @NonNull ImageView redHeadView,
            @NonNull ImageView redTmpLeftView,
            @NonNull ImageView redTmpCenterView,
            @NonNull ImageView redMoveView1,
            @NonNull ImageView redMoveView2,
            @NonNull ImageView redMoveView3,
            @NonNull ImageView redMoveView4,
            @NonNull ImageView conRedMoveView1,
            @NonNull ImageView conRedMoveView2,
            @NonNull ImageView conRedMoveView3,
            @NonNull ImageView conRedMoveView4,
            @NonNull View redEndView
    ) {
        // Each field is final and assigned once here, so a binding keeps pointing at the views it
        // was constructed with. Nothing in the class reassigns or clears them.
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
        this.autoScrollSwitch = autoScrollSwitch;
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
        this.topStartView = topStartView;
        this.topCashView = topCashView;
        this.topCashIcon = topCashIcon;
        this.curCashLayout = curCashLayout;
        this.curCashIcon = curCashIcon;
        this.tvCurCash = tvCurCash;
        this.cashTipView = cashTipView;
        this.withdrawView = withdrawView;
        this.topNodeView = topNodeView;
        this.topSpaceView = topSpaceView;
        this.userInfoLayout = userInfoLayout;
        this.userLevelView = userLevelView;
        this.userCashTv = userCashTv;
        this.userWithdrawView = userWithdrawView;
        this.medalLayout = medalLayout;
        this.medalTipView = medalTipView;
        this.levelProgressLayout = levelProgressLayout;
        this.rightMenuLayout = rightMenuLayout;
        this.dayCashTipView = dayCashTipView;
        this.dayCashIcon = dayCashIcon;
        this.dayCashLottie = dayCashLottie;
        this.dayLottie = dayLottie;
        this.dayIdleView = dayIdleView;
        this.dayCashStateTv = dayCashStateTv;
        this.dayCashTipTv = dayCashTipTv;
        this.taskEntryView = taskEntryView;
        this.taskCashEnvView = taskCashEnvView;
        this.taskLottie = taskLottie;
        this.taskIdleView = taskIdleView;
        this.taskCashTipTv = taskCashTipTv;
        this.redPacketView = redPacketView;
        this.adEntryView = adEntryView;
        this.answerCountLayout = answerCountLayout;
        this.answerCountIcon = answerCountIcon;
        this.tvCommentCount = tvCommentCount;
        this.videoInfoLayout = videoInfoLayout;
        this.bottomBarLayout = bottomBarLayout;
        this.autoScrollTipView = autoScrollTipView;
        this.autoScrollTipLottie = autoScrollTipLottie;
        this.touchBlockView = touchBlockView;
        this.adRewardCoinStart = adRewardCoinStart;
        this.adRewardBg = adRewardBg;
        this.adRewardFrame = adRewardFrame;
        this.adRewardRed = adRewardRed;
        this.adRewardCashTv = adRewardCashTv;
        this.adFlyCoin1 = adFlyCoin1;
        this.adFlyCoin2 = adFlyCoin2;
        this.adFlyCoin3 = adFlyCoin3;
        this.adFlyCoin4 = adFlyCoin4;
        this.askLight = askLight;
        this.askRedIcon = askRedIcon;
        this.askCashTv = askCashTv;
        this.askConBg = askConBg;
        this.askConIcon = askConIcon;
        this.askConCashTv = askConCashTv;
        this.askRedBg = askRedBg;
        this.askRedLight = askRedLight;
        this.askRedPacket = askRedPacket;
        this.askRedText = askRedText;
        this.askConRedBg = askConRedBg;
        this.askConRedLight = askConRedLight;
        this.askConRedPacket = askConRedPacket;
        this.askConRedText = askConRedText;
        this.askRedBgView = askRedBgView;
        this.askRedTipView = askRedTipView;
        this.askConRedTipView = askConRedTipView;
        this.redHeadView = redHeadView;
        this.redTmpLeftView = redTmpLeftView;
        this.redTmpCenterView = redTmpCenterView;
        this.redMoveView1 = redMoveView1;
        this.redMoveView2 = redMoveView2;
        this.redMoveView3 = redMoveView3;
        this.redMoveView4 = redMoveView4;
        this.conRedMoveView1 = conRedMoveView1;
        this.conRedMoveView2 = conRedMoveView2;
        this.conRedMoveView3 = conRedMoveView3;
        this.conRedMoveView4 = conRedMoveView4;
        this.redEndView = redEndView;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, the same instance on each call.
     * Callers attach this view to show the page.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Builds both the view tree and its binding in one step from just a LayoutInflater. The
     * returned root has no parent yet, so the caller must add getRoot to a container or return it
     * wherever the view is requested.
     */
    @NonNull
    public static FragmentSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToRoot false, so the tree stays
        // detached. With no parent, the inflater creates no layout params for the root, and its
        // layout_width and layout_height from the XML are not applied until a container supplies
        // params.
        View rootView = inflater.inflate(R.layout.fragment_small_video, null, false);
        // Each findViewById call here is generic, so its result is checked against the type of the
        // parameter in the same position. A wrong view class throws ClassCastException, while a
        // missing id returns null, which passes the check and ends up in the field. The cast of
        // rootView throws if the layout's top element is not a ConstraintLayout. The lookups run
        // left to right, each searching the root and all its descendants.
        return new FragmentSmallVideoBinding((ConstraintLayout) rootView,
            rootView.findViewById(R.id.topDivider), rootView.findViewById(R.id.titleText),
            rootView.findViewById(R.id.backIcon), rootView.findViewById(R.id.shareIcon),
            rootView.findViewById(R.id.likeIcon), rootView.findViewById(R.id.commentIcon),
            rootView.findViewById(R.id.favoriteIcon), rootView.findViewById(R.id.bottomDivider),
            rootView.findViewById(R.id.nameText), rootView.findViewById(R.id.avatarIcon),
            rootView.findViewById(R.id.followIcon), rootView.findViewById(R.id.followText),
            rootView.findViewById(R.id.moreIcon), rootView.findViewById(R.id.autoScrollSwitch),
            rootView.findViewById(R.id.progressIcon), rootView.findViewById(R.id.descriptionText),
            rootView.findViewById(R.id.tagText), rootView.findViewById(R.id.progressDivider),
            rootView.findViewById(R.id.playIcon), rootView.findViewById(R.id.pauseIcon),
            rootView.findViewById(R.id.muteIcon), rootView.findViewById(R.id.fullscreenIcon),
            rootView.findViewById(R.id.likeAnimation), rootView.findViewById(R.id.coinIcon),
            rootView.findViewById(R.id.giftIcon), rootView.findViewById(R.id.giftText),
            rootView.findViewById(R.id.progressBackground), rootView.findViewById(R.id.adView),
            rootView.findViewById(R.id.rewardAnimation), rootView.findViewById(R.id.rewardText),
            rootView.findViewById(R.id.commentList), rootView.findViewById(R.id.sideIconOne),
            rootView.findViewById(R.id.sideIconTwo), rootView.findViewById(R.id.sideIconThree),
            rootView.findViewById(R.id.sideIconFour), rootView.findViewById(R.id.bottomBar),
            rootView.findViewById(R.id.bottomAnimation), rootView.findViewById(R.id.overlayView),
            rootView.findViewById(R.id.overlayText), rootView.findViewById(R.id.overlayAnimation),
            rootView.findViewById(R.id.overlayIcon), rootView.findViewById(R.id.overlayLabel),
            rootView.findViewById(R.id.footerDivider), rootView.findViewById(R.id.footerText),
            rootView.findViewById(R.id.footerSubText), rootView.findViewById(R.id.footerIconOne),
            rootView.findViewById(R.id.footerIconTwo), rootView.findViewById(R.id.footerMask),
            rootView.findViewById(R.id.diamondView), rootView.findViewById(R.id.diamondText),
            rootView.findViewById(R.id.diamondIcon), rootView.findViewById(R.id.footerHint),
            rootView.findViewById(R.id.topStartView), rootView.findViewById(R.id.topCashView),
            rootView.findViewById(R.id.topCashIcon), rootView.findViewById(R.id.curCashLayout),
            rootView.findViewById(R.id.curCashIcon), rootView.findViewById(R.id.tvCurCash),
            rootView.findViewById(R.id.cashTipView), rootView.findViewById(R.id.withdrawView),
            rootView.findViewById(R.id.topNodeView), rootView.findViewById(R.id.topSpaceView),
            rootView.findViewById(R.id.userInfoLayout), rootView.findViewById(R.id.userLevelView),
            rootView.findViewById(R.id.userCashTv), rootView.findViewById(R.id.userWithdrawView),
            rootView.findViewById(R.id.medalLayout), rootView.findViewById(R.id.medalTipView),
            rootView.findViewById(R.id.levelProgressLayout),
            rootView.findViewById(R.id.rightMenuLayout), rootView.findViewById(R.id.day_box),
            rootView.findViewById(R.id.day_box_img), rootView.findViewById(R.id.dayCashLottie),
            rootView.findViewById(R.id.dayLottie), rootView.findViewById(R.id.dayIdleView),
            rootView.findViewById(R.id.dayCashStateTv),
            rootView.findViewById(R.id.day_right_cash_num),
            rootView.findViewById(R.id.taskEntryView),
            rootView.findViewById(R.id.task_right_cash_env_iv),
            rootView.findViewById(R.id.task_lottie), rootView.findViewById(R.id.taskIdleView),
            rootView.findViewById(R.id.task_right_cash_num),
            rootView.findViewById(R.id.redPacketView), rootView.findViewById(R.id.adEntryView),
            rootView.findViewById(R.id.answerCountLayout),
            rootView.findViewById(R.id.answerCountIcon),
            rootView.findViewById(R.id.tvCommentCount),
            rootView.findViewById(R.id.videoInfoLayout),
            rootView.findViewById(R.id.bottomBarLayout),
            rootView.findViewById(R.id.autoScrollTipView),
            rootView.findViewById(R.id.autoScrollTipLottie),
            rootView.findViewById(R.id.touchBlockView),
            rootView.findViewById(R.id.adRewardCoinStart), rootView.findViewById(R.id.adRewardBg),
            rootView.findViewById(R.id.adRewardFrame), rootView.findViewById(R.id.adRewardRed),
            rootView.findViewById(R.id.adRewardCashTv), rootView.findViewById(R.id.adFlyCoin1),
            rootView.findViewById(R.id.adFlyCoin2), rootView.findViewById(R.id.adFlyCoin3),
            rootView.findViewById(R.id.adFlyCoin4), rootView.findViewById(R.id.askLight),
            rootView.findViewById(R.id.askRedIcon), rootView.findViewById(R.id.askCashTv),
            rootView.findViewById(R.id.askConBg), rootView.findViewById(R.id.askConIcon),
            rootView.findViewById(R.id.askConCashTv), rootView.findViewById(R.id.askRedBg),
            rootView.findViewById(R.id.askRedLight), rootView.findViewById(R.id.askRedPacket),
            rootView.findViewById(R.id.askRedText), rootView.findViewById(R.id.askConRedBg),
            rootView.findViewById(R.id.askConRedLight),
            rootView.findViewById(R.id.askConRedPacket), rootView.findViewById(R.id.askConRedText),
            rootView.findViewById(R.id.askRedBgView), rootView.findViewById(R.id.askRedTipView),
            rootView.findViewById(R.id.askConRedTipView), rootView.findViewById(R.id.redHeadView),
            rootView.findViewById(R.id.redTmpLeftView),
            rootView.findViewById(R.id.redTmpCenterView), rootView.findViewById(R.id.redMoveView1),
            rootView.findViewById(R.id.redMoveView2), rootView.findViewById(R.id.redMoveView3),
            rootView.findViewById(R.id.redMoveView4), rootView.findViewById(R.id.conRedMoveView1),
            rootView.findViewById(R.id.conRedMoveView2),
            rootView.findViewById(R.id.conRedMoveView3),
            rootView.findViewById(R.id.conRedMoveView4), rootView.findViewById(R.id.redEndView));
    }
}
