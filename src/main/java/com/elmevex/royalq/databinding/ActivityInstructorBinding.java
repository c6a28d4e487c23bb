/*
 * Binds the instructor screen layout's child views to typed final fields, so callers reach each
 * view without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind on a view they already
 * inflated. bind looks up every required child by ID in a fixed order and stops at the first one
 * it cannot find, throwing with that ID's resource name. The constructor only stores the
 * references it receives.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInstructorBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the view it is given to LinearLayout, so a root of
   * another type fails with ClassCastException before any field is set.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeadInstructor;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final ImageView ivHomePage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final View divider;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView quaternaryText;

  @NonNull
  public final LinearLayout layoutInstructorApply;

  /**
   * Parameter names differ from field names: avatarImage becomes civHeadInstructor, editText
   * becomes edtSearch, imageView becomes ivHomePage and primaryText becomes tvLanguage. The
   * parameter order also differs from the field declaration order, so new call sites must follow
   * this signature.
   */
  public ActivityInstructorBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull EditText editText,
      @NonNull ImageView imageView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull View divider,
      @NonNull MaterialToolbar toolbar, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText,
      @NonNull TextView quaternaryText,
      @NonNull LinearLayout layoutInstructorApply) {
    this.rootView = rootView;
    this.civHeadInstructor = avatarImage;
    this.edtSearch = editText;
    this.ivHomePage = imageView;
    this.scrollView = scrollView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.refreshLayout = refreshLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.divider = divider;
    this.toolbar = toolbar;
    // The view found under the primary_text ID is exposed as tvLanguage; there is no primaryText
    // field.
    this.tvLanguage = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.layoutInstructorApply = layoutInstructorApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. LayoutInflater then returns the
    // layout's own root rather than the parent, so bind receives the view it expects, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_instructor, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break out of this labeled block leaves
    // id naming the view that was missing.
    missingId: {
      id = R.id.avatar_image;
      // findChildViewById searches below rootView and returns null when nothing matches, which
      // triggers the break.
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.first_recyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.second_recyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiary_text;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.quaternary_text;
      TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      // This view is looked up by a numeric ID literal rather than an R.id constant; its null
      // check and error path are the same as the others.
      id = 2131297092;
      LinearLayout layoutInstructorApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstructorApply == null) {
        break missingId;
      }
      // Reached only when every lookup above succeeded.
      return new ActivityInstructorBinding((LinearLayout) rootView, avatarImage, editText,
          imageView, scrollView, firstLayout, secondLayout, thirdLayout, fourthLayout,
          refreshLayout, firstRecyclerView, secondRecyclerView, divider, toolbar, primaryText,
          secondaryText, tertiaryText, quaternaryText, layoutInstructorApply);
    }
    // Runs only after a break. getResourceName turns the last ID tried into its package:type/entry
    // name, for example a missing toolbar gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers that handle a mismatched layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
