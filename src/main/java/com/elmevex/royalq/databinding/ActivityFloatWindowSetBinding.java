/*
 * Binds the activity_float_window_set layout, holding a root LinearLayout, three icons, several
 * option rows, a preview area, a toolbar and three text views, into one object of typed final
 * fields. inflate builds the tree detached from parent and forwards the root to bind. bind
 * resolves eighteen descendants one after another and passes them positionally to the constructor.
 * Fourteen lookups use R.id constants and four use literal integer ids. Whichever lookup first
 * comes back null ends binding with a NullPointerException carrying that id's resource name.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityFloatWindowSetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivDisplay;

    @NonNull
    public final ImageView ivExplain;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final LinearLayout positionLayout;

    @NonNull
    public final LinearLayout sizeLayout;

    @NonNull
    public final LinearLayout opacityLayout;

    @NonNull
    public final LinearLayout colorLayout;

    @NonNull
    public final View separator;

    @NonNull
    public final RelativeLayout previewLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout layoutAlpha;

    @NonNull
    public final LinearLayout layoutDisplayCount;

    @NonNull
    public final LinearLayout layoutFontSize;

    @NonNull
    public final LinearLayout layoutTicker;

    /**
     * The constructor takes nineteen arguments, and many of them share a type. Because bind passes
     * them by position, reordering parameters here or there would still compile but would point
     * fields at the wrong views.
     */
    public ActivityFloatWindowSetBinding(@NonNull LinearLayout rootView, @NonNull View divider,
                                         @NonNull ImageView leftIcon, @NonNull ImageView centerIcon,
                                         @NonNull ImageView rightIcon, @NonNull LinearLayout positionLayout,
                                         @NonNull LinearLayout sizeLayout, @NonNull LinearLayout opacityLayout,
                                         @NonNull LinearLayout colorLayout, @NonNull View separator,
                                         @NonNull RelativeLayout previewLayout, @NonNull MaterialToolbar toolbar,
                                         @NonNull TextView titleText, @NonNull TextView hintText,
                                         @NonNull TextView valueText,
                                         @NonNull LinearLayout layoutAlpha,
                                         @NonNull LinearLayout layoutDisplayCount,
                                         @NonNull LinearLayout layoutFontSize,
                                         @NonNull LinearLayout layoutTicker) {
        this.rootView = rootView;
        this.divider = divider;
        // The parameters leftIcon, centerIcon and rightIcon, found under R.id.leftIcon,
        // R.id.centerIcon and R.id.rightIcon, are stored as ivDisplay, ivExplain and ivLock
        // respectively.
        this.ivDisplay = leftIcon;
        this.ivExplain = centerIcon;
        this.ivLock = rightIcon;
        this.positionLayout = positionLayout;
        this.sizeLayout = sizeLayout;
        this.opacityLayout = opacityLayout;
        this.colorLayout = colorLayout;
        this.separator = separator;
        this.previewLayout = previewLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.layoutAlpha = layoutAlpha;
        this.layoutDisplayCount = layoutDisplayCount;
        this.layoutFontSize = layoutFontSize;
        this.layoutTicker = layoutTicker;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFloatWindowSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFloatWindowSetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root that bind casts. Manual addView
        // follows when attachToParent is true, and that requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_float_window_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFloatWindowSetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before calling findChildViewById, and each null result breaks out
        // here. For example, if hintText is absent, id holds R.id.hintText when the exception
        // below is built, even though the earlier views were found.
        missingId: {
            // divider and separator are two distinct views, found under R.id.divider and
            // R.id.separator.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.centerIcon;
            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // The four option rows are found by their own ids and typed as LinearLayout.
            // findChildViewById returns them with the declared type, so a view of another class
            // under one of these ids would fail when assigned.
            id = R.id.positionLayout;
            LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
            if (positionLayout == null) {
                break missingId;
            }

            id = R.id.sizeLayout;
            LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sizeLayout == null) {
                break missingId;
            }

            id = R.id.opacityLayout;
            LinearLayout opacityLayout = ViewBindings.findChildViewById(rootView, id);
            if (opacityLayout == null) {
                break missingId;
            }

            id = R.id.colorLayout;
            LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // previewLayout is the only RelativeLayout here. The layout must declare this id on a
            // RelativeLayout for the assignment to hold.
            id = R.id.previewLayout;
            RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // These four lookups pass literal integers rather than R.id constants, but they are
            // checked the same way. If no descendant carries the number, binding fails. If the
            // number is not a resource id at all, getResourceName below throws
            // Resources.NotFoundException instead of the NullPointerException.
            id = 2131297009;
            LinearLayout layoutAlpha = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlpha == null) {
              break missingId;
            }
            id = 2131297052;
            LinearLayout layoutDisplayCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutDisplayCount == null) {
              break missingId;
            }
            id = 2131297076;
            LinearLayout layoutFontSize = ViewBindings.findChildViewById(rootView, id);
            if (layoutFontSize == null) {
              break missingId;
            }
            id = 2131297200;
            LinearLayout layoutTicker = ViewBindings.findChildViewById(rootView, id);
            if (layoutTicker == null) {
              break missingId;
            }
            // Argument order mirrors the constructor's parameter list exactly. The root is cast to
            // LinearLayout, so any other root type throws ClassCastException here.
            return new ActivityFloatWindowSetBinding((LinearLayout) rootView, divider, leftIcon,
                    centerIcon, rightIcon, positionLayout, sizeLayout, opacityLayout, colorLayout,
                    separator, previewLayout, toolbar, titleText, hintText, valueText, layoutAlpha, layoutDisplayCount, layoutFontSize, layoutTicker);
        }
        // Reached only by a break. The message names the first missing view's id as resolved by
        // the resources of rootView's context.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
