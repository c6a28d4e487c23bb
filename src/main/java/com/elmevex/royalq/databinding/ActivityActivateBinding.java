/*
 * Gathers fifteen child views of one inflated layout, plus its root, into final typed fields. The
 * fields include image views, text views, an indicator layout and a ViewPager2. Inflation always
 * goes through bind, which resolves each child by resource ID in a fixed order. The object is
 * created only if every lookup succeeds, so code holding a binding can use any field without null
 * checks. A missing view ends binding with a NullPointerException carrying that view's resource
 * name.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.elmevex.royalq.R;

/**
 * Immutable holder of view references; it does not own or change the views, so any state such as
 * pager position lives in the widgets themselves.
 */
public final class ActivityActivateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivActivateIcon;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDoubt;

    @NonNull
    public final LinearLayout layoutIndicator;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView tvActivate;

    @NonNull
    public final AppCompatTextView tvActivateDesc;

    @NonNull
    public final AppCompatTextView tvActivateTitle;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvAnnualFee;

    @NonNull
    public final TextView tvInviter;

    /**
     * The ViewPager2 found by bind; it is stored as found, and no adapter or page state is set
     * here.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final TextView stepTextThree;

    @NonNull
    public final TextView stepTextTwo;

    /**
     * Copies arguments into fields in declaration order. Three ImageView and several TextView
     * parameters are interchangeable by type, so the argument order in bind is what keeps each
     * field on the intended widget.
     */
    public ActivityActivateBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout2, @NonNull View view, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ViewPager2 viewPager2,
      @NonNull LinearLayout indicatorContainer,
      @NonNull TextView stepTextThree,
      @NonNull TextView stepTextTwo) {
        this.rootView = linearLayout;
        this.ivActivateIcon = imageView;
        this.ivClose = imageView2;
        this.ivDoubt = imageView3;
        this.layoutIndicator = linearLayout2;
        this.statusBar = view;
        this.tvActivate = textView;
        this.tvActivateDesc = appCompatTextView;
        this.tvActivateTitle = appCompatTextView2;
        this.tvAgreement = textView2;
        this.tvAnnualFee = textView3;
        this.tvInviter = textView4;
        this.pager = viewPager2;
        this.indicatorContainer = indicatorContainer;
        this.stepTextThree = stepTextThree;
        this.stepTextTwo = stepTextTwo;
    }

    /**
     * Looks up twelve children in a nested chain, then three more with immediate throws. Any null
     * result aborts with the ID of the view that was not found.
     */
    @NonNull
    public static ActivityActivateBinding bind(@NonNull View view) {
        // i is assigned before each lookup so that, when a check fails, the shared throw at the
        // end reports the right ID. For example, a missing pager leaves i at 2131298463 when
        // control falls out of the nesting.
        int i = 2131296801;
        // The ImageView cast is checked at runtime, so a child with this ID but of a different
        // class throws ClassCastException instead.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296801);
        if (imageView != null) {
            i = 2131296835;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131296835);
            if (imageView2 != null) {
                i = 2131296858;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131296858);
                if (imageView3 != null) {
                    i = 2131297089;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297089);
                    if (linearLayout != null) {
                        i = 2131297686;
                        View statusView = ViewBindings.findChildViewById(view, 2131297686);
                        if (statusView != null) {
                            i = 2131297792;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297792);
                            if (textView != null) {
                                i = 2131297793;
                                // Both description and title are cast to AppCompatTextView rather
                                // than plain TextView, so the layout must use that class or a
                                // subclass for these IDs.
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297793);
                                if (appCompatTextView != null) {
                                    i = 2131297794;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297794);
                                    if (appCompatTextView2 != null) {
                                        i = 2131297803;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297803);
                                        if (textView2 != null) {
                                            i = 2131297818;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131297818);
                                            if (textView3 != null) {
                                                i = 2131298029;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131298029);
                                                if (textView4 != null) {
                                                    i = 2131298463;
                                                    // Last step of the nested chain; only after the
                                                    // pager is found do the flat checks for the
                                                    // remaining three views run.
                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131298463);
                                                    if (viewPager2 != null) {
                                                        // From here each missing view throws on the spot
                                                        // rather than falling through to the end. i is still
                                                        // updated first so the message stays accurate.
                                                        i = R.id.indicatorContainer;
                                                        LinearLayout indicatorContainer = ViewBindings.findChildViewById(view, i);
                                                        if (indicatorContainer == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                        }
                                                        i = R.id.stepTextThree;
                                                        TextView stepTextThree = ViewBindings.findChildViewById(view, i);
                                                        if (stepTextThree == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                        }
                                                        i = R.id.stepTextTwo;
                                                        TextView stepTextTwo = ViewBindings.findChildViewById(view, i);
                                                        if (stepTextTwo == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                        }
                                                        // Runs only when all fifteen lookups succeeded; the
                                                        // root cast to LinearLayout fails with
                                                        // ClassCastException if the layout's top view is
                                                        // another type.
                                                        return new ActivityActivateBinding((LinearLayout) view, imageView, imageView2, imageView3, linearLayout, statusView, textView, appCompatTextView, appCompatTextView2, textView2, textView3, textView4, viewPager2, indicatorContainer, stepTextThree, stepTextTwo);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Common exit for every failure in the nested chain, using the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root has no container layout parameters and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityActivateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates, optionally attaches to viewGroup, then binds. The view is added before bind runs,
     * so a bind failure can leave it already attached.
     */
    @NonNull
    public static ActivityActivateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root itself for bind.
        // viewGroup only supplies layout parameters, and addView below does the attaching when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(2131492911, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same root object that bind received, typed as LinearLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
