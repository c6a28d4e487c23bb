/*
 * Wraps the activity_telegram layout in a holder of fourteen typed child views plus its
 * LinearLayout root. inflate turns the layout into a detached tree, optionally adds it to the
 * given parent and passes the root to bind. bind resolves five image views, two linear layouts,
 * the content view, the toolbar and five text views one by one, stopping at the first that cannot
 * be found and throwing with its resource name. All fields are final, so a binding keeps the same
 * views for its whole life.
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

public final class ActivityTelegramBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDisturbMode;

  @NonNull
  public final ImageView ivOrderMessage;

  @NonNull
  public final ImageView ivSystemMessage;

  @NonNull
  public final ImageView ivWithdrawVerity;

  @NonNull
  public final LinearLayout containerFirst;

  @NonNull
  public final LinearLayout containerSecond;

  @NonNull
  public final View contentView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView tvRobotUrl;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView tvUnBind;

  /**
   * Parameters are named after layout ids while several fields carry other names, so the mapping
   * is positional: the five image parameters fill ivCopy through ivWithdrawVerity in order, and
   * labelThird and labelFifth fill tvRobotUrl and tvUnBind.
   */
  public ActivityTelegramBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull ImageView iconThird, @NonNull ImageView iconFourth,
      @NonNull ImageView iconFifth, @NonNull LinearLayout containerFirst,
      @NonNull LinearLayout containerSecond, @NonNull View contentView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull TextView labelThird, @NonNull TextView labelFourth,
      @NonNull TextView labelFifth) {
    this.rootView = rootView;
    this.ivCopy = iconFirst;
    this.ivDisturbMode = iconSecond;
    this.ivOrderMessage = iconThird;
    this.ivSystemMessage = iconFourth;
    this.ivWithdrawVerity = iconFifth;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    // tvRobotUrl holds the view found under R.id.labelThird, not under an id of its own name.
    this.tvRobotUrl = labelThird;
    this.labelFourth = labelFourth;
    // Likewise tvUnBind is the view found under R.id.labelFifth.
    this.tvUnBind = labelFifth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent, when given, only shapes layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_telegram, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails, since addView is invoked
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelegramBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // iconFirst is checked first, so if it and a later child are both absent, only iconFirst is
      // named in the exception.
      id = R.id.iconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.iconThird;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.iconFourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.iconFifth;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      // The containers are typed LinearLayout; a view with this id of another type would fail the
      // typed assignment at runtime.
      id = R.id.containerFirst;
      LinearLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.containerSecond;
      LinearLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.labelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.labelThird;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.labelFourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.labelFifth;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      // Argument order must match the constructor's positional mapping; swapping two image views
      // here would swap which field holds which view without any error.
      return new ActivityTelegramBinding((LinearLayout) rootView, iconFirst, iconSecond, iconThird,
          iconFourth, iconFifth, containerFirst, containerSecond, contentView, toolbar, labelFirst,
          labelSecond, labelThird, labelFourth, labelFifth);
    }
    // id still holds the last value set before the break; with every view present but labelFifth,
    // the message ends in package:id/labelFifth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
