/*
 * Binds the activity_martin_temp_set layout, a LinearLayout root holding nine EditTexts, three
 * ImageViews, six inner LinearLayouts and eight TextViews. The inflate overloads inflate the
 * layout and hand its root to bind. bind resolves all twenty-six children by id and constructs the
 * binding only after every lookup has succeeded. Because of this, code using a binding from
 * inflate or bind can read any field without a null check. A missing child makes bind throw a
 * NullPointerException that names the first missing id in lookup order, so no partially filled
 * binding is ever returned.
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

public final class ActivityMartinTempSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final EditText editText7;

  @NonNull
  public final EditText editText8;

  @NonNull
  public final EditText edtCoverBack;

  @NonNull
  public final EditText edtCovers;

  @NonNull
  public final EditText edtOpenBack;

  @NonNull
  public final EditText edtProfitBack;

  @NonNull
  public final EditText edtSubProfitBack;

  @NonNull
  public final ImageView ivAiCover;

  @NonNull
  public final ImageView ivAiFirstOrder;

  @NonNull
  public final ImageView ivOpenDouble;

  @NonNull
  public final LinearLayout layoutCover;

  @NonNull
  public final LinearLayout layoutSubCover;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayoutCompat1;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCoverBack;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvMaxOpenPriceTitle;

  @NonNull
  public final TextView tvOpenBackTitle;

  @NonNull
  public final TextView tvProfitBack;

  @NonNull
  public final TextView tvRiskType;

  @NonNull
  public final TextView tvSubProfitBack;

  /**
   * The twenty-seven parameters are positional, and many share a type: nine EditTexts, six
   * LinearLayouts and eight TextViews. Reordering arguments of the same type still compiles but
   * attaches fields to the wrong views, so the call in bind must list the views in exactly this
   * order. The constructor performs no checks of its own; the non-null guarantee comes only from
   * bind.
   */
  public ActivityMartinTempSetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText3,
      @NonNull EditText editText4,
      @NonNull EditText editText7,
      @NonNull EditText editText8,
      @NonNull EditText edtCoverBack,
      @NonNull EditText edtCovers,
      @NonNull EditText edtOpenBack,
      @NonNull EditText edtProfitBack,
      @NonNull EditText edtSubProfitBack,
      @NonNull ImageView ivAiCover,
      @NonNull ImageView ivAiFirstOrder,
      @NonNull ImageView ivOpenDouble,
      @NonNull LinearLayout layoutCover,
      @NonNull LinearLayout layoutSubCover,
      @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayoutCompat1,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvCoverBack,
      @NonNull TextView tvLoop,
      @NonNull TextView tvMaxOpenPriceTitle,
      @NonNull TextView tvOpenBackTitle,
      @NonNull TextView tvProfitBack,
      @NonNull TextView tvRiskType,
      @NonNull TextView tvSubProfitBack) {
    this.rootView = rootView;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText7 = editText7;
    this.editText8 = editText8;
    this.edtCoverBack = edtCoverBack;
    this.edtCovers = edtCovers;
    this.edtOpenBack = edtOpenBack;
    this.edtProfitBack = edtProfitBack;
    this.edtSubProfitBack = edtSubProfitBack;
    this.ivAiCover = ivAiCover;
    this.ivAiFirstOrder = ivAiFirstOrder;
    this.ivOpenDouble = ivOpenDouble;
    this.layoutCover = layoutCover;
    this.layoutSubCover = layoutSubCover;
    this.linearLayout1 = linearLayout1;
    this.linearLayout10 = linearLayout10;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutCompat1 = linearLayoutCompat1;
    this.tvConfirm = tvConfirm;
    this.tvCoverBack = tvCoverBack;
    this.tvLoop = tvLoop;
    this.tvMaxOpenPriceTitle = tvMaxOpenPriceTitle;
    this.tvOpenBackTitle = tvOpenBackTitle;
    this.tvProfitBack = tvProfitBack;
    this.tvRiskType = tvRiskType;
    this.tvSubProfitBack = tvSubProfitBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMartinTempSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller has to install getRoot() itself,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMartinTempSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes are applied as that parent's
    // LayoutParams, but attachToRoot is false so the inflater does not add the root itself.
    View root = inflater.inflate(R.layout.activity_martin_temp_set, parent, false);
    // Attaching happens only here. A true attachToParent with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMartinTempSetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the alphabetical order of the field names, not grouped by widget type, and
    // the first failure ends the search. Example: because the names are compared as strings,
    // linearLayout10 is searched before linearLayout2. If both are missing, the message therefore
    // names linearLayout10.
    missingId: {
      id = R.id.editText3;
      // The returned view is cast to the declared type on assignment, so a layout that gives this
      // id to a non-EditText widget fails here with a ClassCastException rather than the
      // missing-view exception.
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.editText4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.editText7;
      EditText editText7 = ViewBindings.findChildViewById(rootView, id);
      if (editText7 == null) {
        break missingId;
      }

      id = R.id.editText8;
      EditText editText8 = ViewBindings.findChildViewById(rootView, id);
      if (editText8 == null) {
        break missingId;
      }

      id = R.id.edtCoverBack;
      EditText edtCoverBack = ViewBindings.findChildViewById(rootView, id);
      if (edtCoverBack == null) {
        break missingId;
      }

      id = R.id.edtCovers;
      EditText edtCovers = ViewBindings.findChildViewById(rootView, id);
      if (edtCovers == null) {
        break missingId;
      }

      id = R.id.edtOpenBack;
      EditText edtOpenBack = ViewBindings.findChildViewById(rootView, id);
      if (edtOpenBack == null) {
        break missingId;
      }

      id = R.id.edtProfitBack;
      EditText edtProfitBack = ViewBindings.findChildViewById(rootView, id);
      if (edtProfitBack == null) {
        break missingId;
      }

      id = R.id.edtSubProfitBack;
      EditText edtSubProfitBack = ViewBindings.findChildViewById(rootView, id);
      if (edtSubProfitBack == null) {
        break missingId;
      }

      id = R.id.ivAiCover;
      ImageView ivAiCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAiCover == null) {
        break missingId;
      }

      id = R.id.ivAiFirstOrder;
      ImageView ivAiFirstOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivAiFirstOrder == null) {
        break missingId;
      }

      id = R.id.ivOpenDouble;
      ImageView ivOpenDouble = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDouble == null) {
        break missingId;
      }

      // Each container is searched from rootView among all its descendants rather than through
      // another field, so nesting one of these layouts inside another does not change whether it
      // is found.
      id = R.id.layoutCover;
      LinearLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layoutSubCover;
      LinearLayout layoutSubCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubCover == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat1;
      LinearLayout linearLayoutCompat1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat1 == null) {
        break missingId;
      }

      // From this point only TextViews remain. A missing TextView is reported only after all
      // twenty-five earlier lookups have succeeded.
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCoverBack;
      TextView tvCoverBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverBack == null) {
        break missingId;
      }

      id = R.id.tvLoop;
      TextView tvLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tvMaxOpenPriceTitle;
      TextView tvMaxOpenPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOpenPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenBackTitle;
      TextView tvOpenBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBackTitle == null) {
        break missingId;
      }

      id = R.id.tvProfitBack;
      TextView tvProfitBack = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitBack == null) {
        break missingId;
      }

      id = R.id.tvRiskType;
      TextView tvRiskType = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskType == null) {
        break missingId;
      }

      id = R.id.tvSubProfitBack;
      TextView tvSubProfitBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSubProfitBack == null) {
        break missingId;
      }

      // This is reached only when all twenty-six lookups returned a view. The arguments follow the
      // constructor's parameter order, and the cast throws a ClassCastException if the layout root
      // is not a LinearLayout.
      return new ActivityMartinTempSetBinding((LinearLayout) rootView, editText3, editText4, editText7, editText8, edtCoverBack, edtCovers, edtOpenBack, edtProfitBack, edtSubProfitBack, ivAiCover, ivAiFirstOrder, ivOpenDouble, layoutCover, layoutSubCover, linearLayout1, linearLayout10, linearLayout2, linearLayoutCompat1, tvConfirm, tvCoverBack, tvLoop, tvMaxOpenPriceTitle, tvOpenBackTitle, tvProfitBack, tvRiskType, tvSubProfitBack);
    }
    // id still holds the last attempted id, so getResourceName yields the package:type/entry name
    // of the view that was not found. That name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
