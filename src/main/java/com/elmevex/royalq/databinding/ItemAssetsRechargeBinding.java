/*
 * Keeps typed references to the views of the item_assets_recharge layout, one final field per view
 * that has an id plus the top LinearLayout. Callers either inflate the layout through the inflate
 * overloads, which then call bind, or call bind on a view they already have. bind looks up every
 * child id in the order the fields are declared. If all are found it builds the binding; at the
 * first missing id it throws NullPointerException carrying that id's resource name, so a partial
 * binding is never returned.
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

public final class ItemAssetsRechargeBinding implements ViewBinding {
  /**
   * Top view of the layout; bind gets it as a plain View and casts it, so the layout's root
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView price;

  /**
   * leftContainer and rightContainer are typed as LinearLayout, so the matching elements in the
   * layout must be LinearLayouts or bind fails with ClassCastException when it assigns them.
   */
  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ItemAssetsRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount,
      @NonNull TextView badge,
      @NonNull ImageView icon,
      @NonNull TextView label,
      @NonNull TextView note,
      @NonNull TextView price,
      @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer,
      @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.badge = badge;
    this.icon = icon;
    this.label = label;
    this.note = note;
    this.price = price;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root has no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce fitting layout params; attachToRoot is false so that
    // inflate returns the layout's root rather than the parent, and attaching happens below.
    View root = inflater.inflate(R.layout.item_assets_recharge, parent, false);
    // When this flag is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsRechargeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the return and lands on the throw after the block, with id
    // holding the id of the view that was missing.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // This lookup and the next one expect LinearLayout; a view with this id but of another class
      // throws ClassCastException rather than giving null.
      id = R.id.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the constructor arguments are positional and
      // many share the TextView type, so their order must match the parameter list.
      return new ItemAssetsRechargeBinding((LinearLayout) rootView, amount, badge, icon, label, note, price, leftContainer, rightContainer, subtitle, title);
    }
    // For example, if only subtitle is missing, every earlier lookup succeeds, id is
    // R.id.subtitle, and the message ends with a name of the form package:id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
