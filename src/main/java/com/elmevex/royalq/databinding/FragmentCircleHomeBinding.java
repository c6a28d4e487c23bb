/*
 * Keeps direct references to the views of a layout whose root is a LinearLayout: a FrameLayout
 * container, two image views, a title RelativeLayout, a plain status-bar View and a TabLayout.
 * inflate inflates the layout and hands the root to bind. bind checks each child by id and builds
 * the immutable holder.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentCircleHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final TabLayout tabCircle;

    @NonNull
    public final RelativeLayout layoutTitle;

    @NonNull
    public final FrameLayout circleContainer;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final View statusBar;

    /**
     * Arguments map to fields by position, not by name; for example, vpContnent fills
     * circleContainer and vpTabLine fills statusBar.
     */
    public FragmentCircleHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout vpContnent,
            @NonNull ImageView bell, @NonNull ImageView vpShare, @NonNull RelativeLayout top,
            @NonNull View vpTabLine, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.circleContainer = vpContnent;
        this.ivAdd = bell;
        this.ivRank = vpShare;
        this.layoutTitle = top;
        this.statusBar = vpTabLine;
        this.tabCircle = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. When attachToParent is true, parent must be
        // non-null for the addView call below.
        View root = inflater.inflate(2131493154, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and the first null breaks to the throw with id still
        // holding the id that failed.
        missingId: {
            id = 2131296469;
            FrameLayout vpContnent = ViewBindings.findChildViewById(rootView, id);
            if (vpContnent == null) {
                break missingId;
            }

            id = 2131296802;
            ImageView bell = ViewBindings.findChildViewById(rootView, id);
            if (bell == null) {
                break missingId;
            }

            id = 2131296929;
            ImageView vpShare = ViewBindings.findChildViewById(rootView, id);
            if (vpShare == null) {
                break missingId;
            }

            id = 2131297202;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = 2131297686;
            // statusBar is declared as a plain View, so a view of any class with this id is
            // accepted.
            View vpTabLine = ViewBindings.findChildViewById(rootView, id);
            if (vpTabLine == null) {
                break missingId;
            }

            id = 2131297709;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only at this point. A root of another type
            // therefore passes all six lookups and then fails with ClassCastException.
            return new FragmentCircleHomeBinding((LinearLayout) rootView, vpContnent, bell, vpShare,
                    top, vpTabLine, tabLayout);
        }
        // The message carries the resource name of the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
