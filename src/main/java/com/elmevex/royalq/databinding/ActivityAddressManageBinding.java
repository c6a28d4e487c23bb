/*
 * Binds an inflated layout whose children include two image views, two RecyclerViews, a status
 * view, a toolbar and two included sub-layouts. Each included sub-layout is wrapped in its own
 * LayoutEmptyDataBinding. bind finds each child by resource ID in a fixed order and builds the
 * outer binding only after every child and nested binding is ready. A missing ID aborts with a
 * NullPointerException naming it. Callers reach nested views through the nested binding fields
 * rather than directly.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityAddressManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddressAdd;

    @NonNull
    public final ImageView ivWhitelist;

    /**
     * A nested binding, not a view; it is created in bind from the child found under its ID.
     */
    @NonNull
    public final LayoutEmptyDataBinding layoutEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View statusBar;

    @NonNull
    public final MaterialToolbar toolBar;

    @NonNull
    public final RecyclerView addressList;

    @NonNull
    public final LayoutEmptyDataBinding emptyView;

    /**
     * Stores the root, the found views and two nested bindings; two RecyclerView parameters share
     * a type, so their order in bind decides which field gets which list.
     */
    public ActivityAddressManageBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LayoutEmptyDataBinding layoutEmptyDataBinding, @NonNull RecyclerView recyclerView, @NonNull View view, @NonNull MaterialToolbar materialToolbar,
      @NonNull RecyclerView addressList,
      @NonNull LayoutEmptyDataBinding emptyView) {
        this.rootView = linearLayout;
        this.ivAddressAdd = imageView;
        this.ivWhitelist = imageView2;
        this.layoutEmpty = layoutEmptyDataBinding;
        this.recyclerView = recyclerView;
        this.statusBar = view;
        this.toolBar = materialToolbar;
        this.addressList = addressList;
        this.emptyView = emptyView;
    }

    /**
     * Runs six lookups in a nested chain, then two with immediate checks. Nested bindings are
     * created only after their host view is found.
     */
    @NonNull
    public static ActivityAddressManageBinding bind(@NonNull View view) {
        int i = 2131296803;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296803);
        if (imageView != null) {
            i = 2131296975;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131296975);
            if (imageView2 != null) {
                // The included layout is looked up as a plain View and then handed to
                // LayoutEmptyDataBinding.bind, which builds the nested binding from it.
                i = 2131297054;
                View findChildViewById = ViewBindings.findChildViewById(view, 2131297054);
                if (findChildViewById != null) {
                    // If the nested bind throws, that exception leaves this method directly, and
                    // the outer binding is never built.
                    LayoutEmptyDataBinding bind = LayoutEmptyDataBinding.bind(findChildViewById);
                    i = 2131297548;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297548);
                    if (recyclerView != null) {
                        i = 2131297686;
                        View statusView = ViewBindings.findChildViewById(view, 2131297686);
                        if (statusView != null) {
                            i = 2131297772;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297772);
                            if (materialToolbar != null) {
                                // From here each missing view throws right away instead of falling
                                // through; i is set first so the message names the correct ID.
                                i = R.id.addressList;
                                RecyclerView addressList = ViewBindings.findChildViewById(view, i);
                                if (addressList == null) {
                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                }
                                i = R.id.emptyView;
                                // Looked up as a plain View because it is not stored directly;
                                // only the nested binding built from it is kept.
                                View emptyViewRoot = ViewBindings.findChildViewById(view, i);
                                if (emptyViewRoot == null) {
                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                }
                                // Same wrapping as the other included layout, producing a second
                                // independent nested binding.
                                LayoutEmptyDataBinding emptyView = LayoutEmptyDataBinding.bind(emptyViewRoot);
                                // Reached only when all lookups succeeded; the root is cast to
                                // LinearLayout, so a different root type throws
                                // ClassCastException.
                                return new ActivityAddressManageBinding((LinearLayout) view, imageView, imageView2, bind, recyclerView, statusView, materialToolbar, addressList, emptyView);
                            }
                        }
                    }
                }
            }
        }
        // Exit for any failure in the nested chain, reporting the ID left in i. For example, a
        // missing toolbar leaves i at 2131297772.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAddressManageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated root itself is bound. viewGroup only supplies
        // layout parameters unless attachToParent asks for addView, which then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(2131492913, viewGroup, false);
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
