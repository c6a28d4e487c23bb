/*
 * Binds the personal profile layout: an avatar, an info container, a toolbar and twelve text
 * views. inflate expands R.layout.activity_personal and defers to bind, which finds all fifteen
 * children in order before it calls the constructor. The first absent child stops the search and
 * becomes the subject of a NullPointerException, so callers never get a partly filled binding.
 * Some children are looked up by named R.id constants and the last four by literal integer ids.
 * All of them are found the same way.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the CircleImageView found under R.id.avatar. It is the first child bind checks.
   */
  @NonNull
  public final CircleImageView civHead;

  /**
   * Holds the LinearLayout found under R.id.info_layout.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCreatedAt;

  @NonNull
  public final TextView txtKyc;

  @NonNull
  public final TextView txtOmid;

  @NonNull
  public final TextView txtUsername;

  /**
   * textFive and textFour come from R.id.textFive and R.id.textFour, which are checked just before
   * the four tv fields.
   */
  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  /**
   * The four tv fields are filled from the literal ids in bind, in this order: tvEmail, tvId,
   * tvInviter, then tvNickname.
   */
  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInviter;

  @NonNull
  public final TextView tvNickname;

  /**
   * The parameters map to the fields one to one, with avatar filling civHead. The argument order
   * must match the call at the end of bind, because several neighbouring parameters share the
   * TextView type and a swap would still compile.
   */
  public ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull LinearLayout infoLayout, @NonNull View separator, @NonNull MaterialToolbar toolbar,
      @NonNull TextView txtBalance, @NonNull TextView txtCreatedAt, @NonNull TextView txtKyc,
      @NonNull TextView txtOmid, @NonNull TextView txtUsername,
      @NonNull TextView textFive,
      @NonNull TextView textFour,
      @NonNull TextView tvEmail,
      @NonNull TextView tvId,
      @NonNull TextView tvInviter,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.civHead = avatar;
    this.infoLayout = infoLayout;
    this.separator = separator;
    this.toolbar = toolbar;
    this.txtBalance = txtBalance;
    this.txtCreatedAt = txtCreatedAt;
    this.txtKyc = txtKyc;
    this.txtOmid = txtOmid;
    this.txtUsername = txtUsername;
    this.textFive = textFive;
    this.textFour = textFour;
    this.tvEmail = tvEmail;
    this.tvId = tvId;
    this.tvInviter = tvInviter;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is added to the parent below only on
    // request, and it must then be non-null.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gathers every child. Any null breaks out with id still set to the failed
    // lookup, and the lookups after it never run.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtCreatedAt;
      TextView txtCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedAt == null) {
        break missingId;
      }

      id = R.id.txtKyc;
      TextView txtKyc = ViewBindings.findChildViewById(rootView, id);
      if (txtKyc == null) {
        break missingId;
      }

      id = R.id.txtOmid;
      TextView txtOmid = ViewBindings.findChildViewById(rootView, id);
      if (txtOmid == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }
      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }
      // The literal ids are resolved the same way as the R.id ones. If one is missing,
      // getResourceName below turns it into a readable name for the message.
      id = 2131297947;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = 2131298008;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }
      id = 2131298029;
      TextView tvInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvInviter == null) {
        break missingId;
      }
      id = 2131298109;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      // The cast needs the root of activity_personal to be a LinearLayout.
      return new ActivityPersonalBinding((LinearLayout) rootView, avatar, infoLayout, separator,
          toolbar, txtBalance, txtCreatedAt, txtKyc, txtOmid, txtUsername, textFive, textFour, tvEmail, tvId, tvInviter, tvNickname);
    }
    // For example, if every child up to tvId is present but tvInviter is absent, id still holds
    // 2131298029 and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
