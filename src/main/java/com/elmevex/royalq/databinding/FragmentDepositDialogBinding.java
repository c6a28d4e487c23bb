/*
 * Gives typed access to the fragment_deposit_dialog layout: three image views, a nested
 * LinearLayout, a RecyclerView and four text views under a LinearLayout root. Each inflate
 * overload inflates the layout and hands the root to bind, which resolves the nine children in a
 * fixed order and then calls the constructor. Any missing ID aborts the bind with a
 * NullPointerException, so an instance never holds a partial set of views. getRoot returns the
 * outer layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class FragmentDepositDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * A LinearLayout inside the root; because lookups search the whole subtree, views placed inside
   * it, such as ivQrCode if the layout nests it there, still resolve from the root.
   */
  @NonNull
  public final LinearLayout layoutQrCode;

  @NonNull
  public final RecyclerView rvChain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRemind;

  /**
   * Only stores the given references; non-null values are guaranteed when the arguments come from
   * bind.
   */
  public FragmentDepositDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivCopy,
      @NonNull ImageView ivQrCode,
      @NonNull LinearLayout layoutQrCode,
      @NonNull RecyclerView rvChain,
      @NonNull TextView tvAddress,
      @NonNull TextView tvBalance,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivQrCode = ivQrCode;
    this.layoutQrCode = layoutQrCode;
    this.rvChain = rvChain;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes yield no LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but not attachToRoot, so inflate returns the layout root rather than the
    // parent that a true flag would return.
    View root = inflater.inflate(R.layout.fragment_deposit_dialog, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups breaks out on null; id keeps the failed ID for the message. With
    // rvChain and tvRemind both absent, rvChain is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layoutQrCode;
      LinearLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.rvChain;
      RecyclerView rvChain = ViewBindings.findChildViewById(rootView, id);
      if (rvChain == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must also be a LinearLayout or the
      // cast throws.
      return new FragmentDepositDialogBinding((LinearLayout) rootView, ivClose, ivCopy, ivQrCode, layoutQrCode, rvChain, tvAddress, tvBalance, tvConfirm, tvRemind);
    }
    // The name is looked up through the root's Resources only on this failure path, giving a
    // message such as the package name followed by ":id/tvBalance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
