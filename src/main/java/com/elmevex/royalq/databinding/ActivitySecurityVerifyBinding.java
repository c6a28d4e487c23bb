/*
 * Binds a form-like layout with a LinearLayout root and thirty-one required views found under it.
 * They are a CheckBox, five EditTexts, two LinearLayouts, a RadioButton, a RadioGroup and
 * twenty-one TextViews. inflate builds the tree from the layout resource and passes its root to
 * bind. bind resolves every id in the constructor's parameter order, stops at the first absent one
 * and throws with its resource name. On success the constructor stores all references once; the
 * binding itself reads no input and sets no handlers, leaving that to whatever uses the public
 * fields.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

/**
 * Fields are declared in the same order as the constructor parameters and the lookups in bind.
 * That shared order makes the three lists easy to check against each other when a view is added or
 * removed.
 */
public final class ActivitySecurityVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The five EditTexts are exposed directly; the binding neither reads nor checks their contents.
   */
  @NonNull
  public final EditText edtEmailCode;

  @NonNull
  public final EditText edtGoogleCode;

  @NonNull
  public final EditText edtSmsCode;

  @NonNull
  public final EditText edtTelegramCode;

  @NonNull
  public final EditText edtTradePassword;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * radioButton2 and radioGroup are separate lookups under rootView, so both ids must exist in the
   * tree even if the button sits inside the group.
   */
  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The numbered TextViews are ordered as strings, not numbers: textView10 through textView18 come
   * before textView2, textView3, textView7 and textView9.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmailCodeSend;

  @NonNull
  public final TextView tvEmailNotReceive;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvSecurityUnavailable;

  @NonNull
  public final TextView tvSmsCodeSend;

  @NonNull
  public final TextView tvTelegramCodeSend;

  @NonNull
  public final TextView tvTradePasswordSet;

  @NonNull
  public final TextView tvTradePwdNotSet;

  /**
   * There are thirty-two parameters: the root plus one per lookup. The twenty-one TextView
   * parameters can be swapped for one another without a compile error, so the argument list in
   * bind is the only thing tying each field to its id.
   */
  public ActivitySecurityVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull EditText edtEmailCode,
      @NonNull EditText edtGoogleCode,
      @NonNull EditText edtSmsCode,
      @NonNull EditText edtTelegramCode,
      @NonNull EditText edtTradePassword,
      @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2,
      @NonNull RadioButton radioButton2,
      @NonNull RadioGroup radioGroup,
      @NonNull TextView textView10,
      @NonNull TextView textView12,
      @NonNull TextView textView13,
      @NonNull TextView textView14,
      @NonNull TextView textView15,
      @NonNull TextView textView16,
      @NonNull TextView textView17,
      @NonNull TextView textView18,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView7,
      @NonNull TextView textView9,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvEmailCodeSend,
      @NonNull TextView tvEmailNotReceive,
      @NonNull TextView tvPaste,
      @NonNull TextView tvSecurityUnavailable,
      @NonNull TextView tvSmsCodeSend,
      @NonNull TextView tvTelegramCodeSend,
      @NonNull TextView tvTradePasswordSet,
      @NonNull TextView tvTradePwdNotSet) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.edtEmailCode = edtEmailCode;
    this.edtGoogleCode = edtGoogleCode;
    this.edtSmsCode = edtSmsCode;
    this.edtTelegramCode = edtTelegramCode;
    this.edtTradePassword = edtTradePassword;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvConfirm = tvConfirm;
    this.tvEmailCodeSend = tvEmailCodeSend;
    this.tvEmailNotReceive = tvEmailNotReceive;
    this.tvPaste = tvPaste;
    this.tvSecurityUnavailable = tvSecurityUnavailable;
    this.tvSmsCodeSend = tvSmsCodeSend;
    this.tvTelegramCodeSend = tvTelegramCodeSend;
    this.tvTradePasswordSet = tvTradePasswordSet;
    this.tvTradePwdNotSet = tvTradePwdNotSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached tree with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false. Attaching, when requested, is done by
    // addView below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_security_verify, parent, false);
    // A true flag with a null parent fails at parent.addView with a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityVerifyBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; it is the only value that survives a break out of the
    // labeled block.
    int id;
    missingId: {
      // The check order set here, starting with checkBox, decides which id is reported when
      // several are missing.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edtEmailCode;
      EditText edtEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailCode == null) {
        break missingId;
      }

      id = R.id.edtGoogleCode;
      EditText edtGoogleCode = ViewBindings.findChildViewById(rootView, id);
      if (edtGoogleCode == null) {
        break missingId;
      }

      id = R.id.edtSmsCode;
      EditText edtSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsCode == null) {
        break missingId;
      }

      id = R.id.edtTelegramCode;
      EditText edtTelegramCode = ViewBindings.findChildViewById(rootView, id);
      if (edtTelegramCode == null) {
        break missingId;
      }

      id = R.id.edtTradePassword;
      EditText edtTradePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtTradePassword == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Example of the string order: if textView2 and textView12 were both absent, the break would
      // come at textView12, because it is checked first.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // From here on, the tv-prefixed views are checked. By this point the ten views of other
      // types and the twelve numbered TextViews, twenty-two lookups in all, are known to exist.
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEmailCodeSend;
      TextView tvEmailCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCodeSend == null) {
        break missingId;
      }

      id = R.id.tvEmailNotReceive;
      TextView tvEmailNotReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotReceive == null) {
        break missingId;
      }

      id = R.id.tvPaste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tvSecurityUnavailable;
      TextView tvSecurityUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityUnavailable == null) {
        break missingId;
      }

      id = R.id.tvSmsCodeSend;
      TextView tvSmsCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCodeSend == null) {
        break missingId;
      }

      id = R.id.tvTelegramCodeSend;
      TextView tvTelegramCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegramCodeSend == null) {
        break missingId;
      }

      id = R.id.tvTradePasswordSet;
      TextView tvTradePasswordSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePasswordSet == null) {
        break missingId;
      }

      // This is the last of the thirty-one lookups; passing it leads straight to the constructor
      // call.
      id = R.id.tvTradePwdNotSet;
      TextView tvTradePwdNotSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePwdNotSet == null) {
        break missingId;
      }

      // The arguments follow the lookup order exactly. Adding a view means adding a field, a
      // parameter, a lookup and an argument at the matching position in all four places.
      return new ActivitySecurityVerifyBinding((LinearLayout) rootView, checkBox, edtEmailCode, edtGoogleCode, edtSmsCode, edtTelegramCode, edtTradePassword, linearLayout1, linearLayout2, radioButton2, radioGroup, textView10, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView2, textView3, textView7, textView9, tvConfirm, tvEmailCodeSend, tvEmailNotReceive, tvPaste, tvSecurityUnavailable, tvSmsCodeSend, tvTelegramCodeSend, tvTradePasswordSet, tvTradePwdNotSet);
    }
    // Example: with no tvPaste in the tree, id is R.id.tvPaste when the block is left, and the
    // message carries its package:id/tvPaste name.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name directly after the fixed prefix, which already ends in a
    // colon and space, so no separator is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
