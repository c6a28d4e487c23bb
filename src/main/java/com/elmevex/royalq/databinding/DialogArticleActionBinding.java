/*
 * Binds the dialog_article_action layout, which holds a list view and a cancel text under a
 * LinearLayout root. inflate creates the tree, and bind checks both children and throws naming the
 * first one absent. The resulting holder gives callers the list to fill and the cancel view to
 * listen on.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class DialogArticleActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This class sets no adapter or layout manager on the list; it only holds the reference found in
   * bind.
   */
  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final TextView tvCancel;

  public DialogArticleActionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actionList,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; passing true for attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_article_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actionList is looked up before tvCancel; if both are absent, the error names actionList.
      id = R.id.actionList;
      // Typed as RecyclerView, so a view with this id of another class throws ClassCastException
      // here.
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogArticleActionBinding((LinearLayout) rootView, actionList, tvCancel);
    }
    // id holds whichever lookup returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
