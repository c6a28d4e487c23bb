/*
 * Binds the activity_forgot_password layout, holding a root LinearLayout, an email EditText, a
 * separator view, a toolbar and two text views, into typed final fields. inflate creates the view
 * tree detached and passes its root to bind. bind looks up five descendants in order and builds
 * the instance from them. The first lookup that returns null ends binding with a
 * NullPointerException naming that id's resource.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView tvConfirm;

    public ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
                                         @NonNull EditText emailInput, @NonNull View divider,
                                         @NonNull MaterialToolbar toolbar,
                                         @NonNull TextView actionText,
                                         @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        // The view bound under R.id.emailInput is stored in the field edtEmail.
        this.edtEmail = emailInput;
        this.divider = divider;
        this.toolbar = toolbar;
        this.actionText = actionText;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns this layout's root, which bind needs for its
        // cast. Attaching to parent happens afterwards and only when asked, and it requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return, and id then holds whichever lookup failed
        // first.
        missingId: {
            id = R.id.emailInput;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            // The divider field is filled from R.id.separator, not from an id named divider.
            id = R.id.separator;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // This lookup uses a literal integer instead of an R.id constant. If no descendant has
            // it, the failure message uses getResourceName on that number, which throws
            // Resources.NotFoundException if the number is not a resource id.
            id = 2131297882;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
              break missingId;
            }
            // The root is cast to LinearLayout, so a different root type in the layout throws
            // ClassCastException once every child lookup has passed.
            return new ActivityForgotPasswordBinding((LinearLayout) rootView, emailInput, divider,
                    toolbar, actionText, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
