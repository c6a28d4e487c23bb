/*
 * Holds typed references to seven child views of one inflated layout, plus its root. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each child by resource ID
 * and builds the object only when all are present; otherwise it throws naming the missing ID.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAboutUsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutFacebook;

    @NonNull
    public final LinearLayout layoutTelegram;

    @NonNull
    public final LinearLayout layoutTwitter;

    @NonNull
    public final LinearLayout layoutWebsite;

    @NonNull
    public final LinearLayout layoutYoutube;

    @NonNull
    public final View statusBar;

    @NonNull
    public final MaterialToolbar toolBar;

    /**
     * Takes the root first, then the five LinearLayout children, the status view and the toolbar.
     * Six parameters share the LinearLayout type, so the order bind passes them in is the only
     * thing tying each view to its field.
     */
    public ActivityAboutUsBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull View view, @NonNull MaterialToolbar materialToolbar) {
        this.rootView = linearLayout;
        this.layoutFacebook = linearLayout2;
        this.layoutTelegram = linearLayout3;
        this.layoutTwitter = linearLayout4;
        this.layoutWebsite = linearLayout5;
        this.layoutYoutube = linearLayout6;
        this.statusBar = view;
        this.toolBar = materialToolbar;
    }

    /**
     * Seven lookups nested in a fixed order; the first null ends the chain and skips straight to
     * the throw at the end.
     */
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        // i is updated before every lookup so that after a failed check it still names the view
        // not found. If the third layout is missing, for instance, the message reports 2131297212.
        int i = 2131297067;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297067);
        if (linearLayout != null) {
            i = 2131297198;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297198);
            if (linearLayout2 != null) {
                i = 2131297212;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297212);
                if (linearLayout3 != null) {
                    i = 2131297219;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297219);
                    if (linearLayout4 != null) {
                        i = 2131297222;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297222);
                        if (linearLayout5 != null) {
                            i = 2131297686;
                            View statusView = ViewBindings.findChildViewById(view, 2131297686);
                            if (statusView != null) {
                                i = 2131297772;
                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297772);
                                if (materialToolbar != null) {
                                    // The root is cast to LinearLayout here, and the five found
                                    // layouts fill the fields from layoutFacebook to layoutYoutube
                                    // in that order.
                                    return new ActivityAboutUsBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, statusView, materialToolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName converts i into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned root, not the parent, is bound.
        // Attaching happens through addView only when requested, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(2131492910, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
