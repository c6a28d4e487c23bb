/*
 * Binds the fragment_strategy_migrate layout. inflate builds the view tree from the layout
 * resource and hands its root to bind, which looks up an image, a recycler view and two text views
 * by id. The root itself, cast to LinearLayout, fills both rootView and linearLayout. bind returns
 * the binding when every lookup succeeds and otherwise throws an exception naming the first
 * missing id.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.R;

public final class FragmentStrategyMigrateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView text2;

    /**
     * Stores arguments by position under different names: image becomes ivClose and text1 becomes
     * tvConfirm.
     */
    public FragmentStrategyMigrateBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView text1, @NonNull TextView text2) {
        this.rootView = rootView;
        this.ivClose = image;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.tvConfirm = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStrategyMigrateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStrategyMigrateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater never attaches the root; attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_strategy_migrate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStrategyMigrateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The id image is what fills ivClose; renaming the field leaves this lookup unchanged.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Not a lookup: linearLayout is the root itself, so it can never be the missing view,
            // and the same object is passed again as rootView in the return below.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Looked up from text_view and passed as text1, which the constructor stores as
            // tvConfirm.
            id = R.id.text_view;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            return new FragmentStrategyMigrateBinding((LinearLayout) rootView, image, linearLayout,
                    recyclerView, text1, text2);
        }
        // id still holds the value from the failed lookup, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
