/*
 * Binds a layout with three icons, a list, a status bar view, two AppCompat text views and three
 * more views found by R.id. inflate builds the tree from a fixed layout id and always passes the
 * root to bind. bind finds the ten children in order and throws naming the first missing one. The
 * constructor only stores the references bind found.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import com.elmevex.royalq.R;

/**
 * 交易所API
 */
public final class ActivityExchangeApiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivApiIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView tvApiDesc;

  @NonNull
  public final AppCompatTextView tvApiTitle;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Parameters map to fields by position: addImage becomes ivApiIcon, imageView becomes ivClose,
   * imageViewTwo becomes ivDoubt, wFamily becomes tvApiDesc and wFamiliesTwo becomes tvApiTitle.
   */
  public ActivityExchangeApiBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImage,
      @NonNull ImageView imageView, @NonNull ImageView imageViewTwo,
      @NonNull RecyclerView recyclerView, @NonNull View topWirePlate,
      @NonNull AppCompatTextView wFamily, @NonNull AppCompatTextView wFamiliesTwo,
      @NonNull ImageView firstImage,
      @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.ivApiIcon = addImage;
    this.ivClose = imageView;
    this.ivDoubt = imageViewTwo;
    this.recyclerView = recyclerView;
    this.statusBar = topWirePlate;
    this.tvApiDesc = wFamily;
    this.tvApiTitle = wFamiliesTwo;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets the inflated root; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(2131492950, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeApiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id set to that lookup; the constructor call at the end of
    // the block runs only if all ten succeed.
    missingId: {
      id = 2131296812;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      // This id and the next one are the same ones the deposit binding uses for its ivClose and
      // ivDoubt fields.
      id = 2131296835;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296858;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131297548;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297686;
      View topWirePlate = ViewBindings.findChildViewById(rootView, id);
      if (topWirePlate == null) {
        break missingId;
      }

      id = 2131297820;
      AppCompatTextView wFamily = ViewBindings.findChildViewById(rootView, id);
      if (wFamily == null) {
        break missingId;
      }

      id = 2131297824;
      AppCompatTextView wFamiliesTwo = ViewBindings.findChildViewById(rootView, id);
      if (wFamiliesTwo == null) {
        break missingId;
      }

      // The last three lookups use R.id constants and come after all the numeric ids in checking
      // order.
      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, and the arguments follow the constructor's order.
      return new ActivityExchangeApiBinding((LinearLayout) rootView, addImage, imageView,
          imageViewTwo, recyclerView, topWirePlate, wFamily, wFamiliesTwo, firstImage, firstText, secondText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
