/*
 * Binds the settings screen's layout. bind resolves fourteen views by id beneath the root: one
 * image, four LinearLayout rows and nine text views. It packs them with the root into one holder
 * whose fields are all final. inflate creates the tree from activity_setting and routes it through
 * the same bind. The lookups run in a fixed order, and the first absent id aborts the whole bind
 * with a NullPointerException, so bind never hands back a holder with gaps.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutTheme;

  @NonNull
  public final LinearLayout layoutVersionUpdate;

  /**
   * Each field name matches the layout id it is read from, so textView2 comes from R.id.textView2.
   * Renaming an id in the layout therefore changes the lookup that fills this field.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvFloatWindow;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNetworkSet;

  @NonNull
  public final TextView tvNotice;

  /**
   * Takes fifteen views in the same order as the fields. Nine of them are TextViews, so swapping
   * two of those arguments still compiles but wires the wrong views. bind passes them in the
   * matching order.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView,
      @NonNull LinearLayout layoutCurrency,
      @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutTheme,
      @NonNull LinearLayout layoutVersionUpdate,
      @NonNull TextView textView2,
      @NonNull TextView textView4,
      @NonNull TextView textView8,
      @NonNull TextView textView9,
      @NonNull TextView tvAboutUs,
      @NonNull TextView tvFloatWindow,
      @NonNull TextView tvLogout,
      @NonNull TextView tvNetworkSet,
      @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutCurrency = layoutCurrency;
    this.layoutLanguage = layoutLanguage;
    this.layoutTheme = layoutTheme;
    this.layoutVersionUpdate = layoutVersionUpdate;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAboutUs = tvAboutUs;
    this.tvFloatWindow = tvFloatWindow;
    this.tvLogout = tvLogout;
    this.tvNetworkSet = tvNetworkSet;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always gets the settings root. When a
    // parent is given it supplies layout params. If attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id tracks which lookup is running. For example, if imageView and the four layout rows
    // resolve but textView2 is missing, id is R.id.textView2 at the break. The error then names
    // textView2, and the eight lookups after it are skipped.
    int id;
    missingId: {
      id = R.id.imageView;
      // ViewBindings.findChildViewById returns null when no view beneath the root carries the id.
      // Each null leaves the labeled block at once.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutCurrency;
      LinearLayout layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layoutTheme;
      LinearLayout layoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = R.id.layoutVersionUpdate;
      LinearLayout layoutVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersionUpdate == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvFloatWindow;
      TextView tvFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindow == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvNetworkSet;
      TextView tvNetworkSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSet == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, imageView, layoutCurrency, layoutLanguage, layoutTheme, layoutVersionUpdate, textView2, textView4, textView8, textView9, tvAboutUs, tvFloatWindow, tvLogout, tvNetworkSet, tvNotice);
    }
    // Runs only after a break. getResourceName turns the int id into a name of the form
    // package:id/entry, and it throws Resources.NotFoundException itself if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
