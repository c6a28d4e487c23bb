package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.elmevex.royalq.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds direct references to every id'd view in activity_hedged_strategy that this binding covers,
 * so callers skip repeated findViewById searches. Instances from bind either have every field
 * filled or are never returned, so no field is null on a bound object.
 */
public final class ActivityHedgedStrategyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView calendarButton;

  @NonNull
  public final ImageView configButton;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Wraps the included empty-data layout in its own binding instead of exposing the bare view. Its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyDataView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TableRow rowOne;

  @NonNull
  public final TableRow rowTwo;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TableRow rowThree;

  @NonNull
  public final TableRow rowFour;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final RecyclerView recyclerFour;

  /**
   * Bound from the layout id view_divider, not divider. Renaming either side requires updating
   * bind to match.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView infoTextX;

  @NonNull
  public final TextView infoTextY;

  @NonNull
  public final TextView infoTextZ;

  @NonNull
  public final TextView infoTextA;

  @NonNull
  public final TextView infoTextB;

  @NonNull
  public final TextView infoTextC;

  @NonNull
  public final TextView infoTextD;

  @NonNull
  public final TextView infoTextE;

  @NonNull
  public final TextView infoTextF;

  @NonNull
  public final TextView infoTextG;

  @NonNull
  public final TextView infoTextH;

  @NonNull
  public final TextView infoTextI;

  @NonNull
  public final TextView infoTextJ;

  @NonNull
  public final TextView infoTextK;

  @NonNull
  public final TextView infoTextL;

  @NonNull
  public final TextView infoTextM;

  @NonNull
  public final TextView infoTextN;

  @NonNull
  public final TextView infoTextO;

  @NonNull
  public final TextView infoTextP;

  @NonNull
  public final TextView infoTextQ;

  @NonNull
  public final TextView infoTextR;

  @NonNull
  public final TextView infoTextS;

  @NonNull
  public final TextView infoTextT;

  @NonNull
  public final TextView infoTextU;

  @NonNull
  public final TextView infoTextV;

  @NonNull
  public final TextView infoTextW;

  @NonNull
  public final TextView infoTextXx;

  @NonNull
  public final TextView infoTextYy;

  @NonNull
  public final TextView infoTextZz;

  @NonNull
  public final TextView valueTextA;

  @NonNull
  public final TextView valueTextB;

  @NonNull
  public final TextView valueTextC;

  @NonNull
  public final TextView valueTextD;

  @NonNull
  public final TextView valueTextE;

  @NonNull
  public final TextView valueTextF;

  @NonNull
  public final TextView valueTextG;

  @NonNull
  public final TextView valueTextH;

  /**
   * Arguments are positional and most share the type TextView, so swapping two in bind's call
   * still compiles. The info_text order is X, Y, Z, then A through W, then Xx, Yy, Zz, and bind's
   * call must follow it. Building one by hand also skips the missing-view check that bind
   * performs.
   */
  public ActivityHedgedStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull ImageView backButton,
      @NonNull ImageView calendarButton, @NonNull ImageView configButton,
      @NonNull ImageView helpButton, @NonNull LinearLayout headerLayout,
      @NonNull LayoutEmptyDataBinding emptyDataView, @NonNull LinearLayout listContainer,
      @NonNull TableRow rowOne, @NonNull TableRow rowTwo, @NonNull RelativeLayout summaryLayout,
      @NonNull LinearLayout detailLayout, @NonNull TableRow rowThree, @NonNull TableRow rowFour,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree,
      @NonNull RecyclerView recyclerFour, @NonNull View divider, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull TextView infoTextX, @NonNull TextView infoTextY,
      @NonNull TextView infoTextZ, @NonNull TextView infoTextA, @NonNull TextView infoTextB,
      @NonNull TextView infoTextC, @NonNull TextView infoTextD, @NonNull TextView infoTextE,
      @NonNull TextView infoTextF, @NonNull TextView infoTextG, @NonNull TextView infoTextH,
      @NonNull TextView infoTextI, @NonNull TextView infoTextJ, @NonNull TextView infoTextK,
      @NonNull TextView infoTextL, @NonNull TextView infoTextM, @NonNull TextView infoTextN,
      @NonNull TextView infoTextO, @NonNull TextView infoTextP, @NonNull TextView infoTextQ,
      @NonNull TextView infoTextR, @NonNull TextView infoTextS, @NonNull TextView infoTextT,
      @NonNull TextView infoTextU, @NonNull TextView infoTextV, @NonNull TextView infoTextW,
      @NonNull TextView infoTextXx, @NonNull TextView infoTextYy, @NonNull TextView infoTextZz,
      @NonNull TextView valueTextA, @NonNull TextView valueTextB, @NonNull TextView valueTextC,
      @NonNull TextView valueTextD, @NonNull TextView valueTextE, @NonNull TextView valueTextF,
      @NonNull TextView valueTextG, @NonNull TextView valueTextH) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.calendarButton = calendarButton;
    this.configButton = configButton;
    this.helpButton = helpButton;
    this.headerLayout = headerLayout;
    this.emptyDataView = emptyDataView;
    this.listContainer = listContainer;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.summaryLayout = summaryLayout;
    this.detailLayout = detailLayout;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.footerLayout = footerLayout;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.recyclerFour = recyclerFour;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.infoTextX = infoTextX;
    this.infoTextY = infoTextY;
    this.infoTextZ = infoTextZ;
    this.infoTextA = infoTextA;
    this.infoTextB = infoTextB;
    this.infoTextC = infoTextC;
    this.infoTextD = infoTextD;
    this.infoTextE = infoTextE;
    this.infoTextF = infoTextF;
    this.infoTextG = infoTextG;
    this.infoTextH = infoTextH;
    this.infoTextI = infoTextI;
    this.infoTextJ = infoTextJ;
    this.infoTextK = infoTextK;
    this.infoTextL = infoTextL;
    this.infoTextM = infoTextM;
    this.infoTextN = infoTextN;
    this.infoTextO = infoTextO;
    this.infoTextP = infoTextP;
    this.infoTextQ = infoTextQ;
    this.infoTextR = infoTextR;
    this.infoTextS = infoTextS;
    this.infoTextT = infoTextT;
    this.infoTextU = infoTextU;
    this.infoTextV = infoTextV;
    this.infoTextW = infoTextW;
    this.infoTextXx = infoTextXx;
    this.infoTextYy = infoTextYy;
    this.infoTextZz = infoTextZz;
    this.valueTextA = valueTextA;
    this.valueTextB = valueTextB;
    this.valueTextC = valueTextC;
    this.valueTextD = valueTextD;
    this.valueTextE = valueTextE;
    this.valueTextF = valueTextF;
    this.valueTextG = valueTextG;
    this.valueTextH = valueTextH;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes on
   * the root element are not turned into params here.
   */
  @NonNull
  public static ActivityHedgedStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly. The
   * returned binding's root is the inflated layout, never parent.
   */
  @NonNull
  public static ActivityHedgedStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true, inflate would return parent instead of the
    // new view, so bind would search the wrong tree and cast parent to LinearLayout. Passing
    // parent still lets the root's layout_ attributes become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.activity_hedged_strategy, parent, false);
    // Added only after inflation, so the view joins parent once, appended at the end of its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order and the first absent one ends the search. Later ids are
   * never checked, so the error names only one missing view even when several are gone. rootView
   * must be the LinearLayout root of activity_hedged_strategy, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityHedgedStrategyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break jumps past the block to the throw below, where id still holds the last id tried,
    // which is the one not found. Only the success path returns from inside the block.
    missingId: {
      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.calendar_button;
      ImageView calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.config_button;
      ImageView configButton = ViewBindings.findChildViewById(rootView, id);
      if (configButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Kept as a plain View so the null check runs on the included layout's root before it is
      // wrapped.
      id = R.id.empty_data_view;
      View emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested binding is never handed null. An absent
      // include is reported here under empty_data_view.
      LayoutEmptyDataBinding binding_emptyDataView = LayoutEmptyDataBinding.bind(emptyDataView);

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.row_one;
      TableRow rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      TableRow rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.row_three;
      TableRow rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_four;
      TableRow rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.recycler_three;
      RecyclerView recyclerThree = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThree == null) {
        break missingId;
      }

      id = R.id.recycler_four;
      RecyclerView recyclerFour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFour == null) {
        break missingId;
      }

      // The id is view_divider while the field and local are named divider.
      id = R.id.view_divider;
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

      id = R.id.info_text_X;
      TextView infoTextX = ViewBindings.findChildViewById(rootView, id);
      if (infoTextX == null) {
        break missingId;
      }

      id = R.id.info_text_Y;
      TextView infoTextY = ViewBindings.findChildViewById(rootView, id);
      if (infoTextY == null) {
        break missingId;
      }

      id = R.id.info_text_Z;
      TextView infoTextZ = ViewBindings.findChildViewById(rootView, id);
      if (infoTextZ == null) {
        break missingId;
      }

      id = R.id.info_text_A;
      TextView infoTextA = ViewBindings.findChildViewById(rootView, id);
      if (infoTextA == null) {
        break missingId;
      }

      id = R.id.info_text_B;
      TextView infoTextB = ViewBindings.findChildViewById(rootView, id);
      if (infoTextB == null) {
        break missingId;
      }

      id = R.id.info_text_C;
      TextView infoTextC = ViewBindings.findChildViewById(rootView, id);
      if (infoTextC == null) {
        break missingId;
      }

      id = R.id.info_text_D;
      TextView infoTextD = ViewBindings.findChildViewById(rootView, id);
      if (infoTextD == null) {
        break missingId;
      }

      id = R.id.info_text_E;
      TextView infoTextE = ViewBindings.findChildViewById(rootView, id);
      if (infoTextE == null) {
        break missingId;
      }

      id = R.id.info_text_F;
      TextView infoTextF = ViewBindings.findChildViewById(rootView, id);
      if (infoTextF == null) {
        break missingId;
      }

      id = R.id.info_text_G;
      TextView infoTextG = ViewBindings.findChildViewById(rootView, id);
      if (infoTextG == null) {
        break missingId;
      }

      id = R.id.info_text_H;
      TextView infoTextH = ViewBindings.findChildViewById(rootView, id);
      if (infoTextH == null) {
        break missingId;
      }

      id = R.id.info_text_I;
      TextView infoTextI = ViewBindings.findChildViewById(rootView, id);
      if (infoTextI == null) {
        break missingId;
      }

      id = R.id.info_text_J;
      TextView infoTextJ = ViewBindings.findChildViewById(rootView, id);
      if (infoTextJ == null) {
        break missingId;
      }

      id = R.id.info_text_K;
      TextView infoTextK = ViewBindings.findChildViewById(rootView, id);
      if (infoTextK == null) {
        break missingId;
      }

      id = R.id.info_text_L;
      TextView infoTextL = ViewBindings.findChildViewById(rootView, id);
      if (infoTextL == null) {
        break missingId;
      }

      id = R.id.info_text_M;
      TextView infoTextM = ViewBindings.findChildViewById(rootView, id);
      if (infoTextM == null) {
        break missingId;
      }

      id = R.id.info_text_N;
      TextView infoTextN = ViewBindings.findChildViewById(rootView, id);
      if (infoTextN == null) {
        break missingId;
      }

      id = R.id.info_text_O;
      TextView infoTextO = ViewBindings.findChildViewById(rootView, id);
      if (infoTextO == null) {
        break missingId;
      }

      id = R.id.info_text_P;
      TextView infoTextP = ViewBindings.findChildViewById(rootView, id);
      if (infoTextP == null) {
        break missingId;
      }

      id = R.id.info_text_Q;
      TextView infoTextQ = ViewBindings.findChildViewById(rootView, id);
      if (infoTextQ == null) {
        break missingId;
      }

      id = R.id.info_text_R;
      TextView infoTextR = ViewBindings.findChildViewById(rootView, id);
      if (infoTextR == null) {
        break missingId;
      }

      id = R.id.info_text_S;
      TextView infoTextS = ViewBindings.findChildViewById(rootView, id);
      if (infoTextS == null) {
        break missingId;
      }

      id = R.id.info_text_T;
      TextView infoTextT = ViewBindings.findChildViewById(rootView, id);
      if (infoTextT == null) {
        break missingId;
      }

      id = R.id.info_text_U;
      TextView infoTextU = ViewBindings.findChildViewById(rootView, id);
      if (infoTextU == null) {
        break missingId;
      }

      id = R.id.info_text_V;
      TextView infoTextV = ViewBindings.findChildViewById(rootView, id);
      if (infoTextV == null) {
        break missingId;
      }

      id = R.id.info_text_W;
      TextView infoTextW = ViewBindings.findChildViewById(rootView, id);
      if (infoTextW == null) {
        break missingId;
      }

      id = R.id.info_text_Xx;
      TextView infoTextXx = ViewBindings.findChildViewById(rootView, id);
      if (infoTextXx == null) {
        break missingId;
      }

      id = R.id.info_text_Yy;
      TextView infoTextYy = ViewBindings.findChildViewById(rootView, id);
      if (infoTextYy == null) {
        break missingId;
      }

      id = R.id.info_text_Zz;
      TextView infoTextZz = ViewBindings.findChildViewById(rootView, id);
      if (infoTextZz == null) {
        break missingId;
      }

      id = R.id.value_text_A;
      TextView valueTextA = ViewBindings.findChildViewById(rootView, id);
      if (valueTextA == null) {
        break missingId;
      }

      id = R.id.value_text_B;
      TextView valueTextB = ViewBindings.findChildViewById(rootView, id);
      if (valueTextB == null) {
        break missingId;
      }

      id = R.id.value_text_C;
      TextView valueTextC = ViewBindings.findChildViewById(rootView, id);
      if (valueTextC == null) {
        break missingId;
      }

      id = R.id.value_text_D;
      TextView valueTextD = ViewBindings.findChildViewById(rootView, id);
      if (valueTextD == null) {
        break missingId;
      }

      id = R.id.value_text_E;
      TextView valueTextE = ViewBindings.findChildViewById(rootView, id);
      if (valueTextE == null) {
        break missingId;
      }

      id = R.id.value_text_F;
      TextView valueTextF = ViewBindings.findChildViewById(rootView, id);
      if (valueTextF == null) {
        break missingId;
      }

      id = R.id.value_text_G;
      TextView valueTextG = ViewBindings.findChildViewById(rootView, id);
      if (valueTextG == null) {
        break missingId;
      }

      id = R.id.value_text_H;
      TextView valueTextH = ViewBindings.findChildViewById(rootView, id);
      if (valueTextH == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above broke out on null. The cast
      // requires the layout's root element to be a LinearLayout.
      return new ActivityHedgedStrategyBinding((LinearLayout) rootView, avatarImage, backButton,
          calendarButton, configButton, helpButton, headerLayout, binding_emptyDataView, listContainer,
          rowOne, rowTwo, summaryLayout, detailLayout, rowThree, rowFour, footerLayout, recyclerOne,
          recyclerTwo, recyclerThree, recyclerFour, divider, tabLayout, toolbar, infoTextX,
          infoTextY, infoTextZ, infoTextA, infoTextB, infoTextC, infoTextD, infoTextE, infoTextF,
          infoTextG, infoTextH, infoTextI, infoTextJ, infoTextK, infoTextL, infoTextM, infoTextN,
          infoTextO, infoTextP, infoTextQ, infoTextR, infoTextS, infoTextT, infoTextU, infoTextV,
          infoTextW, infoTextXx, infoTextYy, infoTextZz, valueTextA, valueTextB, valueTextC,
          valueTextD, valueTextE, valueTextF, valueTextG, valueTextH);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so nothing forces callers to handle it. Any mismatch between
    // this class and the layout XML surfaces as a crash at inflation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
