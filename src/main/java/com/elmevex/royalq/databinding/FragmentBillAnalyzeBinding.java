/*
 * Binds the fragment_bill_analyze layout under a NestedScrollView root and exposes a pie chart, a
 * bar chart, a radio group with two radio buttons, and two text views. Both inflate overloads
 * produce the root and pass it to bind. bind checks seven children in a fixed order and throws on
 * the first one that is absent; otherwise the constructor stores them all. Nothing here configures
 * the charts or the radio buttons.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.elmevex.royalq.R;

public final class FragmentBillAnalyzeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvExchange;

  /**
   * Arguments are positional: secondRadio fills rbWeek, titleText fills tvAsset and totalText
   * fills tvExchange. bind must pass its arguments in exactly this order.
   */
  public FragmentBillAnalyzeBinding(@NonNull NestedScrollView rootView, @NonNull PieChart pieChart,
      @NonNull BarChart barChart, @NonNull RadioButton firstRadio,
      @NonNull RadioButton secondRadio, @NonNull RadioGroup radioGroup,
      @NonNull TextView titleText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.barChart = barChart;
    this.firstRadio = firstRadio;
    this.rbWeek = secondRadio;
    this.radioGroup = radioGroup;
    this.tvAsset = titleText;
    this.tvExchange = totalText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bill_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillAnalyzeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296433;
      // The MPAndroidChart views are looked up like plain views, and only their presence is
      // checked.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = 2131296434;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = 2131297476;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = 2131297500;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = 2131297571;
      // The radio group is looked up separately from its buttons, and bind does not check that the
      // two buttons sit inside it.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131297833;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297961;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs last, so a root of another type fails only after all
      // seven lookups have passed.
      return new FragmentBillAnalyzeBinding((NestedScrollView) rootView, pieChart, barChart,
          firstRadio, secondRadio, radioGroup, titleText, totalText);
    }
    // Suppose both radio buttons were found but the radio group was not. id then holds the radio
    // group's lookup, and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
