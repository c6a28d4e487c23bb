/*
 * Binds the trade-password screen's layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up two password inputs, two hide icons and the confirm text beneath
 * that root and stores them, with the root, in final fields. The first view that cannot be found
 * stops binding with a NullPointerException naming its id, so bind never returns a partly filled
 * holder.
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

public final class ActivitySetTradePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtTradePassword;

  @NonNull
  public final EditText edtTradePwdConfirm;

  @NonNull
  public final ImageView ivConfirmPwdHide;

  @NonNull
  public final ImageView ivTradePwdHide;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the given views as they are, without looking anything up. Only bind checks that the
   * views came from this layout and that each id exists.
   */
  public ActivitySetTradePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtTradePassword,
      @NonNull EditText edtTradePwdConfirm,
      @NonNull ImageView ivConfirmPwdHide,
      @NonNull ImageView ivTradePwdHide,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtTradePassword = edtTradePassword;
    this.edtTradePwdConfirm = edtTradePwdConfirm;
    this.ivConfirmPwdHide = ivConfirmPwdHide;
    this.ivTradePwdHide = ivTradePwdHide;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTradePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTradePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the layout's own root
    // rather than the parent, and bind can search beneath it. A non-null parent still supplies the
    // root's layout params. Attaching happens by hand below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_set_trade_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTradePasswordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the first id not found. For
    // example, if both inputs resolve but ivConfirmPwdHide does not, the message ends in
    // id/ivConfirmPwdHide and the later lookups never run.
    int id;
    missingId: {
      id = R.id.edtTradePassword;
      EditText edtTradePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtTradePassword == null) {
        break missingId;
      }

      id = R.id.edtTradePwdConfirm;
      EditText edtTradePwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtTradePwdConfirm == null) {
        break missingId;
      }

      id = R.id.ivConfirmPwdHide;
      ImageView ivConfirmPwdHide = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdHide == null) {
        break missingId;
      }

      id = R.id.ivTradePwdHide;
      ImageView ivTradePwdHide = ViewBindings.findChildViewById(rootView, id);
      if (ivTradePwdHide == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivitySetTradePasswordBinding((LinearLayout) rootView, edtTradePassword, edtTradePwdConfirm, ivConfirmPwdHide, ivTradePwdHide, tvConfirm);
    }
    // Reached only by a break. getResourceName turns the int id into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
