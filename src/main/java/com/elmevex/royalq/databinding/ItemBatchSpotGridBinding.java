/*
 * Keeps direct references to the twenty-eight views with ids in the item_batch_spot_grid layout
 * and to its top LinearLayout. The inflate overloads inflate the layout and hand its root to bind,
 * which callers can also use on a view already inflated. bind looks up each id in the order the
 * fields are declared, using a labeled block so that any miss jumps to a single error path. That
 * path turns the missing numeric id into its resource name and throws NullPointerException, so a
 * binding exists only when every view was found.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class ItemBatchSpotGridBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the view it receives to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView avgPriceLabel;

  @NonNull
  public final TextView avgPriceValue;

  /**
   * Declared as CheckBox, so the layout element with this id must be a CheckBox or one of its
   * subclasses, or bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final TextView departText;

  @NonNull
  public final TextView floatProfitLabel;

  @NonNull
  public final TextView floatProfitText;

  /**
   * ivSync, like avatarImage and starImage, must be an ImageView in the layout for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final TextView lastPriceText;

  @NonNull
  public final TextView layerLabel;

  @NonNull
  public final TextView layerText;

  /**
   * The three LinearLayout fields require matching LinearLayout elements; a view of another class
   * with one of these ids fails at the assignment in bind.
   */
  @NonNull
  public final LinearLayout layoutCheckAll;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutMarket;

  @NonNull
  public final TextView loopText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final TextView profitNumText;

  @NonNull
  public final TextView profitRateText;

  @NonNull
  public final TextView profitValue;

  @NonNull
  public final TextView quoteLabel;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final TextView totalCostLabel;

  @NonNull
  public final TextView totalCostValue;

  @NonNull
  public final TextView tradeQtyLabel;

  @NonNull
  public final TextView tradeQtyValue;

  /**
   * The constructor takes twenty-nine positional arguments, most of them TextView and often next
   * to each other; swapping two compiles without error but binds each field to the wrong view, so
   * the order must follow the parameter list exactly.
   */
  public ItemBatchSpotGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage,
      @NonNull TextView avgPriceLabel,
      @NonNull TextView avgPriceValue,
      @NonNull CheckBox checkBox,
      @NonNull TextView costLabel,
      @NonNull TextView departText,
      @NonNull TextView floatProfitLabel,
      @NonNull TextView floatProfitText,
      @NonNull ImageView ivSync,
      @NonNull TextView lastPriceText,
      @NonNull TextView layerLabel,
      @NonNull TextView layerText,
      @NonNull LinearLayout layoutCheckAll,
      @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutMarket,
      @NonNull TextView loopText,
      @NonNull TextView priceText,
      @NonNull TextView profitLabel,
      @NonNull TextView profitNumText,
      @NonNull TextView profitRateText,
      @NonNull TextView profitValue,
      @NonNull TextView quoteLabel,
      @NonNull ImageView starImage,
      @NonNull TextView symbolText,
      @NonNull TextView totalCostLabel,
      @NonNull TextView totalCostValue,
      @NonNull TextView tradeQtyLabel,
      @NonNull TextView tradeQtyValue) {
    // Each parameter is stored in the field of the same name and none is checked for null here;
    // the non-null guarantee comes from bind, which passes only views it found.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avgPriceLabel = avgPriceLabel;
    this.avgPriceValue = avgPriceValue;
    this.checkBox = checkBox;
    this.costLabel = costLabel;
    this.departText = departText;
    this.floatProfitLabel = floatProfitLabel;
    this.floatProfitText = floatProfitText;
    this.ivSync = ivSync;
    this.lastPriceText = lastPriceText;
    this.layerLabel = layerLabel;
    this.layerText = layerText;
    this.layoutCheckAll = layoutCheckAll;
    this.layoutContainer = layoutContainer;
    this.layoutMarket = layoutMarket;
    this.loopText = loopText;
    this.priceText = priceText;
    this.profitLabel = profitLabel;
    this.profitNumText = profitNumText;
    this.profitRateText = profitRateText;
    this.profitValue = profitValue;
    this.quoteLabel = quoteLabel;
    this.starImage = starImage;
    this.symbolText = symbolText;
    this.totalCostLabel = totalCostLabel;
    this.totalCostValue = totalCostValue;
    this.tradeQtyLabel = tradeQtyLabel;
    this.tradeQtyValue = tradeQtyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchSpotGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent-derived layout params and is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchSpotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; the parent is used only to
    // produce matching layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_batch_spot_grid, parent, false);
    // With this flag true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchSpotGridBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves this block with id naming the view
    // that was not found.
    missingId: {
      id = R.id.avatarImage;
      // findChildViewById searches only the descendants of rootView and returns null when none has
      // the id, which sends control to the error path.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avgPriceLabel;
      TextView avgPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceLabel == null) {
        break missingId;
      }

      id = R.id.avgPriceValue;
      TextView avgPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (avgPriceValue == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // If a view has this id but is not a CheckBox, the assignment throws ClassCastException
      // instead of reaching the null check.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.costLabel;
      TextView costLabel = ViewBindings.findChildViewById(rootView, id);
      if (costLabel == null) {
        break missingId;
      }

      id = R.id.departText;
      TextView departText = ViewBindings.findChildViewById(rootView, id);
      if (departText == null) {
        break missingId;
      }

      id = R.id.floatProfitLabel;
      TextView floatProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (floatProfitLabel == null) {
        break missingId;
      }

      id = R.id.floatProfitText;
      TextView floatProfitText = ViewBindings.findChildViewById(rootView, id);
      if (floatProfitText == null) {
        break missingId;
      }

      id = R.id.ivSync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.lastPriceText;
      TextView lastPriceText = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceText == null) {
        break missingId;
      }

      id = R.id.layerLabel;
      TextView layerLabel = ViewBindings.findChildViewById(rootView, id);
      if (layerLabel == null) {
        break missingId;
      }

      id = R.id.layerText;
      TextView layerText = ViewBindings.findChildViewById(rootView, id);
      if (layerText == null) {
        break missingId;
      }

      id = R.id.layoutCheckAll;
      // This lookup and the next two expect LinearLayout elements in the layout.
      LinearLayout layoutCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckAll == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutMarket;
      LinearLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarket == null) {
        break missingId;
      }

      id = R.id.loopText;
      TextView loopText = ViewBindings.findChildViewById(rootView, id);
      if (loopText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.profitLabel;
      TextView profitLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLabel == null) {
        break missingId;
      }

      id = R.id.profitNumText;
      TextView profitNumText = ViewBindings.findChildViewById(rootView, id);
      if (profitNumText == null) {
        break missingId;
      }

      id = R.id.profitRateText;
      TextView profitRateText = ViewBindings.findChildViewById(rootView, id);
      if (profitRateText == null) {
        break missingId;
      }

      id = R.id.profitValue;
      TextView profitValue = ViewBindings.findChildViewById(rootView, id);
      if (profitValue == null) {
        break missingId;
      }

      id = R.id.quoteLabel;
      TextView quoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (quoteLabel == null) {
        break missingId;
      }

      id = R.id.starImage;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.symbolText;
      TextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = R.id.totalCostLabel;
      TextView totalCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCostLabel == null) {
        break missingId;
      }

      id = R.id.totalCostValue;
      TextView totalCostValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCostValue == null) {
        break missingId;
      }

      id = R.id.tradeQtyLabel;
      TextView tradeQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradeQtyLabel == null) {
        break missingId;
      }

      // Last of the twenty-eight lookups; it runs only when every earlier one found its view.
      id = R.id.tradeQtyValue;
      TextView tradeQtyValue = ViewBindings.findChildViewById(rootView, id);
      if (tradeQtyValue == null) {
        break missingId;
      }

      // Reached only when nothing was missing; the arguments follow the constructor's parameter
      // order one by one.
      return new ItemBatchSpotGridBinding((LinearLayout) rootView, avatarImage, avgPriceLabel, avgPriceValue, checkBox, costLabel, departText, floatProfitLabel, floatProfitText, ivSync, lastPriceText, layerLabel, layerText, layoutCheckAll, layoutContainer, layoutMarket, loopText, priceText, profitLabel, profitNumText, profitRateText, profitValue, quoteLabel, starImage, symbolText, totalCostLabel, totalCostValue, tradeQtyLabel, tradeQtyValue);
    }
    // For example, if checkBox is the first view not found, the three lookups before it succeed,
    // id is R.id.checkBox, and the message ends with a name of the form package:id/checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
