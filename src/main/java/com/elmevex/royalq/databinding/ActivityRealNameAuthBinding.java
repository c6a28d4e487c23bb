/*
 * Binds the activity_real_name_auth layout. The layout carries two groups of name and number
 * inputs, front, back and status images, an edit layout and an info layout, and title and number
 * texts. inflate produces the root and hands it to bind. bind looks up nineteen children in a
 * fixed order and throws at the first absent one, so a returned instance has every view. All of
 * the edit and info views must exist in the layout at once; which of them is shown is left to the
 * caller.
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

public final class ActivityRealNameAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * edtIDNumber and edtName, found first in bind, are separate fields from etCertName and
   * etCertNo. bind requires all four to be present.
   */
  @NonNull
  public final EditText edtIDNumber;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackDefault;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivFrontDefault;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EditText etCertName;

  @NonNull
  public final EditText etCertNo;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Arguments are assigned by position: editText1 goes to edtIDNumber, imageView1 to ivBack,
   * imageView5 to ivStatus and textView3 to tvName. Reordering parameters means updating the
   * matching call in bind, since same-typed views would otherwise be swapped without any error.
   */
  public ActivityRealNameAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText editText1,
      @NonNull EditText editText2, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull View divider, @NonNull MaterialToolbar toolbar, @NonNull TextView textView1, @NonNull TextView textView3,
      @NonNull EditText etCertName,
      @NonNull EditText etCertNo,
      @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutInfo,
      @NonNull ImageView statusIcon,
      @NonNull TextView tvNo,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.edtIDNumber = editText1;
    this.edtName = editText2;
    this.ivBack = imageView1;
    this.ivBackDefault = imageView2;
    this.ivFront = imageView3;
    this.ivFrontDefault = imageView4;
    this.ivStatus = imageView5;
    this.statusBar = divider;
    this.toolBar = toolbar;
    this.tvConfirm = textView1;
    this.tvName = textView3;
    this.etCertName = etCertName;
    this.etCertNo = etCertNo;
    this.layoutEdit = layoutEdit;
    this.layoutInfo = layoutInfo;
    this.statusIcon = statusIcon;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. parent, when given, only sets its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the add happens here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still names the id whose lookup
    // failed.
    int id;
    // Nineteen lookups follow. Any null result breaks to the throw, and the constructor runs only
    // when every one succeeded.
    missingId: {
      id = 2131296626;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131296634;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131296814;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296815;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296874;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131296875;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131296952;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }



      id = 2131297686;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297882;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }


      id = 2131298097;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }



      // Some ids come from R.id constants and others are literal numbers. Either way id takes the
      // value before the lookup, so the message stays correct.
      id = R.id.etCertName;
      EditText etCertName = ViewBindings.findChildViewById(rootView, id);
      if (etCertName == null) {
        break missingId;
      }
      id = R.id.etCertNo;
      EditText etCertNo = ViewBindings.findChildViewById(rootView, id);
      if (etCertNo == null) {
        break missingId;
      }
      // layoutEdit and layoutInfo are both required. A layout that keeps only one of them fails
      // bind with that id in the message.
      id = 2131297053;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }
      id = 2131297090;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }
      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = 2131298110;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }
      id = 2131298348;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }
      // The argument order must match the constructor parameters one for one. The root must be a
      // LinearLayout for this cast.
      return new ActivityRealNameAuthBinding((LinearLayout) rootView, editText1, editText2,
          imageView1, imageView2, imageView3, imageView4, imageView5,
          divider, toolbar, textView1, textView3, etCertName, etCertNo, layoutEdit, layoutInfo, statusIcon, tvNo, tvTitle, tvTitle2);
    }
    // Resolves the numeric id to a resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
