/*
 * Wraps one inflated layout in typed, non-null fields so callers can reach its child views without
 * repeated id lookups. Both inflate overloads build the view tree from a fixed layout id,
 * optionally attach it to a parent, and then always pass the root to bind. bind looks up all 25
 * child views in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. Only when every lookup succeeds does it call the constructor, which stores
 * the references and does no lookups of its own. The object keeps no other state.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

/**
 * 充值
 */
public final class ActivityDepositBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException before this field is set.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the constructor's documentArrowUp argument, which bind finds first in its lookup
   * order.
   */
  @NonNull
  public final ImageView ivAddressQrcode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDepositIcon;

  @NonNull
  public final ImageView ivDoubt;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutChain;

  @NonNull
  public final LinearLayout layoutMinAmount;

  @NonNull
  public final FrameLayout layoutQrcode;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final AppCompatTextView tvDepositDesc;

  @NonNull
  public final TextView tvDepositRemind;

  @NonNull
  public final AppCompatTextView tvDepositTitle;

  @NonNull
  public final TextView tvMinAmount;

  /**
   * This field and the eight after it are found through R.id constants after the numeric ids, and
   * their constructor parameters carry the same names as the fields.
   */
  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  /**
   * Fields are matched to arguments by position only, because the parameter names differ from the
   * field names; for example, the second argument becomes ivAddressQrcode and the sixth becomes
   * layoutAddress. Any new view must be added at the same position here and in bind's constructor
   * call.
   */
  public ActivityDepositBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView documentArrowUp, @NonNull ImageView imageView,
      @NonNull ImageView documentTag, @NonNull ImageView depositImage,
      @NonNull ImageView imageViewTwo, @NonNull LinearLayout depositElement,
      @NonNull LinearLayout depositEvent, @NonNull LinearLayout documentContent,
      @NonNull FrameLayout frameContainer, @NonNull View depositColor,
      @NonNull TextView depositNetworkName, @NonNull TextView documentArrowText,
      @NonNull AppCompatTextView depositTag, @NonNull TextView depositLabel,
      @NonNull AppCompatTextView depositType, @NonNull TextView depositText,
      @NonNull LinearLayout firstContainer,
      @NonNull ImageView firstImage,
      @NonNull TextView firstText,
      @NonNull TextView fourthText,
      @NonNull TextView secondText,
      @NonNull TextView sixthText,
      @NonNull LinearLayout thirdContainer,
      @NonNull ImageView thirdImage,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.ivAddressQrcode = documentArrowUp;
    this.ivClose = imageView;
    this.ivCopy = documentTag;
    this.ivDepositIcon = depositImage;
    this.ivDoubt = imageViewTwo;
    this.layoutAddress = depositElement;
    this.layoutChain = depositEvent;
    this.layoutMinAmount = documentContent;
    this.layoutQrcode = frameContainer;
    this.statusBar = depositColor;
    this.tvAddress = depositNetworkName;
    this.tvChainName = documentArrowText;
    this.tvDepositDesc = depositTag;
    this.tvDepositRemind = depositLabel;
    this.tvDepositTitle = depositType;
    this.tvMinAmount = depositText;
    this.firstContainer = firstContainer;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.sixthText = sixthText;
    this.thirdContainer = thirdContainer;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so the caller can pass it to
    // setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is inflated without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent is used only to build the
    // root's layout params, and attachment is done by hand below so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(2131492946, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so that a view inflated elsewhere can be bound with bind
    // alone.
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed. Code after the block therefore runs only on failure, and reaching the constructor
    // call means all 25 views were found.
    missingId: {
      // Lookups run in this order, so if several views are missing only the first one here is
      // reported; for example, if both the first and the last are missing, the message names the
      // first.
      id = 2131296805;
      ImageView documentArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (documentArrowUp == null) {
        break missingId;
      }

      id = 2131296835;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296843;
      ImageView documentTag = ViewBindings.findChildViewById(rootView, id);
      if (documentTag == null) {
        break missingId;
      }

      id = 2131296853;
      ImageView depositImage = ViewBindings.findChildViewById(rootView, id);
      if (depositImage == null) {
        break missingId;
      }

      id = 2131296858;
      ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131297002;
      LinearLayout depositElement = ViewBindings.findChildViewById(rootView, id);
      if (depositElement == null) {
        break missingId;
      }

      id = 2131297023;
      LinearLayout depositEvent = ViewBindings.findChildViewById(rootView, id);
      if (depositEvent == null) {
        break missingId;
      }

      id = 2131297121;
      LinearLayout documentContent = ViewBindings.findChildViewById(rootView, id);
      if (documentContent == null) {
        break missingId;
      }

      id = 2131297151;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131297686;
      View depositColor = ViewBindings.findChildViewById(rootView, id);
      if (depositColor == null) {
        break missingId;
      }

      id = 2131297800;
      TextView depositNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (depositNetworkName == null) {
        break missingId;
      }

      id = 2131297862;
      TextView documentArrowText = ViewBindings.findChildViewById(rootView, id);
      if (documentArrowText == null) {
        break missingId;
      }

      id = 2131297933;
      AppCompatTextView depositTag = ViewBindings.findChildViewById(rootView, id);
      if (depositTag == null) {
        break missingId;
      }

      id = 2131297934;
      TextView depositLabel = ViewBindings.findChildViewById(rootView, id);
      if (depositLabel == null) {
        break missingId;
      }

      id = 2131297935;
      AppCompatTextView depositType = ViewBindings.findChildViewById(rootView, id);
      if (depositType == null) {
        break missingId;
      }

      id = 2131298087;
      TextView depositText = ViewBindings.findChildViewById(rootView, id);
      if (depositText == null) {
        break missingId;
      }

      // The remaining lookups use generated R.id constants and follow the same null check and
      // break as the numeric ids above.
      id = R.id.firstContainer;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }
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
      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }
      id = R.id.thirdContainer;
      LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }
      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }
      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      // The argument order here must match the constructor's parameter order, since every value is
      // a view and a swap would still compile.
      return new ActivityDepositBinding((LinearLayout) rootView, documentArrowUp, imageView,
          documentTag, depositImage, imageViewTwo, depositElement, depositEvent, documentContent,
          frameContainer, depositColor, depositNetworkName, documentArrowText, depositTag,
          depositLabel, depositType, depositText, firstContainer, firstImage, firstText, fourthText, secondText, sixthText, thirdContainer, thirdImage, thirdText);
    }
    // Turns the failing numeric id into its full resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal that a required view is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
