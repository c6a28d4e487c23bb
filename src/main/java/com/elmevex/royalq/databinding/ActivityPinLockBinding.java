/*
 * Binds the PIN lock screen: a delete image, a password row, a toolbar, message and title text,
 * ten digit keys, twelve key views and a keypad container. inflate expands
 * R.layout.activity_pin_lock and passes it to bind. bind searches thirty children in a fixed order
 * and stops at the first that is missing, reporting its resource name in a NullPointerException.
 * Only a complete set of thirty reaches the constructor, which stores each child in its field. The
 * parameter names in the constructor differ from the field names, so the positional order links
 * them.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

public final class ActivityPinLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the first lookup, the ImageView stored in bind under the local name
   * fingerprintButton.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * Filled from the second lookup, the LinearLayout bind calls pinLockLayout.
   */
  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Receives the TextView that bind and the constructor call titleText.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * Receives the TextView that bind and the constructor call pinText.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * tvNumber0 through tvNumber9 receive zeroButton and digit1 through digit9. The ten lookups run
   * in that digit order, each with its own literal id.
   */
  @NonNull
  public final TextView tvNumber0;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvNumber4;

  @NonNull
  public final TextView tvNumber5;

  @NonNull
  public final TextView tvNumber6;

  @NonNull
  public final TextView tvNumber7;

  @NonNull
  public final TextView tvNumber8;

  @NonNull
  public final TextView tvNumber9;

  /**
   * Receives the TextView that bind calls actionText. Its lookup is the last of the literal-id
   * group, before the key views.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The key fields are typed as plain View, except key13 and key2, which bind and the constructor
   * treat as TextView.
   */
  @NonNull
  public final View key10;

  @NonNull
  public final View key11;

  @NonNull
  public final View key12;

  @NonNull
  public final TextView key13;

  /**
   * key2 is looked up right after key13. The name order is not the lookup order, so a missing key2
   * is reported only after key10 through key13 were found.
   */
  @NonNull
  public final TextView key2;

  @NonNull
  public final View key3;

  @NonNull
  public final View key4;

  @NonNull
  public final View key5;

  @NonNull
  public final View key6;

  @NonNull
  public final View key7;

  @NonNull
  public final View key8;

  @NonNull
  public final View key9;

  /**
   * Holds the LinearLayout found under R.id.keypadLayout. It is the thirtieth and final child bind
   * checks.
   */
  @NonNull
  public final LinearLayout keypadLayout;

  /**
   * The arguments are positional: ivDelete takes fingerprintButton, layoutPassword takes
   * pinLockLayout, tvCancel takes titleText, tvMessage takes pinText, and tvTitle takes
   * actionText. Most parameters share the TextView or View type, so a reordering here or at the
   * call in bind would still compile while routing views to the wrong fields.
   */
  public ActivityPinLockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fingerprintButton, @NonNull LinearLayout pinLockLayout,
      @NonNull View separator, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView pinText, @NonNull TextView zeroButton, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull TextView digit3, @NonNull TextView digit4,
      @NonNull TextView digit5, @NonNull TextView digit6, @NonNull TextView digit7,
      @NonNull TextView digit8, @NonNull TextView digit9, @NonNull TextView actionText,
      @NonNull View key10,
      @NonNull View key11,
      @NonNull View key12,
      @NonNull TextView key13,
      @NonNull TextView key2,
      @NonNull View key3,
      @NonNull View key4,
      @NonNull View key5,
      @NonNull View key6,
      @NonNull View key7,
      @NonNull View key8,
      @NonNull View key9,
      @NonNull LinearLayout keypadLayout) {
    this.rootView = rootView;
    this.ivDelete = fingerprintButton;
    this.layoutPassword = pinLockLayout;
    this.separator = separator;
    this.toolbar = toolbar;
    this.tvCancel = titleText;
    this.tvMessage = pinText;
    this.tvNumber0 = zeroButton;
    this.tvNumber1 = digit1;
    this.tvNumber2 = digit2;
    this.tvNumber3 = digit3;
    this.tvNumber4 = digit4;
    this.tvNumber5 = digit5;
    this.tvNumber6 = digit6;
    this.tvNumber7 = digit7;
    this.tvNumber8 = digit8;
    this.tvNumber9 = digit9;
    this.tvTitle = actionText;
    this.key10 = key10;
    this.key11 = key11;
    this.key12 = key12;
    this.key13 = key13;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keypadLayout = keypadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater size the root for that container.
    // The explicit addView below is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pin_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinLockBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so breaking out leaves id naming the failed child and skips the
    // rest. With twenty-nine children present and keypadLayout absent, for example, id ends as
    // R.id.keypadLayout.
    missingId: {
      // Literal ids are searched the same way as named R.id constants. Their names only appear if
      // getResourceName resolves them after a failure.
      id = 2131296850;
      ImageView fingerprintButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintButton == null) {
        break missingId;
      }

      id = 2131297134;
      LinearLayout pinLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLockLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297857;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298084;
      TextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      id = 2131298116;
      TextView zeroButton = ViewBindings.findChildViewById(rootView, id);
      if (zeroButton == null) {
        break missingId;
      }

      id = 2131298117;
      TextView digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = 2131298118;
      TextView digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = 2131298119;
      TextView digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }

      id = 2131298120;
      TextView digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = 2131298121;
      TextView digit5 = ViewBindings.findChildViewById(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      id = 2131298122;
      TextView digit6 = ViewBindings.findChildViewById(rootView, id);
      if (digit6 == null) {
        break missingId;
      }

      id = 2131298123;
      TextView digit7 = ViewBindings.findChildViewById(rootView, id);
      if (digit7 == null) {
        break missingId;
      }

      id = 2131298124;
      TextView digit8 = ViewBindings.findChildViewById(rootView, id);
      if (digit8 == null) {
        break missingId;
      }

      id = 2131298125;
      TextView digit9 = ViewBindings.findChildViewById(rootView, id);
      if (digit9 == null) {
        break missingId;
      }

      id = 2131298348;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The key views are looked up in the order key10, key11, key12, key13, key2, then key3
      // through key9. That order decides which missing key is reported first.
      id = R.id.key10;
      View key10 = ViewBindings.findChildViewById(rootView, id);
      if (key10 == null) {
        break missingId;
      }
      id = R.id.key11;
      View key11 = ViewBindings.findChildViewById(rootView, id);
      if (key11 == null) {
        break missingId;
      }
      id = R.id.key12;
      View key12 = ViewBindings.findChildViewById(rootView, id);
      if (key12 == null) {
        break missingId;
      }
      id = R.id.key13;
      TextView key13 = ViewBindings.findChildViewById(rootView, id);
      if (key13 == null) {
        break missingId;
      }
      id = R.id.key2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }
      id = R.id.key3;
      View key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }
      id = R.id.key4;
      View key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }
      id = R.id.key5;
      View key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }
      id = R.id.key6;
      View key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }
      id = R.id.key7;
      View key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }
      id = R.id.key8;
      View key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }
      id = R.id.key9;
      View key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }
      id = R.id.keypadLayout;
      LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }
      // The cast requires the root of activity_pin_lock to be a LinearLayout. The argument list
      // must keep the constructor's parameter order.
      return new ActivityPinLockBinding((LinearLayout) rootView, fingerprintButton, pinLockLayout,
          separator, toolbar, titleText, pinText, zeroButton, digit1, digit2, digit3, digit4,
          digit5, digit6, digit7, digit8, digit9, actionText, key10, key11, key12, key13, key2, key3, key4, key5, key6, key7, key8, key9, keypadLayout);
    }
    // The numeric id of the first missing child is turned into its resource name, so the exception
    // text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
