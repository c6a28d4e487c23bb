/*
 * Keeps the views of a layout rooted in a SmartRefreshLayout: a NoScrollGridView, image views, two
 * radio groups, three radio buttons, text views, a RecyclerView and an inner refresh layout. The
 * root itself doubles as refreshLayout. inflate hands the inflated root to bind. bind checks
 * fourteen children in a fixed order, casts the root, and passes all of them to the constructor.
 * Every field is final and is assigned once.
 */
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
import com.elmevex.royalq.R;

public final class FragmentCircleRankBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final NoScrollGridView gridView;

    @NonNull
    public final ImageView ivBanner;

    /**
     * This holds the same object as rootView; the inner refresh layout is kept separately in
     * contentRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RadioButton rbProfit;

    @NonNull
    public final RadioButton rbProfitRate;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RadioGroup rgRank;

    @NonNull
    public final TextView tvRankRemind;

    @NonNull
    public final TextView tvRankTitle;

    @NonNull
    public final SmartRefreshLayout contentRefreshLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Fields are filled by position, not by parameter name. ivPlanet fills ivBanner, rlCate and
     * rlCprn fill rbProfit and rbProfitRate, rlRg fills rgRank, and tvPlanet1 and tvPlanet2 fill
     * tvRankRemind and tvRankTitle. The argument order in bind therefore decides each field.
     */
    public FragmentCircleRankBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull NoScrollGridView gridView, @NonNull ImageView ivPlanet,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioButton rlCate,
            @NonNull RadioButton rlCprn, @NonNull RecyclerView rlContnent,
            @NonNull RadioGroup rlRg, @NonNull TextView tvPlanet1, @NonNull TextView tvPlanet2,
            @NonNull SmartRefreshLayout contentRefreshLayout,
            @NonNull ImageView imageView,
            @NonNull RadioGroup radioGroup,
            @NonNull RadioButton secondRadioButton,
            @NonNull TextView subtitleView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.ivBanner = ivPlanet;
        this.refreshLayout = refreshLayout;
        this.rbProfit = rlCate;
        this.rbProfitRate = rlCprn;
        this.recyclerView = rlContnent;
        this.rgRank = rlRg;
        this.tvRankRemind = tvPlanet1;
        this.tvRankTitle = tvPlanet2;
        this.contentRefreshLayout = contentRefreshLayout;
        this.imageView = imageView;
        this.radioGroup = radioGroup;
        this.secondRadioButton = secondRadioButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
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
        // The inflater never attaches on its own. With attachToParent true and a null parent,
        // addView throws a NullPointerException.
        View root = inflater.inflate(2131493157, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleRankBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id and then searches. The first null breaks out, so the exception
        // names that id and no later ones.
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

            // Casting the root happens after the grid and image lookups. A wrong root type throws
            // ClassCastException only if those two views were found.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = 2131297485;
            // The lookup is typed as RadioButton, so a view with this id of another class throws
            // ClassCastException instead of returning null.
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

            id = R.id.contentRefreshLayout;
            // This must be a descendant distinct from the root, because findChildViewById does not
            // match rootView itself.
            SmartRefreshLayout contentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentRefreshLayout == null) {
              break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
              break missingId;
            }
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
              break missingId;
            }
            id = R.id.secondRadioButton;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
              break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
              break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
              break missingId;
            }
            // The cast root fills both the first and the fourth argument, giving rootView and
            // refreshLayout the same object.
            return new FragmentCircleRankBinding(refreshLayout, gridView, ivPlanet,
                    refreshLayout, rlCate, rlCprn, rlContnent, rlRg, tvPlanet1, tvPlanet2, contentRefreshLayout, imageView, radioGroup, secondRadioButton, subtitleView, titleView);
        }
        // The message carries the full resource name of the first id whose view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
