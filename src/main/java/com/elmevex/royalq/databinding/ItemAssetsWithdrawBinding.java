/*
 * Keeps typed references to the nineteen views with ids in the item_assets_withdraw layout and to
 * its top LinearLayout. The inflate overloads build the layout and hand its root to bind, and bind
 * can also wrap a view that is already inflated. bind searches for each id in field order, keeping
 * the current id in a local so that, at the first view not found, it can throw
 * NullPointerException naming that id. No binding is built unless all nineteen views are found, so
 * every field of an instance is non-null.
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

public final class ItemAssetsWithdrawBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to LinearLayout, so the layout's root element
   * must be of that class.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so this field offers only View methods without a cast, and the layout
   * element with this id may be any view class.
   */
  @NonNull
  public final View btnAction;

  @NonNull
  public final ImageView ivExpand;

  /**
   * The four LinearLayout fields make bind require LinearLayouts with these ids; a matching id on
   * another view class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutTo;

  @NonNull
  public final LinearLayout layoutToAddress;

  @NonNull
  public final LinearLayout layoutTxId;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvCreatedAtDetail;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToAddress;

  /**
   * tvTotal and tvTotalNegative are separate required views, so a layout that lacks either one
   * makes bind throw.
   */
  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalNegative;

  @NonNull
  public final TextView tvTxId;

  @NonNull
  public final TextView tvUpdatedAt;

  /**
   * All twenty arguments are positional and sixteen share consecutive View subtypes, so a call
   * with two of them swapped still compiles but binds the wrong views; bind passes them in
   * declaration order.
   */
  public ItemAssetsWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull View btnAction,
      @NonNull ImageView ivExpand,
      @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutTo,
      @NonNull LinearLayout layoutToAddress,
      @NonNull LinearLayout layoutTxId,
      @NonNull TextView tvAmount,
      @NonNull TextView tvChain,
      @NonNull TextView tvCreatedAt,
      @NonNull TextView tvCreatedAtDetail,
      @NonNull TextView tvFee,
      @NonNull TextView tvStatus,
      @NonNull TextView tvTitle,
      @NonNull TextView tvTo,
      @NonNull TextView tvToAddress,
      @NonNull TextView tvTotal,
      @NonNull TextView tvTotalNegative,
      @NonNull TextView tvTxId,
      @NonNull TextView tvUpdatedAt) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivExpand = ivExpand;
    this.layoutDetails = layoutDetails;
    this.layoutTo = layoutTo;
    this.layoutToAddress = layoutToAddress;
    this.layoutTxId = layoutTxId;
    this.tvAmount = tvAmount;
    this.tvChain = tvChain;
    this.tvCreatedAt = tvCreatedAt;
    this.tvCreatedAtDetail = tvCreatedAtDetail;
    this.tvFee = tvFee;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvToAddress = tvToAddress;
    this.tvTotal = tvTotal;
    this.tvTotalNegative = tvTotalNegative;
    this.tvTxId = tvTxId;
    this.tvUpdatedAt = tvUpdatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to the parent
    // type while still returning the layout's own root; the attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_assets_withdraw, parent, false);
    // If this flag is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // A break at any step jumps past the return to the code after this block, where id still holds
    // the id that was searched for last and not found.
    missingId: {
      id = R.id.btnAction;
      // findChildViewById looks only among rootView's descendants and returns null when nothing
      // has the id, which sends control to the throw.
      View btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutTo;
      LinearLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.layoutToAddress;
      LinearLayout layoutToAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutToAddress == null) {
        break missingId;
      }

      id = R.id.layoutTxId;
      LinearLayout layoutTxId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxId == null) {
        break missingId;
      }

      // From here on each lookup expects a TextView; a view with the right id but another class
      // throws ClassCastException at the assignment instead of reaching the null check.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvChain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvCreatedAtDetail;
      TextView tvCreatedAtDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAtDetail == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToAddress;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalNegative;
      TextView tvTotalNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNegative == null) {
        break missingId;
      }

      id = R.id.tvTxId;
      TextView tvTxId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxId == null) {
        break missingId;
      }

      // Last of the nineteen lookups; it is reached only when every earlier view was found.
      id = R.id.tvUpdatedAt;
      TextView tvUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedAt == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the cast ties this binding to layouts whose root
      // is a LinearLayout.
      return new ItemAssetsWithdrawBinding((LinearLayout) rootView, btnAction, ivExpand, layoutDetails, layoutTo, layoutToAddress, layoutTxId, tvAmount, tvChain, tvCreatedAt, tvCreatedAtDetail, tvFee, tvStatus, tvTitle, tvTo, tvToAddress, tvTotal, tvTotalNegative, tvTxId, tvUpdatedAt);
    }
    // If tvFee were the first view missing, id would be R.id.tvFee and the message would end with
    // a name of the form package:id/tvFee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
