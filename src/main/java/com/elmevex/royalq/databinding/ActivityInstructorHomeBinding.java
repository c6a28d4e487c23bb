/*
 * Gives typed access to the views of the activity_instructor_home layout, so callers can skip
 * repeated id lookups. Both inflate overloads produce a root view and pass it to bind. bind
 * resolves every required child by id, wraps the included empty-data section in a
 * LayoutEmptyDataBinding, and passes the lot to the constructor. Each field is final and set once,
 * so an instance always reflects the one view tree it was built from. A layout that lacks any
 * listed id fails inside bind, not later when a field is first read.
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
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInstructorHomeBinding implements ViewBinding {
  /**
   * Top of the view tree; bind obtains it by casting the view it is given, and getRoot hands it
   * back.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared as the CircleImageView library class. If the layout puts a different class under
   * R.id.civHeadInstructor, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civHeadInstructor;

  /**
   * Not a view but the binding of the included empty-data layout, built in bind from the view
   * found under R.id.emptyData. Its inner views are reached through this object.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivInstructorRemove;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final LinearLayout layoutCircle;

  @NonNull
  public final LinearLayout layoutCommentTitle;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed only as View, so bind accepts any widget class under R.id.thirdSection; cast it before
   * calling subclass methods.
   */
  @NonNull
  public final View thirdSection;

  @NonNull
  public final TextView tvCircleApply;

  @NonNull
  public final TextView tvInstructorAdd;

  /**
   * Stores the arguments without checking them. Only bind guarantees that each one is non-null and
   * comes from this layout.
   */
  public ActivityInstructorHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar,
      @NonNull CircleImageView civHeadInstructor,
      @NonNull LayoutEmptyDataBinding emptyData,
      @NonNull RecyclerView firstList,
      @NonNull ImageView icon3,
      @NonNull ImageView icon4,
      @NonNull ImageView icon5,
      @NonNull ImageView icon6,
      @NonNull ImageView icon7,
      @NonNull ImageView icon8,
      @NonNull ImageView ivContact,
      @NonNull ImageView ivInstructorRemove,
      @NonNull TextView label1,
      @NonNull TextView label3,
      @NonNull TextView label4,
      @NonNull TextView label5,
      @NonNull TextView label6,
      @NonNull TextView label7,
      @NonNull LinearLayout layoutCircle,
      @NonNull LinearLayout layoutCommentTitle,
      @NonNull RecyclerView secondList,
      @NonNull TextView subtitle,
      @NonNull View thirdSection,
      @NonNull TextView tvCircleApply,
      @NonNull TextView tvInstructorAdd) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.civHeadInstructor = civHeadInstructor;
    this.emptyData = emptyData;
    this.firstList = firstList;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.ivContact = ivContact;
    this.ivInstructorRemove = ivInstructorRemove;
    this.label1 = label1;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.layoutCircle = layoutCircle;
    this.layoutCommentTitle = layoutCommentTitle;
    this.secondList = secondList;
    this.subtitle = subtitle;
    this.thirdSection = thirdSection;
    this.tvCircleApply = tvCircleApply;
    this.tvInstructorAdd = tvInstructorAdd;
  }

  /**
   * Returns the root narrowed to LinearLayout, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root element's layout_ attributes therefore have no container to
   * be resolved against.
   */
  @NonNull
  public static ActivityInstructorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. When attaching, inflate would return the parent instead
    // of the new root, and bind needs the root, so attachment is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_instructor_home, parent, false);
    // The view is attached before bind runs, so a missing-id failure leaves it already added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one absent.
   * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
   * rootView itself.
   */
  @NonNull
  public static ActivityInstructorHomeBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id of the lookup that failed, and the error message
    // below uses it.
    int id;
    // Labeled block used as a jump target. Any break falls through to the exception code, while a
    // full run returns from inside the block.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.civHeadInstructor;
      CircleImageView civHeadInstructor = ViewBindings.findChildViewById(rootView, id);
      if (civHeadInstructor == null) {
        break missingId;
      }

      id = R.id.emptyData;
      // The include is found as a plain View and handed to the nested binding, whose own bind
      // checks its inner views and can throw its own missing-view exception.
      View emptyDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataRoot == null) {
        break missingId;
      }
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(emptyDataRoot);

      id = R.id.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivInstructorRemove;
      ImageView ivInstructorRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructorRemove == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.layoutCircle;
      LinearLayout layoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCircle == null) {
        break missingId;
      }

      id = R.id.layoutCommentTitle;
      LinearLayout layoutCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentTitle == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thirdSection;
      View thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.tvCircleApply;
      TextView tvCircleApply = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleApply == null) {
        break missingId;
      }

      id = R.id.tvInstructorAdd;
      TextView tvInstructorAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorAdd == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityInstructorHomeBinding((LinearLayout) rootView, avatar, civHeadInstructor, emptyData, firstList, icon3, icon4, icon5, icon6, icon7, icon8, ivContact, ivInstructorRemove, label1, label3, label4, label5, label6, label7, layoutCircle, layoutCommentTitle, secondList, subtitle, thirdSection, tvCircleApply, tvInstructorAdd);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if icon5 is
    // the first absent view, the name ends in :id/icon5.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means no binding is returned; the caller gets only the exception naming
    // the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
