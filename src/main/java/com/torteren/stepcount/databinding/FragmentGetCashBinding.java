/*
 * Gives typed access to the views of the fragment_get_cash layout, so callers do not need their
 * own lookups. The static inflate builds the view tree with no parent and looks up each id under
 * the root. It then hands the results to the constructor in a fixed positional order. The
 * constructor stores the views it exposes as public final fields, and getRoot returns the
 * NestedScrollView at the top of the tree. Callers get everything through inflate and attach
 * getRoot to a container themselves.
 */
package com.torteren.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrolin.meme.R;

/**
 * 作用:
 * get cash 页面 ViewBinding。
 */
public final class FragmentGetCashBinding implements ViewBinding {

    /**
     * The top-level view of the layout and the value getRoot returns. inflate fills it by casting
     * the inflated root, so the layout must start with a NestedScrollView.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ConstraintLayout firstContainer;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final RecyclerView secondRecycler;

    /**
     * Filled from R.id.tabGroup. The generic lookup is checked against RadioGroup at the call, so
     * a view of another class under that id throws ClassCastException during inflate.
     */
    @NonNull
    public final RadioGroup tabGroup;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final RecyclerView thirdRecycler;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final RecyclerView fourthRecycler;

    @NonNull
    public final TextView fourthTitle;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView amountText;

    /**
     * The four option buttons are filled from R.id.optionRadioOne through R.id.optionRadioFour, in
     * that order of constructor arguments. All four are RadioButton, so swapping two ids in
     * inflate would swap which field holds which button, with no error.
     */
    @NonNull
    public final RadioButton optionRadioOne;

    @NonNull
    public final RadioButton optionRadioTwo;

    @NonNull
    public final RadioButton optionRadioThree;

    @NonNull
    public final RadioButton optionRadioFour;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final TextView cashButtonText;

    @NonNull
    public final ImageView cashButtonIcon;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Declared as a plain View, so the lookup accepts any view class under R.id.maskView, and
     * callers get only View methods without a cast.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView noDataText;

    /**
     * Arguments are matched by position, not by name, so inflate must pass its lookups in exactly
     * this order. Many neighbours share a type (TextView, ImageView, View), so a misordered pair
     * still compiles and binds the wrong view.
     */
    public FragmentGetCashBinding(
            @NonNull NestedScrollView rootScrollView,
            @NonNull ImageView backIcon,
            @NonNull RecyclerView firstRecycler,
            @NonNull View firstDivider,
            @NonNull TextView firstSubtitle,
            @NonNull View firstBackground,
            @NonNull ImageView firstIcon,
            @NonNull ConstraintLayout firstContainer,
            @NonNull TextView firstTitle,
            @NonNull ImageView secondIcon,
            @NonNull RecyclerView secondRecycler,
            @NonNull TextView secondSubtitle,
            @NonNull RadioGroup tabGroup,
            @NonNull TextView secondTitle,
            @NonNull View secondDivider,
            @NonNull View secondBackground,
            @NonNull FrameLayout secondContainer,
            @NonNull View thirdDivider,
            @NonNull RecyclerView thirdRecycler,
            @NonNull ImageView thirdIcon,
            @NonNull ImageView thirdBadge,
            @NonNull RecyclerView fourthRecycler,
            @NonNull TextView fourthSubtitle,
            @NonNull TextView fourthHint,
            @NonNull TextView fourthTitle,
            @NonNull View fourthDivider,
            @NonNull View fourthBackground,
            @NonNull ImageView fourthIcon,
            @NonNull ConstraintLayout headerContainer,
            @NonNull TextView headerSubtitle,
            @NonNull TextView headerTitle,
            @NonNull TextView headerHint,
            @NonNull View headerDivider,
            @NonNull ImageView headerIcon,
            @NonNull TextView balanceText,
            @NonNull TextView balanceHint,
            @NonNull TextView balanceSubtitle,
            @NonNull TextView amountText,
            @NonNull RadioButton optionRadioOne,
            @NonNull RadioButton optionRadioTwo,
            @NonNull RadioButton optionRadioThree,
            @NonNull RadioButton optionRadioFour,
            @NonNull TextView noteText,
            @NonNull TextView ruleText,
            @NonNull TextView ruleHint,
            @NonNull NestedScrollView contentScrollView,
            @NonNull View contentDivider,
            @NonNull TextView cashButtonText,
            @NonNull ImageView cashButtonIcon,
            @NonNull ImageView closeIcon,
            @NonNull View maskView,
            @NonNull TextView footerText,
            @NonNull TextView noDataText
    ) {
        // Each field is final and set once here, so a binding keeps pointing at the views it was
        // constructed with for its whole life.
        this.rootScrollView = rootScrollView;
        this.backIcon = backIcon;
        this.firstRecycler = firstRecycler;
        this.firstIcon = firstIcon;
        this.firstContainer = firstContainer;
        this.firstTitle = firstTitle;
        this.secondIcon = secondIcon;
        this.secondRecycler = secondRecycler;
        this.tabGroup = tabGroup;
        this.secondTitle = secondTitle;
        this.thirdRecycler = thirdRecycler;
        this.thirdIcon = thirdIcon;
        this.fourthRecycler = fourthRecycler;
        this.fourthTitle = fourthTitle;
        this.fourthIcon = fourthIcon;
        this.headerContainer = headerContainer;
        this.headerTitle = headerTitle;
        this.headerIcon = headerIcon;
        this.balanceText = balanceText;
        this.amountText = amountText;
        this.optionRadioOne = optionRadioOne;
        this.optionRadioTwo = optionRadioTwo;
        this.optionRadioThree = optionRadioThree;
        this.optionRadioFour = optionRadioFour;
        this.noteText = noteText;
        this.ruleText = ruleText;
        this.cashButtonText = cashButtonText;
        this.cashButtonIcon = cashButtonIcon;
        this.closeIcon = closeIcon;
        this.maskView = maskView;
        this.footerText = footerText;
        this.noDataText = noDataText;
    }

