/*
 * Keeps direct references to the views of one inflated layout whose root is a SmartRefreshLayout,
 * so callers can reach its banner, image views, text views, scroll view, linear layouts,
 * RecyclerView and inner refresh layout without repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds each required child by id and passes them all
 * to the constructor. bind can also be called on its own with a view inflated elsewhere. Every
 * field is final and is set only in the constructor, and the root object also fills refreshLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.elmevex.royalq.R;

public final class FragmentCircleBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView ivBannerDefault;

    @NonNull
    public final ImageView ivExpireClose;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvExpireMore;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final Banner banner;

    @NonNull
    public final SmartRefreshLayout contentRefreshLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Fields are filled by position, not by name. Most parameter names differ from the field they
     * land in: icAllChoose becomes ivBannerDefault and tvGift becomes tvSearch. So the argument
     * order at the call in bind decides which view each field holds.
     */
    public FragmentCircleBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner xBanner,
            @NonNull ImageView icAllChoose, @NonNull ImageView icAllChoot,
            @NonNull ImageView icAllShare, @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout footerLayout, @NonNull LinearLayout headerLayout,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvCate, @NonNull TextView tvCreatTime, @NonNull TextView tvGift,
            @NonNull SmartRefreshLayout contentRefreshLayout,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.banner = xBanner;
        this.ivBannerDefault = icAllChoose;
        this.ivExpireClose = icAllChoot;
        this.ivFilter = icAllShare;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvExpireMore = tvCate;
        this.tvLanguage = tvCreatTime;
        this.tvSearch = tvGift;
        this.contentRefreshLayout = contentRefreshLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout attributes have no container to resolve
        // against, and the view is left unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. parent is
        // still passed so the root's layout params match it, and attaching happens separately
        // below.
        View root = inflater.inflate(2131493153, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching. The first lookup that returns null breaks out
        // of this labeled block and skips the return, so id still holds the id of that absent view
        // when the exception below is built.
        missingId: {
            id = 2131296367;
            // ViewBindings.findChildViewById searches below rootView and never matches rootView
            // itself. Its generic result is cast to the declared type on assignment, so a view
            // with this id but of another class throws ClassCastException instead of yielding
            // null.
            Banner xBanner = ViewBindings.findChildViewById(rootView, id);
            if (xBanner == null) {
                break missingId;
            }

            id = 2131296820;
            ImageView icAllChoose = ViewBindings.findChildViewById(rootView, id);
            if (icAllChoose == null) {
                break missingId;
            }

            id = 2131296868;
            ImageView icAllChot = ViewBindings.findChildViewById(rootView, id);
            if (icAllChot == null) {
                break missingId;
            }

            id = 2131296872;
            ImageView icAllShare = ViewBindings.findChildViewById(rootView, id);
            if (icAllShare == null) {
                break missingId;
            }

            id = 2131297054;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131297066;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131297070;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // The root is not looked up but cast, and it then serves as both rootView and
            // refreshLayout. A root of another type throws ClassCastException here, but only after
            // the seven lookups above have succeeded.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = 2131297548;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297968;
            TextView tvCate = ViewBindings.findChildViewById(rootView, id);
            if (tvCate == null) {
                break missingId;
            }

            id = 2131298037;
            TextView tvCreatTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatTime == null) {
                break missingId;
            }

            id = 2131298253;
            TextView tvGift = ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.contentRefreshLayout;
            SmartRefreshLayout contentRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentRefreshLayout == null) {
              break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
              break missingId;
            }
            // This is reached only when every lookup succeeded. The cast root fills both the first
            // and the ninth argument.
            return new FragmentCircleBinding(refreshLayout, xBanner, icAllChoose, icAllChot,
                    icAllShare, scrollView, headerLayout, footerLayout, refreshLayout, recyclerView,
                    tvCate, tvCreatTime, tvGift, contentRefreshLayout, imageView);
        }
        // getResourceName turns the stored int into a full resource name for the message. Only the
        // first absent view is reported, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
