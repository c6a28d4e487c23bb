/*
 * Binds the activity_login layout: two EditText fields, three ImageViews, five TextViews and an
 * inner LinearLayout under a LinearLayout root. The inflate overloads inflate the layout and pass
 * its root to bind, which resolves eleven children by id. The lookups run in alphabetical order of
 * the field names, and bind builds the binding only after all of them succeed. If any is missing,
 * bind throws a NullPointerException naming the first missing id. Code that reads these fields can
 * therefore rely on each view being present in a binding obtained through inflate or bind.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * The constructor stores its arguments without checking them, so only bind guarantees that no
   * field is null. The eleven parameters are positional and several share a type, which means
   * swapping two TextView arguments compiles but binds the wrong views.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAccount,
      @NonNull EditText edtPassword,
      @NonNull ImageView firstIcon,
      @NonNull TextView forgotText,
      @NonNull ImageView ivSet,
      @NonNull LinearLayout layoutAccount,
      @NonNull ImageView secondIcon,
      @NonNull TextView tvAgreement,
      @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLogin,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.edtAccount = edtAccount;
    this.edtPassword = edtPassword;
    this.firstIcon = firstIcon;
    this.forgotText = forgotText;
    this.ivSet = ivSet;
    this.layoutAccount = layoutAccount;
    this.secondIcon = secondIcon;
    this.tvAgreement = tvAgreement;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is used, so the caller must install getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent yields LayoutParams for the root, but attaching is deferred to the addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id on the view that was not
    // found. Example: if both tvLogin and tvRegister are missing, only tvLogin is reported,
    // because it is searched first.
    missingId: {
      id = R.id.edtAccount;
      // findChildViewById returns a generic view that is cast to the declared type on assignment;
      // if the layout gives this id to a different widget type, a ClassCastException is thrown
      // here instead of the missing-view exception.
      EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.forgotText;
      TextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order, and the cast
      // requires the layout root to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, edtAccount, edtPassword, firstIcon, forgotText, ivSet, layoutAccount, secondIcon, tvAgreement, tvForgetPassword, tvLogin, tvRegister);
    }
    // The failing id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