    /**
     * Satisfies ViewBinding by returning the outermost view, the same NestedScrollView instance on
     * every call. This is the view a caller attaches to show the page.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootScrollView;
    }

    /**
     * Builds the tree and its binding in one step. The layout is inflated with a null parent and
     * attachToRoot false, so the caller decides where the tree goes. Then one findViewById per id
     * runs, each searching the root and all its descendants.
     */
    @NonNull
    public static FragmentGetCashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater creates no layout params for the root. The root's
        // layout_width and layout_height from the XML are not applied until a container supplies
        // params.
        View rootView = inflater.inflate(R.layout.fragment_get_cash, null, false);
        // Each findViewById call is generic, so its result is checked against the type of the
        // parameter in the same position. A lookup that finds nothing returns null, and that null
        // goes straight into the field, so the layout must hold every listed id. The root cast
        // throws ClassCastException if the layout's top view is not a NestedScrollView.
        return new FragmentGetCashBinding((NestedScrollView) rootView,
            rootView.findViewById(R.id.backIcon), rootView.findViewById(R.id.firstRecycler),
            rootView.findViewById(R.id.firstDivider), rootView.findViewById(R.id.firstSubtitle),
            rootView.findViewById(R.id.firstBackground), rootView.findViewById(R.id.firstIcon),
            rootView.findViewById(R.id.firstContainer), rootView.findViewById(R.id.firstTitle),
            rootView.findViewById(R.id.secondIcon), rootView.findViewById(R.id.secondRecycler),
            rootView.findViewById(R.id.secondSubtitle), rootView.findViewById(R.id.tabGroup),
            rootView.findViewById(R.id.secondTitle), rootView.findViewById(R.id.secondDivider),
            rootView.findViewById(R.id.secondBackground),
            rootView.findViewById(R.id.secondContainer), rootView.findViewById(R.id.thirdDivider),
            rootView.findViewById(R.id.thirdRecycler), rootView.findViewById(R.id.thirdIcon),
            rootView.findViewById(R.id.thirdBadge), rootView.findViewById(R.id.fourthRecycler),
            rootView.findViewById(R.id.fourthSubtitle), rootView.findViewById(R.id.fourthHint),
            rootView.findViewById(R.id.fourthTitle), rootView.findViewById(R.id.fourthDivider),
            rootView.findViewById(R.id.fourthBackground), rootView.findViewById(R.id.fourthIcon),
            rootView.findViewById(R.id.headerContainer), rootView.findViewById(R.id.headerSubtitle),
            rootView.findViewById(R.id.headerTitle), rootView.findViewById(R.id.headerHint),
            rootView.findViewById(R.id.headerDivider), rootView.findViewById(R.id.headerIcon),
            rootView.findViewById(R.id.balanceText), rootView.findViewById(R.id.balanceHint),
            rootView.findViewById(R.id.balanceSubtitle), rootView.findViewById(R.id.amountText),
            rootView.findViewById(R.id.optionRadioOne), rootView.findViewById(R.id.optionRadioTwo),
            rootView.findViewById(R.id.optionRadioThree),
            rootView.findViewById(R.id.optionRadioFour), rootView.findViewById(R.id.noteText),
            rootView.findViewById(R.id.ruleText), rootView.findViewById(R.id.ruleHint),
            rootView.findViewById(R.id.contentScrollView),
            rootView.findViewById(R.id.contentDivider), rootView.findViewById(R.id.cashButtonText),
            rootView.findViewById(R.id.cashButtonIcon), rootView.findViewById(R.id.closeIcon),
            rootView.findViewById(R.id.maskView), rootView.findViewById(R.id.footerText),
            rootView.findViewById(R.id.noDataText));
    }
}
