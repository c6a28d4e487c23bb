/*
 * Binds a layout with a LinearLayout root that holds a status-bar view, a TabLayout, a toolbar and
 * a ViewPager2. bind finds the four children in a fixed order and either constructs the binding or
 * throws a NullPointerException naming the first ID not found. inflate inflates the fixed layout,
 * optionally attaches it, and calls bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCircleRankBinding implements ViewBinding {
    public final View statusBar;
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolBar;
    public final ViewPager2 viewPager;

    /**
     * Assigns each argument to its field without checks; tabLayout needs the this prefix because
     * the parameter shares its name, while the others do not.
     */
    public ActivityCircleRankBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull View view,
            @NonNull TabLayout tabLayout,
            @NonNull MaterialToolbar materialToolbar,
            @NonNull ViewPager2 viewPager2
    ) {
        rootLayout = linearLayout;
        statusBar = view;
        this.tabLayout = tabLayout;
        toolBar = materialToolbar;
        viewPager = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCircleRankBinding bind(@NonNull View view) {
        // The status-bar lookup comes first and keeps a plain View type. i is seeded with its ID,
        // so even a failure on this first search produces an accurate message.
        int i = 2131297686;
        View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131297686);
        if (viewFindChildViewById != null) {
            i = 2131297717;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131297717);
            if (tabLayout != null) {
                i = 2131297772;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297772);
                if (materialToolbar != null) {
                    i = 2131298463;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131298463);
                    if (viewPager2 != null) {
                        return new ActivityCircleRankBinding((LinearLayout) view, viewFindChildViewById, tabLayout, materialToolbar, viewPager2);
                    }
                }
            }
        }
        // Reached only when a nested lookup returned null; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityCircleRankBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCircleRankBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean z) {
        // Always inflated unattached; with z true, viewGroup must be non-null for addView.
        View viewInflate = layoutInflater.inflate(2131492939, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
