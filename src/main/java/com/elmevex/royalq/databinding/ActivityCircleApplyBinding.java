/*
 * Binds the views of the activity_circle_apply layout to typed final fields, so callers reach them
 * without calling findViewById themselves. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up every required child by id, wraps the included emptyData layout
 * in its own LayoutEmptyDataBinding, and only then calls the constructor. A missing view stops
 * bind with a NullPointerException that names its id, so bind returns an object only after all
 * lookups have succeeded. The fields are set once and point at views inside the inflated
 * hierarchy.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCircleApplyBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind casts its argument to LinearLayout to
   * fill this field, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHeadOwner;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This is a nested binding, not a View: the include with id emptyData is bound separately, and
   * its children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyData;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvApply;

  public ActivityCircleApplyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeadOwner,
      @NonNull LinearLayout contentLayout,
      @NonNull LayoutEmptyDataBinding emptyData,
      @NonNull ImageView ivHead,
      @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView textView10,
      @NonNull TextView textView11,
      @NonNull TextView textView12,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView6,
      @NonNull TextView textView7,
      @NonNull TextView textView8,
      @NonNull TextView textView9,
      @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.civHeadOwner = civHeadOwner;
    this.contentLayout = contentLayout;
    this.emptyData = emptyData;
    this.ivHead = ivHead;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCircleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate layout params for the root,
    // while the attach step stays under the flag checked next.
    View root = inflater.inflate(R.layout.activity_circle_apply, parent, false);
    // parent is @Nullable, but this branch dereferences it, so attachToParent true with a null
    // parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. When a break leaves this block, id still
    // holds the view that was not found.
    missingId: {
      id = R.id.civHeadOwner;
      CircleImageView civHeadOwner = ViewBindings.findChildViewById(rootView, id);
      if (civHeadOwner == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyData;
      // The include root is fetched as a plain View and handed to LayoutEmptyDataBinding.bind,
      // which builds the nested binding from it.
      View emptyDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataRoot == null) {
        break missingId;
      }
      LayoutEmptyDataBinding emptyData = LayoutEmptyDataBinding.bind(emptyDataRoot);

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast throws ClassCastException,
      // not the missing-view error, if rootView is not a LinearLayout.
      return new ActivityCircleApplyBinding((LinearLayout) rootView, civHeadOwner, contentLayout, emptyData, ivHead, recyclerView, scrollView, textView10, textView11, textView12, textView2, textView3, textView4, textView6, textView7, textView8, textView9, tvApply);
    }
    // getResourceName yields package:type/entry, so a missing tvApply gives "Missing required view
    // with ID: com.elmevex.royalq:id/tvApply". Checks run in the order above, so if textView10 and
    // textView2 are both absent, only textView10 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
