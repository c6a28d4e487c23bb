/*
 * Gives typed access to the views of the fragment_martin_strategy layout, so callers get direct
 * final references to its child views. The inflate methods build the tree from the layout and pass
 * its root to bind. Bind first rejects a null root, then looks up each required child in turn. It
 * returns an instance only when every child is present; otherwise it throws, naming the first
 * missing ID. Once built, an instance always refers to the same views, because every field is
 * final.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class FragmentMartinStrategyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSide;

  @NonNull
  public final RadioButton w;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvHoldQty;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvTrigger;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvCoverTime;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvCoverStatus;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMigrate;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvStart;

  /**
   * Takes the root plus eighteen child views in the same order bind finds them; nothing is checked
   * here, so only calls routed through bind are sure to receive non-null views.
   */
  public FragmentMartinStrategyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSide, @NonNull RadioButton w, @NonNull TextView tvSymbol, @NonNull TextView tvStatus, @NonNull TextView tvHoldQty, @NonNull TextView tvAvgPrice, @NonNull TextView tvTrigger, @NonNull TextView tvFirstPrice, @NonNull TextView tvCover, @NonNull TextView tvProfit, @NonNull TextView tvCoverTime, @NonNull TextView tvLoop, @NonNull TextView tvCoverStatus, @NonNull TextView tvIndicator, @NonNull TextView tvMode, @NonNull TextView tvMigrate, @NonNull TextView tvSet, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.layoutSide = layoutSide;
    this.w = w;
    this.tvSymbol = tvSymbol;
    this.tvStatus = tvStatus;
    this.tvHoldQty = tvHoldQty;
    this.tvAvgPrice = tvAvgPrice;
    this.tvTrigger = tvTrigger;
    this.tvFirstPrice = tvFirstPrice;
    this.tvCover = tvCover;
    this.tvProfit = tvProfit;
    this.tvCoverTime = tvCoverTime;
    this.tvLoop = tvLoop;
    this.tvCoverStatus = tvCoverStatus;
    this.tvIndicator = tvIndicator;
    this.tvMode = tvMode;
    this.tvMigrate = tvMigrate;
    this.tvSet = tvSet;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMartinStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout are not applied by
    // a container and the tree is attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMartinStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the tree is added to parent separately below, so the returned
    // root stays the inflated view rather than parent.
    View root = inflater.inflate(R.layout.fragment_martin_strategy, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMartinStrategyBinding bind(@NonNull View rootView) {
    // A null root is rejected up front, with the message rootView, before any lookup or
    // getResources call is made on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // id is declared outside the labeled block so it can still be read after a break; each step
    // overwrites it before searching, so it ends up holding the ID of the first view not found.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; if several views are absent, only the
      // earliest is reported, so a missing layoutSide hides any later gaps.
      id = R.id.layoutSide;
      LinearLayout layoutSide = ViewBindings.findChildViewById(rootView, id);
      if (layoutSide == null) {
        break missingId;
      }

      id = R.id.w;
      RadioButton w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvHoldQty;
      TextView tvHoldQty = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldQty == null) {
        break missingId;
      }

      id = R.id.tvAvgPrice;
      TextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvTrigger;
      TextView tvTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvTrigger == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice;
      TextView tvFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvCoverTime;
      TextView tvCoverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTime == null) {
        break missingId;
      }

      id = R.id.tvLoop;
      TextView tvLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tvCoverStatus;
      TextView tvCoverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverStatus == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvMigrate;
      TextView tvMigrate = ViewBindings.findChildViewById(rootView, id);
      if (tvMigrate == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the children are passed by
      // position, so their order must match the constructor.
      return new FragmentMartinStrategyBinding((LinearLayout) rootView, layoutSide, w, tvSymbol, tvStatus, tvHoldQty, tvAvgPrice, tvTrigger, tvFirstPrice, tvCover, tvProfit, tvCoverTime, tvLoop, tvCoverStatus, tvIndicator, tvMode, tvMigrate, tvSet, tvStart);
    }
    // The message uses the full resource name, for example com.elmevex.royalq:id/tvStart when
    // tvStart is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
