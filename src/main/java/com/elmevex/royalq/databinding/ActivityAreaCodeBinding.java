/*
 * Gives typed access to the activity_area_code layout: a search EditText, a RecyclerView, a
 * toolbar, a plain View and two nested LayoutEmptyDataBinding objects. inflate inflates the layout
 * and hands its root to bind. bind finds each child in order and wraps each of the two included
 * views with LayoutEmptyDataBinding.bind. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityAreaCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText edtSearch;

    /**
     * A nested binding, not a view. It is built from the view found under the second id bind
     * checks.
     */
    @NonNull
    public final LayoutEmptyDataBinding layoutEmpty;

    @NonNull
    public final View statusBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolBar;

    /**
     * A second nested binding, separate from layoutEmpty, built from the view under
     * R.id.emptyDataBinding.
     */
    @NonNull
    public final LayoutEmptyDataBinding emptyDataBinding;

    /**
     * Arguments map by position: editText to edtSearch, emptyDataLayout to layoutEmpty and
     * lineView to statusBar.
     */
    public ActivityAreaCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
            @NonNull LayoutEmptyDataBinding emptyDataLayout, @NonNull RecyclerView recyclerView,
            @NonNull View lineView, @NonNull MaterialToolbar toolbar,
            @NonNull LayoutEmptyDataBinding emptyDataBinding) {
        this.rootView = rootView;
        this.edtSearch = editText;
        this.layoutEmpty = emptyDataLayout;
        this.recyclerView = recyclerView;
        this.statusBar = lineView;
        this.toolBar = toolbar;
        this.emptyDataBinding = emptyDataBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_area_code, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAreaCodeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = 2131296656;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131297054;
            // Looked up as plain View because it is only the root that the nested binding is built
            // from.
            View emptyDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyDataLayout == null) {
                break missingId;
            }
            // The nested bind runs as soon as its root is found. Anything it throws surfaces
            // before recyclerView and the later ids are checked.
            LayoutEmptyDataBinding binding_emptyDataLayout = LayoutEmptyDataBinding.bind(emptyDataLayout);

            id = 2131297548;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297686;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = 2131297772;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.emptyDataBinding;
            // Same pattern as above: found as a plain View, then wrapped by
            // LayoutEmptyDataBinding.bind before the return.
            View emptyDataBindingRoot = ViewBindings.findChildViewById(rootView, id);
            if (emptyDataBindingRoot == null) {
              break missingId;
            }
            LayoutEmptyDataBinding emptyDataBinding = LayoutEmptyDataBinding.bind(emptyDataBindingRoot);
            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new ActivityAreaCodeBinding((LinearLayout) rootView, editText,
                    binding_emptyDataLayout, recyclerView, lineView, toolbar, emptyDataBinding);
        }
        // id holds the id whose lookup failed, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
