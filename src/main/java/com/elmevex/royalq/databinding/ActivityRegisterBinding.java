/*
 * Wraps one inflated screen layout and exposes its views as final, non-null fields, so callers
 * reach each widget without calling findViewById themselves. Either inflate overload loads the
 * layout and passes its root to bind. bind can also be called directly on a view inflated
 * elsewhere. It looks up each required child by id in a fixed order and then passes all of them to
 * the constructor. The first id that bind cannot find ends the lookup and is reported in a
 * NullPointerException, so bind never builds a binding with a missing view.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtEmailCode;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPasswordConfirm;

  @NonNull
  public final ImageView ivConfirmPwdHide;

  @NonNull
  public final ImageView ivPasswordHide;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvEmailCodeSend;

  @NonNull
  public final TextView tvEmailNotReceive;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoInviteCode;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Arguments are stored by position, not by type. bind must pass them in this exact order,
   * because several share a type (five EditTexts, eleven TextViews), and swapping two of them
   * would still compile while pointing fields at the wrong widgets.
   */
  public ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3,
      @NonNull EditText editText4, @NonNull EditText editText5, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull LinearLayout layout, @NonNull ScrollView scrollView,
      @NonNull View separatorView, @NonNull MaterialToolbar toolbar, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView2View,
      @NonNull TextView textView3View) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.edtEmail = editText1;
    this.edtEmailCode = editText2;
    this.edtInviteCode = editText3;
    this.edtPassword = editText4;
    this.edtPasswordConfirm = editText5;
    this.ivConfirmPwdHide = imageView1;
    this.ivPasswordHide = imageView2;
    this.ivReturn = imageView3;
    this.ivSet = imageView4;
    this.layout = layout;
    this.scrollView = scrollView;
    // statusBar is filled from the separatorView argument, which bind looks up under id
    // 2131297686.
    this.statusBar = separatorView;
    this.toolBar = toolbar;
    this.tvAgreement = textView1;
    this.tvEmailCodeSend = textView2;
    this.tvEmailNotReceive = textView3;
    this.tvLocation = textView4;
    this.tvLogin = textView5;
    this.tvNext = textView6;
    this.tvNoInviteCode = textView7;
    this.tvRegister = textView8;
    this.textView9 = textView9;
    // textView2View and textView3View are a separate pair from the textView2 and textView3
    // parameters. The first pair feeds tvEmailCodeSend and tvEmailNotReceive; this pair feeds the
    // fields named textView2 and textView3.
    this.textView2 = textView2View;
    this.textView3 = textView3View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root rather than
    // parent, while a given parent can still supply its LayoutParams. Attaching, when asked, is
    // done by hand below so that bind still receives the layout root.
    View root = inflater.inflate(2131493007, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up; after a break it still names the view that was
    // missing, which the message below uses.
    int id;
    // Each lookup breaks out of this labeled block on null and skips the rest; only when every
    // view is found does the block return a binding.
    missingId: {
      id = 2131296412;
      // Lookups search under rootView. The first missing id in this order is the one reported. For
      // example, if both the CheckBox and an EditText were absent, only the CheckBox's id appears
      // in the exception.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131296618;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131296619;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = 2131296628;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = 2131296640;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = 2131296641;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = 2131296838;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296918;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296934;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131296942;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131297098;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131297161;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297686;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297803;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297948;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297950;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131298052;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131298053;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131298108;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131298111;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131298226;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131298388;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // These two lookups use named R.id constants but go through the same null check and break as
      // the numeric ids above.
      id = R.id.textView2;
      TextView textView2View = ViewBindings.findChildViewById(rootView, id);
      if (textView2View == null) {
        break missingId;
      }
      id = R.id.textView3;
      TextView textView3View = ViewBindings.findChildViewById(rootView, id);
      if (textView3View == null) {
        break missingId;
      }
      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException, even after every child was found.
      return new ActivityRegisterBinding((LinearLayout) rootView, checkBox, editText1, editText2,
          editText3, editText4, editText5, imageView1, imageView2, imageView3, imageView4, layout,
          scrollView, separatorView, toolbar, textView1, textView2, textView3, textView4, textView5,
          textView6, textView7, textView8, textView9, textView2View, textView3View);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
