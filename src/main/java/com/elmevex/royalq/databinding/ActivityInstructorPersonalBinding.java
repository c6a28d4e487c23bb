/*
 * Wraps the activity_instructor_personal layout in typed final fields: two CircleImageViews, four
 * ImageViews, six TextViews, nine LinearLayouts besides the root, two RecyclerViews, and two
 * separate bindings of the included empty-data layout. The inflate overloads create the root, and
 * bind resolves each child by id in declaration order, then calls the constructor. The first id
 * bind cannot find aborts construction with an exception naming it, so a returned instance never
 * holds a null field.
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

/**
 * Whenever bind builds an instance, every field besides rootView refers to a view inside rootView,
 * so the instance is tied to that single view tree.
 */
public final class ActivityInstructorPersonalBinding implements ViewBinding {
  /**
   * Root of the tree; bind obtains it by casting the view it is given, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final CircleImageView civHeadInstructor;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivInstructorAdd;

  @NonNull
  public final ImageView ivProfileEdit;

  @NonNull
  public final TextView label8;

  @NonNull
  public final LinearLayout layoutCommentTitle;

  /**
   * One of two independent bindings of the same included layout. This one is built from the view
   * under R.id.layoutEmptyComment, and its inner views are distinct from those of
   * layoutEmptyStudent even though its field names are identical.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyComment;

  /**
   * Built from the view under R.id.layoutEmptyStudent. Each included copy needs its own id for
   * both lookups in bind to succeed.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyStudent;

  @NonNull
  public final LinearLayout layoutInstructor;

  @NonNull
  public final LinearLayout layoutInstructorReward;

  @NonNull
  public final LinearLayout layoutMyInstructor;

  @NonNull
  public final LinearLayout layoutMyInstructorContent;

  @NonNull
  public final LinearLayout layoutNoInstructor;

  @NonNull
  public final LinearLayout layoutNoMyInstructor;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutStudentTitle;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final TextView tvContactInstructor;

  @NonNull
  public final TextView tvInstructorNickname;

  @NonNull
  public final TextView tvJoinNumbers;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProfile;

  /**
   * Assigns the arguments unchecked; bind is what guarantees they are non-null and belong to this
   * layout.
   */
  public ActivityInstructorPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead,
      @NonNull CircleImageView civHeadInstructor,
      @NonNull ImageView ivComment,
      @NonNull ImageView ivContact,
      @NonNull ImageView ivInstructorAdd,
      @NonNull ImageView ivProfileEdit,
      @NonNull TextView label8,
      @NonNull LinearLayout layoutCommentTitle,
      @NonNull LayoutEmptyDataBinding layoutEmptyComment,
      @NonNull LayoutEmptyDataBinding layoutEmptyStudent,
      @NonNull LinearLayout layoutInstructor,
      @NonNull LinearLayout layoutInstructorReward,
      @NonNull LinearLayout layoutMyInstructor,
      @NonNull LinearLayout layoutMyInstructorContent,
      @NonNull LinearLayout layoutNoInstructor,
      @NonNull LinearLayout layoutNoMyInstructor,
      @NonNull LinearLayout layoutProfile,
      @NonNull LinearLayout layoutStudentTitle,
      @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvStudent,
      @NonNull TextView tvContactInstructor,
      @NonNull TextView tvInstructorNickname,
      @NonNull TextView tvJoinNumbers,
      @NonNull TextView tvNickname,
      @NonNull TextView tvProfile) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.civHeadInstructor = civHeadInstructor;
    this.ivComment = ivComment;
    this.ivContact = ivContact;
    this.ivInstructorAdd = ivInstructorAdd;
    this.ivProfileEdit = ivProfileEdit;
    this.label8 = label8;
    this.layoutCommentTitle = layoutCommentTitle;
    this.layoutEmptyComment = layoutEmptyComment;
    this.layoutEmptyStudent = layoutEmptyStudent;
    this.layoutInstructor = layoutInstructor;
    this.layoutInstructorReward = layoutInstructorReward;
    this.layoutMyInstructor = layoutMyInstructor;
    this.layoutMyInstructorContent = layoutMyInstructorContent;
    this.layoutNoInstructor = layoutNoInstructor;
    this.layoutNoMyInstructor = layoutNoMyInstructor;
    this.layoutProfile = layoutProfile;
    this.layoutStudentTitle = layoutStudentTitle;
    this.rvComment = rvComment;
    this.rvStudent = rvStudent;
    this.tvContactInstructor = tvContactInstructor;
    this.tvInstructorNickname = tvInstructorNickname;
    this.tvJoinNumbers = tvJoinNumbers;
    this.tvNickname = tvNickname;
    this.tvProfile = tvProfile;
  }

  /**
   * Narrows the ViewBinding root to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the root element are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityInstructorPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructorPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. With attachment the inflater would return the parent instead of
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_instructor_personal, parent, false);
    // Attachment happens before bind, so a missing id still leaves the view added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
   * rootView but not rootView itself. The order of lookups matches the constructor's parameter
   * order.
   */
  @NonNull
  public static ActivityInstructorPersonalBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was not found.
    int id;
    // Any break lands just past this block at the exception code, while the full path returns from
    // inside it.
    missingId: {
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.civHeadInstructor;
      CircleImageView civHeadInstructor = ViewBindings.findChildViewById(rootView, id);
      if (civHeadInstructor == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivInstructorAdd;
      ImageView ivInstructorAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructorAdd == null) {
        break missingId;
      }

      id = R.id.ivProfileEdit;
      ImageView ivProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.layoutCommentTitle;
      LinearLayout layoutCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentTitle == null) {
        break missingId;
      }

      id = R.id.layoutEmptyComment;
      // The include is fetched as a plain View and wrapped below. The nested bind checks its inner
      // views and may throw on its own.
      View layoutEmptyCommentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCommentRoot == null) {
        break missingId;
      }
      LayoutEmptyDataBinding layoutEmptyComment = LayoutEmptyDataBinding.bind(layoutEmptyCommentRoot);

      id = R.id.layoutEmptyStudent;
      View layoutEmptyStudentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyStudentRoot == null) {
        break missingId;
      }
      LayoutEmptyDataBinding layoutEmptyStudent = LayoutEmptyDataBinding.bind(layoutEmptyStudentRoot);

      id = R.id.layoutInstructor;
      LinearLayout layoutInstructor = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructor == null) {
        break missingId;
      }

      id = R.id.layoutInstructorReward;
      LinearLayout layoutInstructorReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructorReward == null) {
        break missingId;
      }

      id = R.id.layoutMyInstructor;
      LinearLayout layoutMyInstructor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyInstructor == null) {
        break missingId;
      }

      id = R.id.layoutMyInstructorContent;
      LinearLayout layoutMyInstructorContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyInstructorContent == null) {
        break missingId;
      }

      id = R.id.layoutNoInstructor;
      LinearLayout layoutNoInstructor = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInstructor == null) {
        break missingId;
      }

      id = R.id.layoutNoMyInstructor;
      LinearLayout layoutNoMyInstructor = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoMyInstructor == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutStudentTitle;
      LinearLayout layoutStudentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentTitle == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvStudent;
      RecyclerView rvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.tvContactInstructor;
      TextView tvContactInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInstructor == null) {
        break missingId;
      }

      id = R.id.tvInstructorNickname;
      TextView tvInstructorNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorNickname == null) {
        break missingId;
      }

      id = R.id.tvJoinNumbers;
      TextView tvJoinNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNumbers == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and otherwise throws ClassCastException after all
      // lookups pass.
      return new ActivityInstructorPersonalBinding((LinearLayout) rootView, civHead, civHeadInstructor, ivComment, ivContact, ivInstructorAdd, ivProfileEdit, label8, layoutCommentTitle, layoutEmptyComment, layoutEmptyStudent, layoutInstructor, layoutInstructorReward, layoutMyInstructor, layoutMyInstructorContent, layoutNoInstructor, layoutNoMyInstructor, layoutProfile, layoutStudentTitle, rvComment, rvStudent, tvContactInstructor, tvInstructorNickname, tvJoinNumbers, tvNickname, tvProfile);
    }
    // Resolves the failing id to package:type/entry form. For example, an absent rvStudent gives a
    // name ending in :id/rvStudent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
