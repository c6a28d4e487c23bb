package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmevex.royalq.widget.NoScrollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed references to this layout's children; refreshLayout and rootView hold the same object.
 */
public final class FragmentCircleRankBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final NoScrollGridView gridView;

    @NonNull
    public final ImageView ivPlanet;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RadioButton rlCate;

    @NonNull
    public final RadioButton rlCprn;

    @NonNull
    public final RecyclerView rlContnent;

    @NonNull
    public final RadioGroup rlRg;

    @NonNull
    public final TextView tvPlanet1;

    @NonNull
    public final TextView tvPlanet2;

    public FragmentCircleRankBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull NoScrollGridView gridView, @NonNull ImageView ivPlanet,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioButton rlCate,
            @NonNull RadioButton rlCprn, @NonNull RecyclerView rlContnent,
            @NonNull RadioGroup rlRg, @NonNull TextView tvPlanet1, @NonNull TextView tvPlanet2) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.ivPlanet = ivPlanet;
        this.refreshLayout = refreshLayout;
        this.rlCate = rlCate;
        this.rlCprn = rlCprn;
        this.rlContnent = rlContnent;
        this.rlRg = rlRg;
        this.tvPlanet1 = tvPlanet1;
        this.tvPlanet2 = tvPlanet2;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attaching is a separate step so the caller controls it.
        View root = inflater.inflate(2131493157, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleRankBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first missing view; id then names that view for the
        // exception.
        missingId: {
            id = 2131296744;
            NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = 2131296819;
            ImageView ivPlanet = ViewBindings.findChildViewById(rootView, id);
            if (ivPlanet == null) {
                break missingId;
            }

            // The root itself serves as refreshLayout, so it must be a SmartRefreshLayout or the
            // cast throws.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = 2131297485;
            RadioButton rlCate = ViewBindings.findChildViewById(rootView, id);
            if (rlCate == null) {
                break missingId;
            }

            id = 2131297486;
            RadioButton rlCprn = ViewBindings.findChildViewById(rootView, id);
            if (rlCprn == null) {
                break missingId;
            }

            id = 2131297548;
            RecyclerView rlContnent = ViewBindings.findChildViewById(rootView, id);
            if (rlContnent == null) {
                break missingId;
            }

            id = 2131297564;
            RadioGroup rlRg = ViewBindings.findChildViewById(rootView, id);
            if (rlRg == null) {
                break missingId;
            }

            id = 2131298218;
            TextView tvPlanet1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanet1 == null) {
                break missingId;
            }

            id = 2131298219;
            TextView tvPlanet2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanet2 == null) {
                break missingId;
            }

            // The root is passed for both rootView and refreshLayout.
            return new FragmentCircleRankBinding(refreshLayout, gridView, ivPlanet,
                    refreshLayout, rlCate, rlCprn, rlContnent, rlRg, tvPlanet1, tvPlanet2);
        }
        // Reached only through a break, with id left at the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
