/*
 * Gives the all-remind layout's views typed final fields. inflate builds
 * R.layout.activity_all_remind and passes its root to bind. bind resolves every required child by
 * id in a fixed order before calling the constructor, and otherwise throws naming the first
 * missing id. The layout holds two parallel sets of views, a first and a second tab layout, radio
 * button, list and empty-state binding, plus a RadioGroup and a TabLayout. The constructor's
 * parameter names differ from the fields they fill. To find the id behind a field, follow bind's
 * locals into the constructor's argument order.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.elmevex.royalq.R;

public final class ActivityAllRemindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the constructor's backIcon parameter, which bind looks up under R.id.close_icon.
   */
  @NonNull
  public final ImageView ivAdd;

  /**
   * Filled from the addIcon parameter, which bind looks up under R.id.back_icon.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * Filled from the searchIcon parameter, which bind looks up under R.id.search_icon.
   */
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The first and second empty states are separate LayoutEmptyDataBinding instances, each built
   * from its own included view.
   */
  @NonNull
  public final LayoutEmptyDataBinding firstEmptyState;

  @NonNull
  public final LayoutEmptyDataBinding secondEmptyState;

  @NonNull
  public final RelativeLayout firstTabLayout;

  @NonNull
  public final RelativeLayout secondTabLayout;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  /**
   * firstList and secondList come from R.id.first_list and R.id.second_list, not from the shared
   * recycler_view id.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCheckAll;

  /**
   * Assigns by position. The parameters backIcon, addIcon and searchIcon fill ivAdd, ivDelete and
   * ivEdit, so the names give no check that the order is right.
   */
  public ActivityAllRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView addIcon, @NonNull ImageView searchIcon,
      @NonNull LinearLayout contentLayout, @NonNull LayoutEmptyDataBinding firstEmptyState,
      @NonNull LayoutEmptyDataBinding secondEmptyState, @NonNull RelativeLayout firstTabLayout,
      @NonNull RelativeLayout secondTabLayout, @NonNull RadioButton firstRadioButton,
      @NonNull RadioButton secondRadioButton, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull RadioGroup tabGroup, @NonNull View divider,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCheckAll) {
    this.rootView = rootView;
    this.ivAdd = backIcon;
    this.ivDelete = addIcon;
    this.ivEdit = searchIcon;
    this.contentLayout = contentLayout;
    this.firstEmptyState = firstEmptyState;
    this.secondEmptyState = secondEmptyState;
    this.firstTabLayout = firstTabLayout;
    this.secondTabLayout = secondTabLayout;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.firstList = firstList;
    this.secondList = secondList;
    this.tabGroup = tabGroup;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCheckAll = tvCheckAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, when requested, added by hand below. This way bind always
    // receives the layout root itself, never the parent.
    View root = inflater.inflate(R.layout.activity_all_remind, parent, false);
    // A true attachToParent needs a non-null parent here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every null check below breaks out of this block, leaving id set to the view that failed, for
    // the message after the block.
    missingId: {
      id = R.id.close_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_empty_state;
      View firstEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (firstEmptyState == null) {
        break missingId;
      }
      // Each included layout is wrapped as soon as it is found, so both empty states are bound
      // before any tab, radio button or list is checked.
      LayoutEmptyDataBinding binding_firstEmptyState = LayoutEmptyDataBinding.bind(firstEmptyState);

      id = R.id.second_empty_state;
      View secondEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (secondEmptyState == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_secondEmptyState = LayoutEmptyDataBinding.bind(secondEmptyState);

      id = R.id.first_tab_layout;
      RelativeLayout firstTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTabLayout == null) {
        break missingId;
      }

      id = R.id.second_tab_layout;
      RelativeLayout secondTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTabLayout == null) {
        break missingId;
      }

      id = R.id.first_radio_button;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.second_radio_button;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The final lookup uses an integer literal rather than an R.id constant. A miss is still
      // reported by resource name.
      id = 2131297866;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameters exactly. Several neighbouring
      // parameters share a type (three ImageViews, two RelativeLayouts, two RadioButtons, two
      // RecyclerViews), so a swap would still compile. The root cast also requires a LinearLayout.
      return new ActivityAllRemindBinding((LinearLayout) rootView, backIcon, addIcon, searchIcon,
          contentLayout, binding_firstEmptyState, binding_secondEmptyState, firstTabLayout,
          secondTabLayout, firstRadioButton, secondRadioButton, firstList, secondList, tabGroup,
          divider, tabLayout, toolbar, tvCheckAll);
    }
    // Example: if every view through tab_layout resolves but toolbar does not, id is R.id.toolbar
    // and the thrown message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
