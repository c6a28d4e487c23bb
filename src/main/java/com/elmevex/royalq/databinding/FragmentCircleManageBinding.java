/*
 * Keeps the views of a layout rooted in a SmartRefreshLayout. These are a nested empty-data
 * binding, two linear layouts and three RecyclerViews, with the root itself stored both as
 * rootView and contentRefreshLayout. inflate feeds the inflated root to bind, which checks each
 * child in order, binds the empty-data child through LayoutEmptyDataBinding.bind, and passes
 * everything to the constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmevex.royalq.R;

public final class FragmentCircleManageBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final LayoutEmptyDataBinding emptyDataBinding;

    @NonNull
    public final LinearLayout layoutManage;

    @NonNull
    public final SmartRefreshLayout contentRefreshLayout;

    @NonNull
    public final RecyclerView recyclerJoined;

    @NonNull
    public final RecyclerView recyclerManage;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    /**
     * Values land in fields by position. contentLayout fills layoutManage, rlCate fills
     * recyclerJoined and rlContnent fills recyclerManage, so the argument order in bind decides
     * the mapping.
     */
    public FragmentCircleManageBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull LayoutEmptyDataBinding emptyDataBinding, @NonNull LinearLayout contentLayout,
            @NonNull SmartRefreshLayout contentRefreshLayout,
            @NonNull RecyclerView rlCate, @NonNull RecyclerView rlContnent,
            @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView secondRecyclerView) {
        this.rootView = rootView;
        this.emptyDataBinding = emptyDataBinding;
        this.layoutManage = contentLayout;
        this.contentRefreshLayout = contentRefreshLayout;
        this.recyclerJoined = rlCate;
        this.recyclerManage = rlContnent;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. A true attachToParent with a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(2131493155, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleManageBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null breaks out of this block, leaving its id in id for
        // the exception below.
        missingId: {
            id = 2131297054;
            // This child is looked up as a plain View, and its presence is checked before it is
            // handed to LayoutEmptyDataBinding.bind, which then reads its inner views.
            View emptyData = ViewBindings.findChildViewById(rootView, id);
            if (emptyData == null) {
                break missingId;
            }
            LayoutEmptyDataBinding emptyDataBinding = LayoutEmptyDataBinding.bind(emptyData);

            id = 2131297115;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a SmartRefreshLayout
            // throws ClassCastException here, once the two lookups above have passed.
            SmartRefreshLayout contentRefreshLayout = (SmartRefreshLayout) rootView;

            id = 2131297527;
            RecyclerView rlCate = ViewBindings.findChildViewById(rootView, id);
            if (rlCate == null) {
                break missingId;
            }

            id = 2131297529;
            RecyclerView rlContnent = ViewBindings.findChildViewById(rootView, id);
            if (rlContnent == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
              break missingId;
            }
            // The reference is kept as recyclerView, apart from the recyclerJoined and
            // recyclerManage lists.
            id = 2131297548;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
              break missingId;
            }
            id = R.id.secondRecyclerView;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
              break missingId;
            }
            // The cast root is passed twice, so rootView and contentRefreshLayout refer to the
            // same object.
            return new FragmentCircleManageBinding(contentRefreshLayout, emptyDataBinding,
                    contentLayout, contentRefreshLayout, rlCate, rlContnent, linearLayout, recyclerView, secondRecyclerView);
        }
        // Only the first absent view is named, as a full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
