/*
 * Binds the views of a layout rooted at a LinearLayout that holds two EditTexts, two ImageViews, a
 * status-bar view, a toolbar and a TextView. inflate inflates the fixed layout and passes the root
 * to bind. bind finds the seven children in order and throws a NullPointerException naming the
 * first missing ID, or else constructs the binding. getRoot returns the root that bind received.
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

public final class ActivityCircleInfoBinding implements ViewBinding {
    public final ImageView ivHead;
    public final EditText edtName;
    public final ImageView secondImage;
    public final EditText edtProfile;
    public final View statusBar;
    public final TextView tvConfirm;
    public final LinearLayout rootLayout;
    public final MaterialToolbar toolBar;

    /**
     * Stores arguments by position with no checks. The two EditTexts go to edtName then
     * edtProfile, and the two ImageViews go to ivHead then secondImage, so bind must pass them in
     * that order.
     */
    public ActivityCircleInfoBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull EditText editText,
            @NonNull EditText editText2,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull View view,
            @NonNull MaterialToolbar materialToolbar,
            @NonNull TextView textView
    ) {
        rootLayout = linearLayout;
        edtName = editText;
        edtProfile = editText2;
        ivHead = imageView;
        secondImage = imageView2;
        statusBar = view;
        toolBar = materialToolbar;
        tvConfirm = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCircleInfoBinding bind(@NonNull View view) {
        // Lookups are nested so each runs only after the previous one succeeded, with i updated
        // first. If, say, both EditTexts are found but the first ImageView is not, control falls
        // to the final throw with i at 2131296879.
        int i = 2131296634;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131296634);
        if (editText != null) {
            i = 2131296649;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131296649);
            if (editText2 != null) {
                i = 2131296879;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296879);
                if (imageView != null) {
                    i = 2131296901;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131296901);
                    if (imageView2 != null) {
                        i = 2131297686;
                        // Kept as a plain View with no cast; it becomes statusBar.
                        View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131297686);
                        if (viewFindChildViewById != null) {
                            i = 2131297772;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297772);
                            if (materialToolbar != null) {
                                i = 2131297882;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297882);
                                if (textView != null) {
                                    // The root passed to bind is cast to LinearLayout here; any
                                    // other root type fails with ClassCastException.
                                    return new ActivityCircleInfoBinding((LinearLayout) view, editText, editText2, imageView, imageView2, viewFindChildViewById, materialToolbar, textView);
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
    public static ActivityCircleInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCircleInfoBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean z) {
        // Inflates with attachToRoot false, so the returned view is the layout's own root. When z
        // is true, viewGroup must be non-null because addView is then called on it, and bind runs
        // only after attaching.
        View viewInflate = layoutInflater.inflate(2131492937, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
