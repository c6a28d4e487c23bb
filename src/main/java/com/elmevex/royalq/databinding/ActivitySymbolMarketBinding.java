/*
 * Wraps the views of the activity_symbol_market layout in one object with a final field per view.
 * Both inflate overloads inflate the layout root without attaching it and pass it to bind. bind
 * looks up nine children in a fixed order and builds the binding only when all of them are
 * present; otherwise it reports the first missing id in an exception. Field names differ from
 * layout ids for several views, so the constructor's argument order decides which view each field
 * holds.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivitySymbolMarketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the ImageView found under R.id.imgBack; the constructor parameter for it is named
   * btnBack.
   */
  @NonNull
  public final ImageView ivTickerRemind;

  @NonNull
  public final FrameLayout fgContainer;

  /**
   * firstRadio and secondRadio come from R.id.rbGroup1 and rbGroup2, and radioGroup comes from
   * R.id.rgGroup.
   */
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the TextView found under R.id.toolbarTitle.
   */
  @NonNull
  public final TextView tvSymbol;

  /**
   * Typed as a plain View, so a caller needs to cast it for anything type-specific.
   */
  @NonNull
  public final View contentFrame;

  /**
   * Assigns by position: the second argument becomes ivTickerRemind and the ninth becomes
   * tvSymbol.
   */
  public ActivitySymbolMarketBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout fgContainer, @NonNull RadioButton rbGroup1,
      @NonNull RadioButton rbGroup2, @NonNull RadioGroup rgGroup, @NonNull View statusBarView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull View contentFrame) {
    this.rootView = rootView;
    this.ivTickerRemind = btnBack;
    this.fgContainer = fgContainer;
    this.firstRadio = rbGroup1;
    this.secondRadio = rbGroup2;
    this.radioGroup = rgGroup;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.tvSymbol = toolbarTitle;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymbolMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymbolMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so that the returned view is the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_symbol_market, parent, false);
    // When attaching, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw even if the root was just attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySymbolMarketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup records its id before searching, so a break out of this block reports the view
    // that failed.
    missingId: {
      // The local is named btnBack but is looked up under R.id.imgBack.
      id = R.id.imgBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fgContainer;
      FrameLayout fgContainer = ViewBindings.findChildViewById(rootView, id);
      if (fgContainer == null) {
        break missingId;
      }

      id = R.id.rbGroup1;
      RadioButton rbGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup1 == null) {
        break missingId;
      }

      id = R.id.rbGroup2;
      RadioButton rbGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup2 == null) {
        break missingId;
      }

      id = R.id.rgGroup;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      View contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivitySymbolMarketBinding((LinearLayout) rootView, btnBack, fgContainer,
          rbGroup1, rbGroup2, rgGroup, statusBarView, toolbar, toolbarTitle, contentFrame);
    }
    // Converts the recorded id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
