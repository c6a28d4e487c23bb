/*
 * Binds a layout whose LinearLayout root contains a SmartRefreshLayout, a RecyclerView, a
 * status-bar view and a toolbar. bind looks up these four children in order and either builds the
 * binding or throws a NullPointerException naming the first ID it could not find. inflate inflates
 * the fixed layout, optionally attaches it to a parent, then calls bind.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCircleMemberBinding implements ViewBinding {
    public final View statusBar;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final MaterialToolbar toolBar;

    /**
     * Only stores references; all presence checks happen in bind.
     */
    public ActivityCircleMemberBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull View view,
            @NonNull MaterialToolbar materialToolbar
    ) {
        rootLayout = linearLayout;
        refreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        statusBar = view;
        toolBar = materialToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCircleMemberBinding bind(@NonNull View view) {
        // i is set to each ID before its lookup, so the final throw names whichever one came back
        // null; the nested ifs stop at the first failure.
        int i = 2131297160;
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, 2131297160);
        if (smartRefreshLayout != null) {
            i = 2131297548;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297548);
            if (recyclerView != null) {
                i = 2131297686;
                View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131297686);
                if (viewFindChildViewById != null) {
                    i = 2131297772;
                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297772);
                    if (materialToolbar != null) {
                        // Every check passed; the root itself is cast to LinearLayout rather than
                        // looked up.
                        return new ActivityCircleMemberBinding((LinearLayout) view, smartRefreshLayout, recyclerView, viewFindChildViewById, materialToolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCircleMemberBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean z) {
        // The inflater never attaches. When z is true the method attaches the view itself, which
        // requires a non-null viewGroup, and bind then sees the layout's own root instead of the
        // parent.
        View viewInflate = layoutInflater.inflate(2131492938, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
