/*
 * Wraps the views of the activity_symbol_manage layout in a binding object with one final field
 * per view, plus a nested binding for the empty-data section. inflate creates the layout
 * unattached, optionally adds it to a parent, and then delegates to bind. bind resolves seventeen
 * children in a fixed sequence and then builds the binding. The first lookup that returns null
 * stops the sequence and raises an exception naming that id. Most fields carry names that differ
 * from their layout ids, and the mapping rests only on constructor argument order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.elmevex.royalq.R;

public final class ActivitySymbolManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the EditText found under R.id.etSearch.
   */
  @NonNull
  public final EditText edtSearch;

  /**
   * Holds the ImageView found under R.id.ivDropdown.
   */
  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final LinearLayout llList;

  /**
   * A nested binding built by LayoutEmptyDataBinding.bind from the child found under
   * R.id.llNoData.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyState;

  @NonNull
  public final LinearLayout llTopLeft;

  /**
   * Holds the RecyclerView found under R.id.rvList.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarView;

  /**
   * Holds the TabLayout found under R.id.tlList.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * tvAction, tvAsset and tvChange24 come from R.id.tvGroup1, tvGroup2 and tvGroup3 in that order.
   */
  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvChange24;

  /**
   * Holds the TextView found under R.id.tvOne.
   */
  @NonNull
  public final TextView tvCheckAll;

  /**
   * Holds the TextView found under R.id.tvThree.
   */
  @NonNull
  public final TextView tvLastPrice;

  /**
   * Holds the TextView found under R.id.tvTime.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Holds the TextView found under R.id.tvTwo; it is passed last among the text views because the
   * parameters run tvOne, tvThree, tvTime, tvTwo.
   */
  @NonNull
  public final TextView tvStrategyCount;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Fields are filled by position, so swapping two TextView arguments would silently swap their
   * fields with no error, because all of them share one type.
   */
  public ActivitySymbolManageBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDropdown, @NonNull LinearLayout llList,
      @NonNull LayoutEmptyDataBinding llNoData, @NonNull LinearLayout llTopLeft,
      @NonNull RecyclerView rvList, @NonNull View statusBarView, @NonNull TabLayout tlList,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvGroup1, @NonNull TextView tvGroup2,
      @NonNull TextView tvGroup3, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTime, @NonNull TextView tvTwo,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.edtSearch = etSearch;
    this.ivExplain = ivDropdown;
    this.llList = llList;
    this.emptyState = llNoData;
    this.llTopLeft = llTopLeft;
    this.recyclerView = rvList;
    this.statusBarView = statusBarView;
    this.tabLayout = tlList;
    this.toolbar = toolbar;
    this.tvAction = tvGroup1;
    this.tvAsset = tvGroup2;
    this.tvChange24 = tvGroup3;
    this.tvCheckAll = tvOne;
    this.tvLastPrice = tvThree;
    this.tvName = tvTime;
    this.tvStrategyCount = tvTwo;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymbolManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymbolManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; any attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_symbol_manage, parent, false);
    // Adding the view by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymbolManageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any lookup below jumps past the return to the error code, with id still holding
    // the failing lookup.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.llNoData;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      // The nested binding is created as soon as llNoData is found, before the remaining ids are
      // checked.
      LayoutEmptyDataBinding binding_llNoData = LayoutEmptyDataBinding.bind(llNoData);

      id = R.id.llTopLeft;
      LinearLayout llTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTopLeft == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tlList;
      TabLayout tlList = ViewBindings.findChildViewById(rootView, id);
      if (tlList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The tvGroup ids are checked in numeric-suffix order; if tvGroup2 were missing, tvGroup3
      // and the lookups after it would never run.
      id = R.id.tvGroup1;
      TextView tvGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup1 == null) {
        break missingId;
      }

      id = R.id.tvGroup2;
      TextView tvGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup2 == null) {
        break missingId;
      }

      id = R.id.tvGroup3;
      TextView tvGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup3 == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every required view is present.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException if the root has a different type.
      return new ActivitySymbolManageBinding((LinearLayout) rootView, etSearch, ivDropdown, llList,
          binding_llNoData, llTopLeft, rvList, statusBarView, tlList, toolbar, tvGroup1, tvGroup2,
          tvGroup3, tvOne, tvThree, tvTime, tvTwo, bottomLayout);
    }
    // Resolves the failing id to its resource name so that the message identifies the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
