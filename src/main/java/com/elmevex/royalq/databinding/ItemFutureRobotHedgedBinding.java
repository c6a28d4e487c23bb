/*
 * Maps the views of the item_future_robot_hedged layout onto typed final fields, so callers can
 * use them without looking views up themselves. Instances come from the static methods. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind, and
 * bind can also be called on a tree that already exists. bind looks up every required ID under the
 * root in a fixed order and, only when all are found, passes them by position to the constructor.
 * The first ID it cannot find ends the process with a NullPointerException naming that ID, and the
 * finished binding holds only view references.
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

public final class ItemFutureRobotHedgedBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be a LinearLayout or binding fails with ClassCastException before this field is
   * set.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every view field is final and marked non-null, because bind will not construct the binding if
   * any of their IDs is absent; callers can use them without null checks.
   */
  @NonNull
  public final ImageView circleImageView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLogo;

  /**
   * layoutMarket and layoutPnl are bound as LinearLayout, so the elements carrying these IDs must
   * be LinearLayouts or subclasses; any other view class under these IDs makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutMarket;

  @NonNull
  public final LinearLayout layoutPnl;

  /**
   * The numbered fields follow the string order of their names, so textView10 through textView13
   * come between textView1 and textView2. The constructor parameters and the argument list at the
   * end of bind keep this same order.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * From here the names run alphabetically, and each field matches the R.id constant of the same
   * name that bind looks up.
   */
  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvAvgPriceLabel;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLastPriceLabel;

  @NonNull
  public final TextView tvLongAvgPrice;

  @NonNull
  public final TextView tvLongAvgPriceLabel;

  @NonNull
  public final TextView tvLongLastPriceLabel;

  @NonNull
  public final TextView tvLongLayer;

  @NonNull
  public final TextView tvLongProfit;

  @NonNull
  public final TextView tvLongProfitLabel;

  @NonNull
  public final TextView tvLongQty;

  @NonNull
  public final TextView tvLongQtyLabel;

  @NonNull
  public final TextView tvLongTriggerPrice;

  @NonNull
  public final TextView tvLongTriggerPriceLabel;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvProfitLabel;

  @NonNull
  public final TextView tvProfitNum;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyLabel;

  @NonNull
  public final TextView tvShortAvgPrice;

  @NonNull
  public final TextView tvShortLastPriceLabel;

  @NonNull
  public final TextView tvShortLayer;

  @NonNull
  public final TextView tvShortProfit;

  @NonNull
  public final TextView tvShortProfitLabel;

  @NonNull
  public final TextView tvShortQty;

  @NonNull
  public final TextView tvShortQtyLabel;

  @NonNull
  public final TextView tvShortTriggerPrice;

  @NonNull
  public final TextView tvShortTriggerPriceLabel;

  @NonNull
  public final TextView tvSide;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvUnrealizedPnl;

  /**
   * Takes one view per field, in field declaration order. Most parameters share the TextView type,
   * so swapping two arguments still compiles but wires a field to the wrong view; the call at the
   * end of bind must change together with this list. No checks happen here, and bind is what
   * guarantees the arguments are non-null.
   */
  public ItemFutureRobotHedgedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circleImageView,
      @NonNull ImageView ivEdit,
      @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutMarket,
      @NonNull LinearLayout layoutPnl,
      @NonNull TextView textView1,
      @NonNull TextView textView10,
      @NonNull TextView textView11,
      @NonNull TextView textView12,
      @NonNull TextView textView13,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull TextView textView6,
      @NonNull TextView textView7,
      @NonNull TextView textView8,
      @NonNull TextView textView9,
      @NonNull TextView tvAvgPrice,
      @NonNull TextView tvAvgPriceLabel,
      @NonNull TextView tvLastPrice,
      @NonNull TextView tvLastPriceLabel,
      @NonNull TextView tvLongAvgPrice,
      @NonNull TextView tvLongAvgPriceLabel,
      @NonNull TextView tvLongLastPriceLabel,
      @NonNull TextView tvLongLayer,
      @NonNull TextView tvLongProfit,
      @NonNull TextView tvLongProfitLabel,
      @NonNull TextView tvLongQty,
      @NonNull TextView tvLongQtyLabel,
      @NonNull TextView tvLongTriggerPrice,
      @NonNull TextView tvLongTriggerPriceLabel,
      @NonNull TextView tvPrincipal,
      @NonNull TextView tvProfitLabel,
      @NonNull TextView tvProfitNum,
      @NonNull TextView tvQty,
      @NonNull TextView tvQtyLabel,
      @NonNull TextView tvShortAvgPrice,
      @NonNull TextView tvShortLastPriceLabel,
      @NonNull TextView tvShortLayer,
      @NonNull TextView tvShortProfit,
      @NonNull TextView tvShortProfitLabel,
      @NonNull TextView tvShortQty,
      @NonNull TextView tvShortQtyLabel,
      @NonNull TextView tvShortTriggerPrice,
      @NonNull TextView tvShortTriggerPriceLabel,
      @NonNull TextView tvSide,
      @NonNull TextView tvSymbol,
      @NonNull TextView tvTotalProfit,
      @NonNull TextView tvUnrealizedPnl) {
    // These are plain reference assignments, so the fields point at the live views and changes
    // made through them show in the displayed tree.
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.ivEdit = ivEdit;
    this.ivLogo = ivLogo;
    this.layoutMarket = layoutMarket;
    this.layoutPnl = layoutPnl;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAvgPrice = tvAvgPrice;
    this.tvAvgPriceLabel = tvAvgPriceLabel;
    this.tvLastPrice = tvLastPrice;
    this.tvLastPriceLabel = tvLastPriceLabel;
    this.tvLongAvgPrice = tvLongAvgPrice;
    this.tvLongAvgPriceLabel = tvLongAvgPriceLabel;
    this.tvLongLastPriceLabel = tvLongLastPriceLabel;
    this.tvLongLayer = tvLongLayer;
    this.tvLongProfit = tvLongProfit;
    this.tvLongProfitLabel = tvLongProfitLabel;
    this.tvLongQty = tvLongQty;
    this.tvLongQtyLabel = tvLongQtyLabel;
    this.tvLongTriggerPrice = tvLongTriggerPrice;
    this.tvLongTriggerPriceLabel = tvLongTriggerPriceLabel;
    this.tvPrincipal = tvPrincipal;
    this.tvProfitLabel = tvProfitLabel;
    this.tvProfitNum = tvProfitNum;
    this.tvQty = tvQty;
    this.tvQtyLabel = tvQtyLabel;
    this.tvShortAvgPrice = tvShortAvgPrice;
    this.tvShortLastPriceLabel = tvShortLastPriceLabel;
    this.tvShortLayer = tvShortLayer;
    this.tvShortProfit = tvShortProfit;
    this.tvShortProfitLabel = tvShortProfitLabel;
    this.tvShortQty = tvShortQty;
    this.tvShortQtyLabel = tvShortQtyLabel;
    this.tvShortTriggerPrice = tvShortTriggerPrice;
    this.tvShortTriggerPriceLabel = tvShortTriggerPriceLabel;
    this.tvSide = tvSide;
    this.tvSymbol = tvSymbol;
    this.tvTotalProfit = tvTotalProfit;
    this.tvUnrealizedPnl = tvUnrealizedPnl;
  }

  /**
   * Required by ViewBinding. Returns the same LinearLayout that bind received, typed narrowly so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, no container supplies
   * layout parameters for the root.
   */
  @NonNull
  public static ItemFutureRobotHedgedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static ItemFutureRobotHedgedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns the layout's own
    // root rather than parent. A non-null parent still lets the inflater create layout parameters
    // for the root that fit parent's type.
    View root = inflater.inflate(R.layout.item_future_robot_hedged, parent, false);
    // Attaching by hand after inflation places the root in parent while keeping root, not parent,
    // as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if an ID is missing the exception is thrown after the
    // view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs, not only one produced by inflate.
   * rootView must be a LinearLayout and contain every listed ID among its descendants.
   */
  @NonNull
  public static ItemFutureRobotHedgedBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. It is set before each lookup, so it still names the
    // failing ID when control leaves the labelled block early.
    int id;
    // The labelled block acts as a forward jump. A failed lookup breaks out to the error path,
    // while full success returns from inside the block, so the code after it runs only on failure.
    // The String variable with the same name below does not clash, because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // Lookups run in field order and stop at the first absent ID, so only one missing ID is
      // reported even when several are missing.
      id = R.id.circleImageView;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // ID. Its result type is inferred from this declaration, so a view of another class under
      // this ID throws ClassCastException on assignment rather than producing null.
      ImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The same lookup with a LinearLayout target: the element with this ID must be a
      // LinearLayout or a subclass.
      id = R.id.layoutMarket;
      LinearLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarket == null) {
        break missingId;
      }

      id = R.id.layoutPnl;
      LinearLayout layoutPnl = ViewBindings.findChildViewById(rootView, id);
      if (layoutPnl == null) {
        break missingId;
      }

      // Each further step repeats the pattern: set id, look up, break on null. Adding a view to
      // the binding needs a step here, a field and a constructor parameter, all in matching order.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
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

      // Example: if the layout lacked tvAvgPrice, id would hold R.id.tvAvgPrice when the block is
      // left here, and none of the later lookups would run.
      id = R.id.tvAvgPrice;
      TextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvAvgPriceLabel;
      TextView tvAvgPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvLastPriceLabel;
      TextView tvLastPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvLongAvgPrice;
      TextView tvLongAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLongAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvLongAvgPriceLabel;
      TextView tvLongAvgPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLongAvgPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvLongLastPriceLabel;
      TextView tvLongLastPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLongLastPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvLongLayer;
      TextView tvLongLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvLongLayer == null) {
        break missingId;
      }

      id = R.id.tvLongProfit;
      TextView tvLongProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvLongProfit == null) {
        break missingId;
      }

      id = R.id.tvLongProfitLabel;
      TextView tvLongProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLongProfitLabel == null) {
        break missingId;
      }

      id = R.id.tvLongQty;
      TextView tvLongQty = ViewBindings.findChildViewById(rootView, id);
      if (tvLongQty == null) {
        break missingId;
      }

      id = R.id.tvLongQtyLabel;
      TextView tvLongQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLongQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvLongTriggerPrice;
      TextView tvLongTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTriggerPrice == null) {
        break missingId;
      }

      id = R.id.tvLongTriggerPriceLabel;
      TextView tvLongTriggerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTriggerPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvPrincipal;
      TextView tvPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipal == null) {
        break missingId;
      }

      id = R.id.tvProfitLabel;
      TextView tvProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLabel == null) {
        break missingId;
      }

      id = R.id.tvProfitNum;
      TextView tvProfitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitNum == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQtyLabel;
      TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvShortAvgPrice;
      TextView tvShortAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShortAvgPrice == null) {
        break missingId;
      }

      id = R.id.tvShortLastPriceLabel;
      TextView tvShortLastPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortLastPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvShortLayer;
      TextView tvShortLayer = ViewBindings.findChildViewById(rootView, id);
      if (tvShortLayer == null) {
        break missingId;
      }

      id = R.id.tvShortProfit;
      TextView tvShortProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvShortProfit == null) {
        break missingId;
      }

      id = R.id.tvShortProfitLabel;
      TextView tvShortProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortProfitLabel == null) {
        break missingId;
      }

      id = R.id.tvShortQty;
      TextView tvShortQty = ViewBindings.findChildViewById(rootView, id);
      if (tvShortQty == null) {
        break missingId;
      }

      id = R.id.tvShortQtyLabel;
      TextView tvShortQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvShortTriggerPrice;
      TextView tvShortTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTriggerPrice == null) {
        break missingId;
      }

      id = R.id.tvShortTriggerPriceLabel;
      TextView tvShortTriggerPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTriggerPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvSide;
      TextView tvSide = ViewBindings.findChildViewById(rootView, id);
      if (tvSide == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvTotalProfit;
      TextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      // This is the final lookup. Getting past it means every ID was found and all locals are
      // non-null.
      id = R.id.tvUnrealizedPnl;
      TextView tvUnrealizedPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvUnrealizedPnl == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The downcast is checked at run time and throws
      // ClassCastException if rootView is not a LinearLayout. The arguments must follow the
      // constructor's parameter order exactly.
      return new ItemFutureRobotHedgedBinding((LinearLayout) rootView, circleImageView, ivEdit, ivLogo, layoutMarket, layoutPnl, textView1, textView10, textView11, textView12, textView13, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, tvAvgPrice, tvAvgPriceLabel, tvLastPrice, tvLastPriceLabel, tvLongAvgPrice, tvLongAvgPriceLabel, tvLongLastPriceLabel, tvLongLayer, tvLongProfit, tvLongProfitLabel, tvLongQty, tvLongQtyLabel, tvLongTriggerPrice, tvLongTriggerPriceLabel, tvPrincipal, tvProfitLabel, tvProfitNum, tvQty, tvQtyLabel, tvShortAvgPrice, tvShortLastPriceLabel, tvShortLayer, tvShortProfit, tvShortProfitLabel, tvShortQty, tvShortQtyLabel, tvShortTriggerPrice, tvShortTriggerPriceLabel, tvSide, tvSymbol, tvTotalProfit, tvUnrealizedPnl);
    }
    // Turns the numeric ID saved before the failed lookup into its resource name, in the
    // package:id/entry form. For example, a missing tvAvgPrice yields "<package>:id/tvAvgPrice".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path. The message carries the resource name, so the
    // caller learns which ID the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
