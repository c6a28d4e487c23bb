/*
 * Wraps the inflated activity_exchange_node_set layout in an object that holds typed references to
 * its root LinearLayout and three child views. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child by id in a fixed order and returns an instance
 * whose public final fields expose the views, so callers need no repeated findViewById calls. If a
 * child is absent, binding stops with a NullPointerException that names the first id it could not
 * find.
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
import com.elmevex.royalq.R;

public final class ActivityExchangeNodeSetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView nodeList;

    @NonNull
    public final View footerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public ActivityExchangeNodeSetBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView nodeList, @NonNull View footerView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.nodeList = nodeList;
        this.footerView = footerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeNodeSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeNodeSetBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout's own root
        // rather than parent, so bind receives the view it casts to LinearLayout. Attaching is
        // then done by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_exchange_node_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeNodeSetBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's id.
        // This skips the return and falls through to the exception below.
        missingId: {
            id = R.id.recyclerView;
            // nodeList is bound to R.id.recyclerView and footerView to R.id.separator, so the
            // field names and the layout ids differ.
            RecyclerView nodeList = ViewBindings.findChildViewById(rootView, id);
            if (nodeList == null) {
                break missingId;
            }

            id = R.id.separator;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityExchangeNodeSetBinding((LinearLayout) rootView, nodeList, footerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
