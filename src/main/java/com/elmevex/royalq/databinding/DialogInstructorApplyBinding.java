/*
 * Binds a dialog layout with ID 2131493131 containing an image view, a progress bar and seven text
 * views. The inflate overloads build the tree and pass its root to bind, which looks up each view
 * in turn and only then constructs the binding. Callers therefore get either every view or a
 * NullPointerException naming the first one absent.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class DialogInstructorApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Arguments are stored by position: imageView becomes ivClose, pb progressBar, textView1
   * tvConfirm, textView10 tvMessage, textView11 tvProgress and textView2 tvTitle. Parameter and
   * field names differ, so bind must pass them in exactly this order.
   */
  public DialogInstructorApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ProgressBar pb, @NonNull TextView textView1,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView2,
      @NonNull TextView fourthText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.ivClose = imageView;
    this.progressBar = pb;
    this.tvConfirm = textView1;
    this.tvMessage = textView10;
    this.tvProgress = textView11;
    this.tvTitle = textView2;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstructorApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstructorApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent for layout params only. The root is added to parent just when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(2131493131, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstructorApplyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups go in statement order and stop at the first failure. If both 2131297451 and
    // 2131298198 are missing, only 2131297451 is named in the message.
    missingId: {
      id = 2131296835;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131297451;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = 2131297882;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // 2131298084 is also the tvMessage ID in DialogGridStopBinding, and 2131296835 is the
      // ivClose ID in the other bindings that have that field.
      id = 2131298084;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131298198;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131298348;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The last three views are resolved through R.id constants but are just as required as those
      // above.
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
      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      return new DialogInstructorApplyBinding((LinearLayout) rootView, imageView, pb, textView1,
          textView10, textView11, textView2, fourthText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
