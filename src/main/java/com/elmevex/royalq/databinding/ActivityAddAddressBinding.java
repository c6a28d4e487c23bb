/*
 * Exposes fifteen child views of an inflated layout, plus its root, as final typed fields. They
 * include text inputs, image views, two container layouts, a toolbar, several text views and a
 * generic row view. bind must run before use; it searches the hierarchy for each ID in a fixed
 * order. bind fails fast with a NullPointerException naming the first missing view, so a
 * constructed binding never holds null references. Both inflate overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

/**
 * Holds references only; fields are final and set once by the constructor.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText edtAddress;

    @NonNull
    public final EditText edtTag;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivWhitelist;

    @NonNull
    public final LinearLayout layoutChain;

    @NonNull
    public final LinearLayout layoutWhitelist;

    @NonNull
    public final View statusBar;

    @NonNull
    public final MaterialToolbar toolBar;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWhitelistLimit;

    /**
     * Typed as plain View, so bind accepts any widget class for this ID, and callers must cast if
     * they need a specific subtype.
     */
    @NonNull
    public final View defaultRow;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final EditText phoneInput;

    /**
     * Assigns each parameter to its field in order. Three EditText and several TextView parameters
     * share types, so the argument order in bind is what prevents fields from being crossed.
     */
    public ActivityAddAddressBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull View view, @NonNull MaterialToolbar materialToolbar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull View defaultRow,
      @NonNull TextView labelOne,
      @NonNull EditText phoneInput) {
        this.rootView = linearLayout;
        this.edtAddress = editText;
        this.edtTag = editText2;
        this.ivScan = imageView;
        this.ivWhitelist = imageView2;
        this.layoutChain = linearLayout2;
        this.layoutWhitelist = linearLayout3;
        this.statusBar = view;
        this.toolBar = materialToolbar;
        this.saveText = textView;
        this.tvConfirm = textView2;
        this.tvTitle = textView3;
        this.tvWhitelistLimit = textView4;
        this.defaultRow = defaultRow;
        this.labelOne = labelOne;
        this.phoneInput = phoneInput;
    }

    /**
     * Resolves twelve children in a nested chain and three more with immediate checks, returning a
     * binding only when all are present.
     */
    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        // i tracks the ID being looked up so the closing throw can name the view that was missing.
        // For instance, if the tag input at 2131296665 is absent, i still holds that value when
        // control drops to the end.
        int i = 2131296604;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131296604);
        if (editText != null) {
            i = 2131296665;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131296665);
            if (editText2 != null) {
                i = 2131296937;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296937);
                if (imageView != null) {
                    i = 2131296975;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131296975);
                    if (imageView2 != null) {
                        i = 2131297023;
                        // The first container layout is stored in the layoutChain field and the
                        // next in layoutWhitelist; the names of the local variables do not match
                        // the field names, so follow the constructor call.
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297023);
                        if (linearLayout != null) {
                            i = 2131297220;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297220);
                            if (linearLayout2 != null) {
                                i = 2131297686;
                                View statusView = ViewBindings.findChildViewById(view, 2131297686);
                                if (statusView != null) {
                                    i = 2131297772;
                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297772);
                                    if (materialToolbar != null) {
                                        i = 2131297862;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297862);
                                        if (textView != null) {
                                            i = 2131297882;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297882);
                                            if (textView2 != null) {
                                                i = 2131298348;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131298348);
                                                if (textView3 != null) {
                                                    i = 2131298392;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131298392);
                                                    if (textView4 != null) {
                                                        // The last three views use a separate throw after
                                                        // each lookup instead of nesting. i is still updated
                                                        // first so the message reports the correct ID.
                                                        i = R.id.defaultRow;
                                                        // No cast is applied, so any view class found under
                                                        // this ID is accepted.
                                                        View defaultRow = ViewBindings.findChildViewById(view, i);
                                                        if (defaultRow == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                        }
                                                        i = R.id.labelOne;
                                                        TextView labelOne = ViewBindings.findChildViewById(view, i);
                                                        if (labelOne == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                        }
                                                        i = R.id.phoneInput;
                                                        EditText phoneInput = ViewBindings.findChildViewById(view, i);
                                                        if (phoneInput == null) {
                                                          throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                        }
                                                        // Reached only after every lookup succeeded. The
                                                        // root is cast to LinearLayout, which throws
                                                        // ClassCastException if the layout's top view is
                                                        // another type.
                                                        return new ActivityAddAddressBinding((LinearLayout) view, editText, editText2, imageView, imageView2, linearLayout, linearLayout2, statusView, materialToolbar, textView, textView2, textView3, textView4, defaultRow, labelOne, phoneInput);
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
            }
        }
        // Shared failure path for the nested chain; getResourceName turns i into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the layout root itself is returned and bound. Attaching
     * is done by addView when requested, which requires a non-null viewGroup.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup, when given, lets the inflater produce layout parameters for the root even
        // though it is not attached here.
        View inflate = layoutInflater.inflate(2131492912, viewGroup, false);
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
