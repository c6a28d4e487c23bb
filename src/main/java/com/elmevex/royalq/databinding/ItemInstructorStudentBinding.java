/*
 * Binds the item_instructor_student layout, a LinearLayout root holding a CircleImageView, an
 * ImageView and two TextViews. The inflate overloads produce the view tree and delegate to bind,
 * which resolves each child by ID in order and returns a holder whose fields are all non-null. Any
 * absent child ends the lookup with an exception that names it.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemInstructorStudentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final TextView tvJoinDate;

  @NonNull
  public final TextView tvNickname;

  /**
   * Takes views that have already been found; constructing the holder directly skips the lookups
   * and null checks that bind performs.
   */
  public ItemInstructorStudentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull ImageView ivContact,
      @NonNull TextView tvJoinDate,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.ivContact = ivContact;
    this.tvJoinDate = tvJoinDate;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructorStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructorStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_instructor_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructorStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civHead;
      // ViewBindings.findChildViewById searches below rootView, and the result is cast to the
      // variable's type. An XML view of another class under this ID therefore throws
      // ClassCastException rather than returning null.
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.tvJoinDate;
      TextView tvJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDate == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemInstructorStudentBinding((LinearLayout) rootView, civHead, ivContact, tvJoinDate, tvNickname);
    }
    // Reached only through a break, with id holding the first ID in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
