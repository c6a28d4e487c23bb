/*
 * Keeps the views of a small layout rooted in a SmartRefreshLayout: a nested empty-data binding
 * and one RecyclerView. The root is also exposed as contentRefreshLayout. inflate hands the
 * inflated root to bind, which checks both children, casts the root and builds the holder.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCirclePostsBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final LayoutEmptyDataBinding emptyDataBinding;

    @NonNull
    public final SmartRefreshLayout contentRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentCirclePostsBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull LayoutEmptyDataBinding emptyDataBinding,
            @NonNull SmartRefreshLayout contentRefreshLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyDataBinding = emptyDataBinding;
        this.contentRefreshLayout = contentRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCirclePostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCirclePostsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. When attachToParent is true, parent must be
        // non-null, because it is added to manually.
        View root = inflater.inflate(2131493156, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCirclePostsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131297054;
            // The empty-data child must exist before LayoutEmptyDataBinding.bind is called on it.
            // A null here jumps straight to the exception with this id.
            View emptyData = ViewBindings.findChildViewById(rootView, id);
            if (emptyData == null) {
                break missingId;
            }
            LayoutEmptyDataBinding emptyDataBinding = LayoutEmptyDataBinding.bind(emptyData);

            // The root is cast instead of looked up. A root of another type throws
            // ClassCastException after the empty-data check passes.
            SmartRefreshLayout contentRefreshLayout = (SmartRefreshLayout) rootView;

            id = 2131297548;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView and contentRefreshLayout receive the same cast root object.
            return new FragmentCirclePostsBinding(contentRefreshLayout, emptyDataBinding,
                    contentRefreshLayout, recyclerView);
        }
        // The message names the id left in id, which is the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
