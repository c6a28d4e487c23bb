/*
 * Binds the activity_float_ticker layout, holding a root LinearLayout, an included empty-data
 * layout, two RecyclerViews, a separator view, a toolbar and a text view. inflate builds the tree
 * without attaching it during inflation and passes the root to bind. bind checks six descendants
 * in a fixed order, wraps the included one in LayoutEmptyDataBinding, and constructs the binding
 * with them. The first id that resolves to no view is turned into a resource name and reported
 * through a NullPointerException.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityFloatTickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LayoutEmptyDataBinding emptyData;

    @NonNull
    public final RecyclerView tickerList;

    @NonNull
    public final RecyclerView priceList;

    @NonNull
    public final View footerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvAdd;

    public ActivityFloatTickerBinding(@NonNull LinearLayout rootView,
                                      @NonNull LayoutEmptyDataBinding emptyData,
                                      @NonNull RecyclerView tickerList, @NonNull RecyclerView priceList,
                                      @NonNull View footerView, @NonNull MaterialToolbar toolbar,
                                      @NonNull TextView tickerText) {
        this.rootView = rootView;
        this.emptyData = emptyData;
        this.tickerList = tickerList;
        this.priceList = priceList;
        this.footerView = footerView;
        this.toolbar = toolbar;
        // The tvAdd field holds the view that bind finds under R.id.tickerText, passed in as
        // tickerText.
        this.tvAdd = tickerText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFloatTickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatTickerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root rather than parent because attach is false here.
        // addView is called only when requested, so a null parent is acceptable only with
        // attachToParent false.
        View root = inflater.inflate(R.layout.activity_float_ticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFloatTickerBinding bind(@NonNull View rootView) {
        int id;
        // Every break below jumps past the return to the throw. id always names the lookup that
        // failed, because it is set right before each findChildViewById call.
        missingId: {
            id = R.id.emptyData;
            View emptyData = ViewBindings.findChildViewById(rootView, id);
            if (emptyData == null) {
                break missingId;
            }
            // Wrapping happens right after the null check, so the nested binding is created only
            // from a found view. It is created before the remaining lookups, and it is discarded
            // if a later lookup fails.
            LayoutEmptyDataBinding binding_emptyData = LayoutEmptyDataBinding.bind(emptyData);

            // tickerList comes from R.id.listView and priceList from R.id.recyclerView. The field
            // names do not follow the ids.
            id = R.id.listView;
            RecyclerView tickerList = ViewBindings.findChildViewById(rootView, id);
            if (tickerList == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView priceList = ViewBindings.findChildViewById(rootView, id);
            if (priceList == null) {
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

            // This is the last required view. Only when it is also found does control reach the
            // constructor call.
            id = R.id.tickerText;
            TextView tickerText = ViewBindings.findChildViewById(rootView, id);
            if (tickerText == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            return new ActivityFloatTickerBinding((LinearLayout) rootView, binding_emptyData, tickerList,
                    priceList, footerView, toolbar, tickerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
