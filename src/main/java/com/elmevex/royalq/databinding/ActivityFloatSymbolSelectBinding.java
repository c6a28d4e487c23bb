/*
 * Binds the activity_float_symbol_select layout: a root LinearLayout holding a search EditText, an
 * included empty-data layout, two RecyclerViews, a separator view and a toolbar. inflate creates
 * the tree detached from any parent and hands its root to bind. bind resolves six children by id
 * in order and wraps the included layout in its own LayoutEmptyDataBinding. It then returns an
 * instance whose final fields expose these views. A missing id stops binding with a
 * NullPointerException that names that resource.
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

public final class ActivityFloatSymbolSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final LayoutEmptyDataBinding emptyData;

    @NonNull
    public final RecyclerView symbolList;

    @NonNull
    public final RecyclerView selectedList;

    @NonNull
    public final View footerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public ActivityFloatSymbolSelectBinding(@NonNull LinearLayout rootView,
                                            @NonNull EditText searchInput, @NonNull LayoutEmptyDataBinding emptyData,
                                            @NonNull RecyclerView symbolList, @NonNull RecyclerView selectedList,
                                            @NonNull View footerView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        // The constructor parameter searchInput is stored as edtSearch, and bind finds it under
        // R.id.searchInput.
        this.edtSearch = searchInput;
        this.emptyData = emptyData;
        this.symbolList = symbolList;
        this.selectedList = selectedList;
        this.footerView = footerView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFloatSymbolSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatSymbolSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, parent only supplies layout params for the root while the root
        // itself is returned. The one-argument overload passes null, so no parent-derived params
        // are applied.
        View root = inflater.inflate(R.layout.activity_float_symbol_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFloatSymbolSelectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below, and id is reassigned before each one. So when several
        // views are missing, the exception reports only the first of them.
        missingId: {
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.emptyData;
            // The included layout is first found as a plain View and wrapped only after the null
            // check, so LayoutEmptyDataBinding.bind is never called with null.
            View emptyData = ViewBindings.findChildViewById(rootView, id);
            if (emptyData == null) {
                break missingId;
            }
            LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

            // symbolList is bound to R.id.listView and selectedList to R.id.recyclerView. Swapping
            // these ids would swap which list each field refers to.
            id = R.id.listView;
            RecyclerView symbolList = ViewBindings.findChildViewById(rootView, id);
            if (symbolList == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
            if (selectedList == null) {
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

            // The cast assumes the inflated root is a LinearLayout. Any other root type throws
            // ClassCastException here, and that happens only after every child lookup has
            // succeeded.
            return new ActivityFloatSymbolSelectBinding((LinearLayout) rootView, searchInput,
                    binding_emptyData, symbolList, selectedList, footerView, toolbar);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
