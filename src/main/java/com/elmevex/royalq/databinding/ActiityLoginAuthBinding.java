/*
 * Collects the child views of one inflated layout into final typed fields so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up each required child by resource ID in a fixed order and throws as soon as
 * one is missing, so a returned object always has every field filled. The root must be a
 * LinearLayout because bind casts it. The object holds only view references and keeps no other
 * state.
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

/**
 * Instances are built through the constructor from views that have already been found. All fields
 * are final, so a binding never changes which views it points at after creation.
 */
public final class ActiityLoginAuthBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; bind fills it with the view it was given, cast to LinearLayout,
     * and getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText edtEmailCode;

    @NonNull
    public final EditText edtGoogleCode;

    @NonNull
    public final LinearLayout layoutGoogleCode;

    @NonNull
    public final View statusBar;

    @NonNull
    public final MaterialToolbar toolBar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEmailCodeSend;

    @NonNull
    public final TextView tvEmailCodeTitle;

    @NonNull
    public final TextView tvEmailNotReceive;

    @NonNull
    public final TextView tvEmailTitle;

    @NonNull
    public final TextView tvGoogleCode;

    @NonNull
    public final TextView tvPaste;

    @NonNull
    public final TextView tvSecurityUnavailable;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final TextView sendCodeText;

    /**
     * Stores each argument in the matching field in parameter order, with no lookups or checks.
     * Many parameters share the type TextView, so bind must pass its found views in exactly this
     * order; a swapped argument would still compile but would point a field at the wrong widget.
     */
    public ActiityLoginAuthBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull LinearLayout linearLayout2, @NonNull View view, @NonNull MaterialToolbar materialToolbar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView errorText,
      @NonNull TextView hintText,
      @NonNull LinearLayout inputContainer,
      @NonNull TextView registerText,
      @NonNull TextView sendCodeText) {
        this.rootView = linearLayout;
        this.edtEmailCode = editText;
        this.edtGoogleCode = editText2;
        this.layoutGoogleCode = linearLayout2;
        this.statusBar = view;
        this.toolBar = materialToolbar;
        this.tvConfirm = textView;
        this.tvEmail = textView2;
        this.tvEmailCodeSend = textView3;
        this.tvEmailCodeTitle = textView4;
        this.tvEmailNotReceive = textView5;
        this.tvEmailTitle = textView6;
        this.tvGoogleCode = textView7;
        this.tvPaste = textView8;
        this.tvSecurityUnavailable = textView9;
        this.errorText = errorText;
        this.hintText = hintText;
        this.inputContainer = inputContainer;
        this.registerText = registerText;
        this.sendCodeText = sendCodeText;
    }

    /**
     * Resolves every required child of view by ID and builds the binding. If any child is not
     * found, it throws NullPointerException naming the first ID that was missing.
     */
    @NonNull
    public static ActiityLoginAuthBinding bind(@NonNull View view) {
        // i always holds the ID of the most recent lookup, so the single throw at the end can name
        // whichever view was missing. For example, if the first EditText is found but the lookup
        // of 2131296624 returns null, the second if fails and control drops out of every nested
        // block. The final throw then reports that resource.
        int i = 2131296619;
        // The cast is checked only at runtime: a view with this ID but of another class raises
        // ClassCastException instead of the missing-view error.
        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131296619);
        if (editText != null) {
            i = 2131296624;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131296624);
            if (editText2 != null) {
                i = 2131297082;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297082);
                if (linearLayout != null) {
                    i = 2131297686;
                    View statusView = ViewBindings.findChildViewById(view, 2131297686);
                    if (statusView != null) {
                        i = 2131297772;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297772);
                        if (materialToolbar != null) {
                            i = 2131297882;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297882);
                            if (textView != null) {
                                i = 2131297947;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297947);
                                if (textView2 != null) {
                                    i = 2131297948;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131297948);
                                    if (textView3 != null) {
                                        i = 2131297949;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131297949);
                                        if (textView4 != null) {
                                            i = 2131297950;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131297950);
                                            if (textView5 != null) {
                                                i = 2131297951;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131297951);
                                                if (textView6 != null) {
                                                    i = 2131297995;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131297995);
                                                    if (textView7 != null) {
                                                        i = 2131298142;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131298142);
                                                        if (textView8 != null) {
                                                            i = 2131298260;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131298260);
                                                            if (textView9 != null) {
                                                                // The remaining five views are checked with a flat
                                                                // throw after each lookup instead of deeper nesting.
                                                                // The outcome is the same as in the nested part, and
                                                                // i is again set before each lookup so the message
                                                                // names the right ID.
                                                                i = R.id.errorText;
                                                                TextView errorText = ViewBindings.findChildViewById(view, i);
                                                                if (errorText == null) {
                                                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                }
                                                                i = R.id.hintText;
                                                                TextView hintText = ViewBindings.findChildViewById(view, i);
                                                                if (hintText == null) {
                                                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                }
                                                                i = R.id.inputContainer;
                                                                LinearLayout inputContainer = ViewBindings.findChildViewById(view, i);
                                                                if (inputContainer == null) {
                                                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                }
                                                                i = R.id.registerText;
                                                                TextView registerText = ViewBindings.findChildViewById(view, i);
                                                                if (registerText == null) {
                                                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                }
                                                                i = R.id.sendCodeText;
                                                                TextView sendCodeText = ViewBindings.findChildViewById(view, i);
                                                                if (sendCodeText == null) {
                                                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                }
                                                                // Reached only when all nineteen child lookups
                                                                // succeeded. The root itself is cast to LinearLayout
                                                                // here, so binding a root of another type fails with
                                                                // ClassCastException.
                                                                return new ActiityLoginAuthBinding((LinearLayout) view, editText, editText2, linearLayout, statusView, materialToolbar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, errorText, hintText, inputContainer, registerText, sendCodeText);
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
            }
        }
        // Shared failure exit for the nested checks; getResourceName turns the numeric ID held in
        // i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ActiityLoginAuthBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to viewGroup, then binds it. Because the add comes
     * before bind, a missing child makes bind throw after the view may already be in the parent.
     */
    @NonNull
    public static ActiityLoginAuthBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, but a non-null viewGroup still lets the inflater
        // build layout parameters for the root. Attaching is done explicitly below, so the
        // inflated root, not the parent, is what reaches bind.
        View inflate = layoutInflater.inflate(2131492909, viewGroup, false);
        // When attachToParent is true the caller must supply a non-null viewGroup, because addView
        // is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
