/*
 * Gives typed access to the views of activity_circle_complaint: an EditText, a NoScrollGridView
 * from the app's widget package, an ImageView and three TextViews. Both inflate overloads end in
 * bind. bind looks each view up by id in a fixed order and throws a NullPointerException naming
 * the first one that is absent. On success it passes them all to the constructor, which stores
 * them in final fields.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;
import com.elmevex.royalq.widget.NoScrollGridView;

public final class ActivityCircleComplaintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  /**
   * Typed as the app's NoScrollGridView, so the view with id gridView must be that class or a
   * subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvConfirm;

  public ActivityCircleComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtContent,
      @NonNull NoScrollGridView gridView,
      @NonNull ImageView ivImage,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.gridView = gridView;
    this.ivImage = ivImage;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the optional add to parent is done next, and a true flag
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_circle_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edtContent, gridView, ivImage, textView2, textView3, tvConfirm. id holds
    // whichever was tried last, so if both ivImage and tvConfirm are absent, the error names
    // ivImage.
    missingId: {
      id = R.id.edtContent;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.gridView;
      NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityCircleComplaintBinding((LinearLayout) rootView, edtContent, gridView, ivImage, textView2, textView3, tvConfirm);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, such as
    // com.elmevex.royalq:id/tvConfirm, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
