/*
 * Binds a search layout rooted at a LinearLayout: an EditText, two ImageViews, a nested empty-data
 * binding, a content LinearLayout, a SmartRefreshLayout, two RecyclerViews, a status-bar view and
 * a TextView. bind looks them up in order, and for one child it wraps the found view in
 * LayoutEmptyDataBinding.bind before continuing. Any missing ID ends in a NullPointerException
 * naming it; otherwise the constructor stores everything, and getRoot returns the root that bind
 * was given. inflate inflates the fixed layout, optionally attaches it, then calls bind.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCircleSearchBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    /**
     * Holds the binding produced from one child view by LayoutEmptyDataBinding.bind, rather than
     * the child view itself.
     */
    public final LayoutEmptyDataBinding emptyDataBinding;
    public final EditText searchEdit;
    public final ImageView ivDelete;
    /**
     * firstRecycler and secondRecycler share a type, so only argument order in bind decides which
     * lookup each receives: the earlier of the two RecyclerView lookups becomes firstRecycler.
     */
    public final RecyclerView firstRecycler;
    public final ImageView ivReturn;
    public final RecyclerView secondRecycler;
    public final View statusBar;
    public final TextView tvSearch;
    public final LinearLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;

    /**
     * No checks here. With two ImageViews, two LinearLayouts and two RecyclerViews in the list, a
     * swapped pair compiles silently, so bind must pass arguments in exactly this order.
     */
    public ActivityCircleSearchBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull EditText editText,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull LayoutEmptyDataBinding layoutEmptyDataBinding,
            @NonNull LinearLayout linearLayout2,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerView2,
            @NonNull View view,
            @NonNull TextView textView
    ) {
        rootLayout = linearLayout;
        searchEdit = editText;
        ivDelete = imageView;
        ivReturn = imageView2;
        emptyDataBinding = layoutEmptyDataBinding;
        contentLayout = linearLayout2;
        refreshLayout = smartRefreshLayout;
        firstRecycler = recyclerView;
        secondRecycler = recyclerView2;
        statusBar = view;
        tvSearch = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCircleSearchBinding bind(@NonNull View view) {
        // Each lookup is nested under the previous success and i is updated first, so a failure
        // anywhere leaves i naming the missing ID for the final throw.
        int i = 2131296656;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131296656);
        if (editText != null) {
            i = 2131296850;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296850);
            if (imageView != null) {
                i = 2131296934;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131296934);
                if (imageView2 != null) {
                    i = 2131297054;
                    // This lookup is kept as a plain View because it is not stored directly; it
                    // only feeds the nested binding below.
                    View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131297054);
                    if (viewFindChildViewById != null) {
                        // The nested binding is created right after its view is found and before i
                        // moves on; the constructor receives this binding object, not the view.
                        LayoutEmptyDataBinding layoutEmptyDataBindingBind = LayoutEmptyDataBinding.bind(viewFindChildViewById);
                        i = 2131297088;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297088);
                        if (linearLayout != null) {
                            i = 2131297160;
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, 2131297160);
                            if (smartRefreshLayout != null) {
                                i = 2131297537;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297537);
                                if (recyclerView != null) {
                                    i = 2131297548;
                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131297548);
                                    if (recyclerView2 != null) {
                                        i = 2131297686;
                                        // A second plain-View lookup, stored as statusBar.
                                        View viewFindChildViewById2 = ViewBindings.findChildViewById(view, 2131297686);
                                        if (viewFindChildViewById2 != null) {
                                            i = 2131298253;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131298253);
                                            if (textView != null) {
                                                // The view passed to bind is cast to LinearLayout
                                                // and leads the argument list, matching the
                                                // constructor order.
                                                return new ActivityCircleSearchBinding((LinearLayout) view, editText, imageView, imageView2, layoutEmptyDataBindingBind, linearLayout, smartRefreshLayout, recyclerView, recyclerView2, viewFindChildViewById2, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCircleSearchBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean z) {
        // Inflates unattached so bind sees the layout's own root. When z is true the view is added
        // to viewGroup before binding, so viewGroup must then be non-null.
        View viewInflate = layoutInflater.inflate(2131492940, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
