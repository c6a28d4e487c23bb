/*
 * Wraps the views of the activity_strategy_sync layout in one object, with a final field per view,
 * so callers can reach them without repeated lookups. Either inflate overload inflates the layout
 * and passes its root to bind, or a caller can call bind directly on a root that is already
 * inflated. bind looks up sixteen children in a fixed order and builds the binding only when every
 * one is found. The first missing child ends the lookup with an exception naming its id, and the
 * root itself must be a LinearLayout.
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
import com.elmevex.royalq.R;
import com.elmevex.royalq.widget.NoScrollGridView;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the view tree
 * that bind saw.
 */
public final class ActivityStrategySyncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the EditText found under R.id.etAccount, so the field name and the layout id differ;
   * search the layout by id, not by this name.
   */
  @NonNull
  public final EditText edtStrategyCount;

  /**
   * Holds the NoScrollGridView found under R.id.gvAccounts.
   */
  @NonNull
  public final NoScrollGridView gridView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvStrategies;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServer;

  /**
   * Holds the RecyclerView that bind looks up by the numeric id assigned just before it, not by an
   * R.id name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so a caller needs a cast for any widget-specific call.
   */
  @NonNull
  public final View sleepTimeSwitch;

  /**
   * A RecyclerView despite the tv prefix; it is looked up by a numeric id in bind.
   */
  @NonNull
  public final RecyclerView tvAddBlacklist;

  @NonNull
  public final TextView tvAddQuote;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView valueText;

  /**
   * bind passes the views in parameter order. Because the parameter names follow layout ids and
   * the fields use other names, the argument position decides which view lands in which field: the
   * second argument becomes edtStrategyCount and the third becomes gridView.
   */
  public ActivityStrategySyncBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull NoScrollGridView gvAccounts, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvStrategies, @NonNull View statusBarView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvBalance, @NonNull TextView tvCurrency,
      @NonNull TextView tvName, @NonNull TextView tvServer,
      @NonNull RecyclerView recyclerView,
      @NonNull View sleepTimeSwitch,
      @NonNull RecyclerView tvAddBlacklist,
      @NonNull TextView tvAddQuote,
      @NonNull TextView tvConfirm,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.edtStrategyCount = etAccount;
    this.gridView = gvAccounts;
    this.ivBack = ivBack;
    this.rvStrategies = rvStrategies;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvCurrency = tvCurrency;
    this.tvName = tvName;
    this.tvServer = tvServer;
    this.recyclerView = recyclerView;
    this.sleepTimeSwitch = sleepTimeSwitch;
    this.tvAddBlacklist = tvAddBlacklist;
    this.tvAddQuote = tvAddQuote;
    this.tvConfirm = tvConfirm;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityStrategySyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's own root rather than parent, which
    // is the view bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_strategy_sync, parent, false);
    // Attaching by hand afterwards keeps that return value while honouring the request; parent
    // must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached by now, so a missing child fails in bind after it has joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStrategySyncBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, and success returns from inside it, so
    // the code after the block runs only when a view is missing.
    missingId: {
      // Lookups stop at the first miss: if both etAccount and toolbar were absent, only etAccount
      // would be named in the error.
      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.gvAccounts;
      NoScrollGridView gvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (gvAccounts == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvStrategies;
      RecyclerView rvStrategies = ViewBindings.findChildViewById(rootView, id);
      if (rvStrategies == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvServer;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      // The numeric ids here and further down are looked up the same way as the named ones, and a
      // miss is still reported by resource name.
      id = 2131297548;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.sleepTimeSwitch;
      View sleepTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeSwitch == null) {
        break missingId;
      }
      id = 2131297797;
      RecyclerView tvAddBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBlacklist == null) {
        break missingId;
      }
      id = 2131297798;
      TextView tvAddQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQuote == null) {
        break missingId;
      }
      id = 2131297882;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout, which only happens
      // after all sixteen lookups have succeeded.
      return new ActivityStrategySyncBinding((LinearLayout) rootView, etAccount, gvAccounts, ivBack,
          rvStrategies, statusBarView, toolbar, tvBalance, tvCurrency, tvName, tvServer, recyclerView, sleepTimeSwitch, tvAddBlacklist, tvAddQuote, tvConfirm, valueText);
    }
    // Turns the failing id into its full package:type/entry name, for example one ending in
    // id/toolbar; an id with no resource entry makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, at bind time, rather than later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
