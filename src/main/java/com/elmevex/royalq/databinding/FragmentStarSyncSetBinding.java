/*
 * Binds the fragment_star_sync_set layout to typed view references. inflate builds the view tree
 * from the layout resource, attaches it to a parent only on request, and then hands the root to
 * bind. bind looks up the edit text, image and text views by id beneath the root. It then either
 * returns a binding that holds them with the root as a LinearLayout, or throws an exception naming
 * the first id it could not find.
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

import com.elmevex.royalq.R;

public final class FragmentStarSyncSetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public FragmentStarSyncSetBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.editText = editText;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStarSyncSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStarSyncSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it never attaches the root itself; the parent only
        // supplies layout params here, and attaching happens below via addView, so a true flag
        // with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_star_sync_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStarSyncSetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that failed: if
        // edit_text and image_view exist but text_view does not, id is R.id.text_view below.
        missingId: {
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new FragmentStarSyncSetBinding((LinearLayout) rootView, editText, imageView,
                    textView);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // the id as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
