package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * ActivityMartinSetBinding is the generated view binding for the martin settings screen.
 */
public final class ActivityMartinSetBinding implements ViewBinding {
  /**
   * rootView is the view bind() was called with, and the view that getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText bQDownEt;

  @NonNull
  public final EditText bQDownNoWinEt;

  @NonNull
  public final EditText bQPriceE1;

  @NonNull
  public final EditText bQUpEt;

  @NonNull
  public final EditText bQUpNowinEt;

  @NonNull
  public final EditText blDownEt;

  @NonNull
  public final EditText blDownNowinEt;

  @NonNull
  public final EditText blPriceEt;

  @NonNull
  public final EditText blUpEt;

  @NonNull
  public final EditText blUpNowinEt;

  @NonNull
  public final EditText ntDownEt;

  @NonNull
  public final EditText ntDownNowinEt;

  @NonNull
  public final EditText ntNowinPriceEt;

  @NonNull
  public final EditText ntPaneliOluPriceEt;

  @NonNull
  public final EditText ntPaneliYokPriceEt;

  @NonNull
  public final EditText ntUpEt;

  @NonNull
  public final ImageView imageBQDown;

  @NonNull
  public final ImageView imageBQDownM;

  @NonNull
  public final ImageView imageBQUp;

  @NonNull
  public final ImageView imageBQUpM;

  @NonNull
  public final ImageView imageMaxcomando;

  @NonNull
  public final LinearLayout llBQ;

  @NonNull
  public final LinearLayout llDie;

  @NonNull
  public final LinearLayout llNT;

  /**
   * Separate from the root field below: both are NestedScrollViews, found under different IDs.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout plBQDown;

  @NonNull
  public final LinearLayout plBQUp;

  @NonNull
  public final LinearLayout plBQc1;

  @NonNull
  public final LinearLayout plBQc2;

  @NonNull
  public final LinearLayoutCompat plBQcmd;

  @NonNull
  public final LinearLayout plDown;

  @NonNull
  public final LinearLayout plML;

  @NonNull
  public final LinearLayout plNT1;

  @NonNull
  public final LinearLayout plNT2;

  @NonNull
  public final LinearLayout plNT2s;

  @NonNull
  public final LinearLayout plNT3;

  @NonNull
  public final LinearLayout plNT3s;

  @NonNull
  public final LinearLayout plNT4;

  @NonNull
  public final LinearLayoutCompat plcmdBet;

  /**
   * root is a child NestedScrollView, not the binding's root view; getRoot() returns rootView, not
   * this field.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final LinearLayout rvlBS;

  @NonNull
  public final LinearLayout rvlDie;

  @NonNull
  public final LinearLayout rvlRQ;

  @NonNull
  public final LinearLayout rvlRed;

  @NonNull
  public final LinearLayout optionLayout1;

  @NonNull
  public final LinearLayout optionLayout2;

  @NonNull
  public final LinearLayout optionLayout3;

  @NonNull
  public final LinearLayout optionLayout4;

  @NonNull
  public final LinearLayout optionLayout5;

  @NonNull
  public final LinearLayout optionLayout6;

  @NonNull
  public final LinearLayout optionLayout7;

  /**
   * togJokerGroup and togRedGroup are bound independently of radioGroup; this binding does not
   * itself place them in that group.
   */
  @NonNull
  public final RadioButton togJokerGroup;

  @NonNull
  public final RadioButton togRedGroup;

  @NonNull
  public final RecyclerView rvw;

  @NonNull
  public final RecyclerView rvwSecondary;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View videoSep;

  @NonNull
  public final MaterialToolbar vpToolbar;

  @NonNull
  public final TextView tvBQ;

  @NonNull
  public final TextView tvBQBaseCount;

  @NonNull
  public final TextView tvBQ_PJoker;

  @NonNull
  public final TextView tvBQ_PRJoker;

  @NonNull
  public final TextView tvBQb;

  @NonNull
  public final TextView tvBQc1;

  @NonNull
  public final TextView tvBQc1cc;

  @NonNull
  public final TextView tvBQc1cr;

  @NonNull
  public final TextView tvBQc1n;

  @NonNull
  public final TextView tvBQc2;

  @NonNull
  public final TextView tvBQt;

  @NonNull
  public final TextView tvBS;

  @NonNull
  public final TextView tvBST1;

  @NonNull
  public final TextView tvBSX;

  @NonNull
  public final TextView tvDiv;

  @NonNull
  public final TextView tvDivCount;

  @NonNull
  public final TextView tvNT;

  @NonNull
  public final TextView tvNTbase;

  @NonNull
  public final TextView tvNTbase_0;

  @NonNull
  public final TextView tvNTn;

  @NonNull
  public final TextView tvNTn_0;

  @NonNull
  public final TextView tvNTn_0Title;

  @NonNull
  public final TextView tvRQ;

  @NonNull
  public final TextView tvRQCount;

  @NonNull
  public final TextView tvRQn;

  @NonNull
  public final TextView tvRQn_0;

  @NonNull
  public final TextView tvRQn_0Title;

  @NonNull
  public final TextView tvRTitle;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  /**
   * Parameters are positional and many share a type, so reordering them here or at the call in
   * bind() still compiles but wires views into the wrong fields. Keep this list, the field list
   * and the call in bind() in the same order.
   */
  public ActivityMartinSetBinding(@NonNull LinearLayout rootView, @NonNull EditText bQDownEt,
      @NonNull EditText bQDownNoWinEt, @NonNull EditText bQPriceE1, @NonNull EditText bQUpEt,
      @NonNull EditText bQUpNowinEt, @NonNull EditText blDownEt, @NonNull EditText blDownNowinEt,
      @NonNull EditText blPriceEt, @NonNull EditText blUpEt, @NonNull EditText blUpNowinEt,
      @NonNull EditText ntDownEt, @NonNull EditText ntDownNowinEt, @NonNull EditText ntNowinPriceEt,
      @NonNull EditText ntPaneliOluPriceEt, @NonNull EditText ntPaneliYokPriceEt,
      @NonNull EditText ntUpEt, @NonNull ImageView imageBQDown,
      @NonNull ImageView imageBQDownM, @NonNull ImageView imageBQUp,
      @NonNull ImageView imageBQUpM, @NonNull ImageView imageMaxcomando,
      @NonNull LinearLayout llBQ, @NonNull LinearLayout llDie, @NonNull LinearLayout llNT,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout plBQDown,
      @NonNull LinearLayout plBQUp, @NonNull LinearLayout plBQc1, @NonNull LinearLayout plBQc2,
      @NonNull LinearLayoutCompat plBQcmd, @NonNull LinearLayout plDown, @NonNull LinearLayout plML,
      @NonNull LinearLayout plNT1, @NonNull LinearLayout plNT2, @NonNull LinearLayout plNT2s,
      @NonNull LinearLayout plNT3, @NonNull LinearLayout plNT3s, @NonNull LinearLayout plNT4,
      @NonNull LinearLayoutCompat plcmdBet,
      @NonNull NestedScrollView root, @NonNull LinearLayout rvlBS, @NonNull LinearLayout rvlDie,
      @NonNull LinearLayout rvlRQ, @NonNull LinearLayout rvlRed,
      @NonNull LinearLayout optionLayout1, @NonNull LinearLayout optionLayout2,
      @NonNull LinearLayout optionLayout3, @NonNull LinearLayout optionLayout4,
      @NonNull LinearLayout optionLayout5, @NonNull LinearLayout optionLayout6,
      @NonNull LinearLayout optionLayout7,
      @NonNull RadioButton togJokerGroup, @NonNull RadioButton togRedGroup,
      @NonNull RecyclerView rvw, @NonNull RecyclerView rvwSecondary,
      @NonNull RadioGroup radioGroup, @NonNull View videoSep, @NonNull MaterialToolbar vpToolbar,
      @NonNull TextView tvBQ, @NonNull TextView tvBQBaseCount, @NonNull TextView tvBQ_PJoker,
      @NonNull TextView tvBQ_PRJoker, @NonNull TextView tvBQb, @NonNull TextView tvBQc1,
      @NonNull TextView tvBQc1cc, @NonNull TextView tvBQc1cr, @NonNull TextView tvBQc1n,
      @NonNull TextView tvBQc2, @NonNull TextView tvBQt, @NonNull TextView tvBS,
      @NonNull TextView tvBST1, @NonNull TextView tvBSX, @NonNull TextView tvDiv,
      @NonNull TextView tvDivCount, @NonNull TextView tvNT, @NonNull TextView tvNTbase,
      @NonNull TextView tvNTbase_0, @NonNull TextView tvNTn, @NonNull TextView tvNTn_0,
      @NonNull TextView tvNTn_0Title, @NonNull TextView tvRQ, @NonNull TextView tvRQCount,
      @NonNull TextView tvRQn, @NonNull TextView tvRQn_0, @NonNull TextView tvRQn_0Title,
      @NonNull TextView tvRTitle, @NonNull TextView tvInfo1, @NonNull TextView tvInfo2,
      @NonNull TextView tvInfo3, @NonNull TextView tvInfo4) {
    // Fields are final and assigned once; the binding holds references to the views but does not
    // own their lifecycle.
    this.rootView = rootView;
    this.bQDownEt = bQDownEt;
    this.bQDownNoWinEt = bQDownNoWinEt;
    this.bQPriceE1 = bQPriceE1;
    this.bQUpEt = bQUpEt;
    this.bQUpNowinEt = bQUpNowinEt;
    this.blDownEt = blDownEt;
    this.blDownNowinEt = blDownNowinEt;
    this.blPriceEt = blPriceEt;
    this.blUpEt = blUpEt;
    this.blUpNowinEt = blUpNowinEt;
    this.ntDownEt = ntDownEt;
    this.ntDownNowinEt = ntDownNowinEt;
    this.ntNowinPriceEt = ntNowinPriceEt;
    this.ntPaneliOluPriceEt = ntPaneliOluPriceEt;
    this.ntPaneliYokPriceEt = ntPaneliYokPriceEt;
    this.ntUpEt = ntUpEt;
    this.imageBQDown = imageBQDown;
    this.imageBQDownM = imageBQDownM;
    this.imageBQUp = imageBQUp;
    this.imageBQUpM = imageBQUpM;
    this.imageMaxcomando = imageMaxcomando;
    this.llBQ = llBQ;
    this.llDie = llDie;
    this.llNT = llNT;
    this.nestedScrollView = nestedScrollView;
    this.plBQDown = plBQDown;
    this.plBQUp = plBQUp;
    this.plBQc1 = plBQc1;
    this.plBQc2 = plBQc2;
    this.plBQcmd = plBQcmd;
    this.plDown = plDown;
    this.plML = plML;
    this.plNT1 = plNT1;
    this.plNT2 = plNT2;
    this.plNT2s = plNT2s;
    this.plNT3 = plNT3;
    this.plNT3s = plNT3s;
    this.plNT4 = plNT4;
    this.plcmdBet = plcmdBet;
    this.root = root;
    this.rvlBS = rvlBS;
    this.rvlDie = rvlDie;
    this.rvlRQ = rvlRQ;
    this.rvlRed = rvlRed;
    this.optionLayout1 = optionLayout1;
    this.optionLayout2 = optionLayout2;
    this.optionLayout3 = optionLayout3;
    this.optionLayout4 = optionLayout4;
    this.optionLayout5 = optionLayout5;
    this.optionLayout6 = optionLayout6;
    this.optionLayout7 = optionLayout7;
    this.togJokerGroup = togJokerGroup;
    this.togRedGroup = togRedGroup;
    this.rvw = rvw;
    this.rvwSecondary = rvwSecondary;
    this.radioGroup = radioGroup;
    this.videoSep = videoSep;
    this.vpToolbar = vpToolbar;
    this.tvBQ = tvBQ;
    this.tvBQBaseCount = tvBQBaseCount;
    this.tvBQ_PJoker = tvBQ_PJoker;
    this.tvBQ_PRJoker = tvBQ_PRJoker;
    this.tvBQb = tvBQb;
    this.tvBQc1 = tvBQc1;
    this.tvBQc1cc = tvBQc1cc;
    this.tvBQc1cr = tvBQc1cr;
    this.tvBQc1n = tvBQc1n;
    this.tvBQc2 = tvBQc2;
    this.tvBQt = tvBQt;
    this.tvBS = tvBS;
    this.tvBST1 = tvBST1;
    this.tvBSX = tvBSX;
    this.tvDiv = tvDiv;
    this.tvDivCount = tvDivCount;
    this.tvNT = tvNT;
    this.tvNTbase = tvNTbase;
    this.tvNTbase_0 = tvNTbase_0;
    this.tvNTn = tvNTn;
    this.tvNTn_0 = tvNTn_0;
    this.tvNTn_0Title = tvNTn_0Title;
    this.tvRQ = tvRQ;
    this.tvRQCount = tvRQCount;
    this.tvRQn = tvRQn;
    this.tvRQn_0 = tvRQn_0;
    this.tvRQn_0Title = tvRQn_0Title;
    this.tvRTitle = tvRTitle;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the binding was created on, never the root field.
    return rootView;
  }

  @NonNull
  public static ActivityMartinSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container; whoever adds getRoot() to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMartinSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, even when attachToParent is true, so that bind()
    // runs on the layout's own root rather than on the parent that inflate(..., true) would
    // return. Passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(2131492981, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException. The view is attached before it is bound, so a binding failure below
      // leaves it already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMartinSetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: every failed lookup breaks out to the throw after the block while id still
    // holds the ID that was being looked up. Only a complete set of children reaches the return
    // inside the block.
    missingId: {
      id = 2131296613;
      // The result is cast to the declared type. A view that has this ID but a different class
      // fails with a ClassCastException rather than the missing-view exception below. The lookup
      // searches the root's descendants, not the root itself.
      EditText bQDownEt = ViewBindings.findChildViewById(rootView, id);
      if (bQDownEt == null) {
        break missingId;
      }

      id = 2131296615;
      EditText bQDownNoWinEt = ViewBindings.findChildViewById(rootView, id);
      if (bQDownNoWinEt == null) {
        break missingId;
      }

      id = 2131296617;
      EditText bQPriceE1 = ViewBindings.findChildViewById(rootView, id);
      if (bQPriceE1 == null) {
        break missingId;
      }

      id = 2131296620;
      EditText bQUpEt = ViewBindings.findChildViewById(rootView, id);
      if (bQUpEt == null) {
        break missingId;
      }

      id = 2131296621;
      EditText bQUpNowinEt = ViewBindings.findChildViewById(rootView, id);
      if (bQUpNowinEt == null) {
        break missingId;
      }

      id = 2131296622;
      EditText blDownEt = ViewBindings.findChildViewById(rootView, id);
      if (blDownEt == null) {
        break missingId;
      }

      id = 2131296623;
      EditText blDownNowinEt = ViewBindings.findChildViewById(rootView, id);
      if (blDownNowinEt == null) {
        break missingId;
      }

      id = 2131296629;
      EditText blPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (blPriceEt == null) {
        break missingId;
      }

      id = 2131296630;
      EditText blUpEt = ViewBindings.findChildViewById(rootView, id);
      if (blUpEt == null) {
        break missingId;
      }

      id = 2131296638;
      EditText blUpNowinEt = ViewBindings.findChildViewById(rootView, id);
      if (blUpNowinEt == null) {
        break missingId;
      }

      id = 2131296647;
      EditText ntDownEt = ViewBindings.findChildViewById(rootView, id);
      if (ntDownEt == null) {
        break missingId;
      }

      id = 2131296648;
      EditText ntDownNowinEt = ViewBindings.findChildViewById(rootView, id);
      if (ntDownNowinEt == null) {
        break missingId;
      }

      id = 2131296650;
      EditText ntNowinPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (ntNowinPriceEt == null) {
        break missingId;
      }

      id = 2131296651;
      EditText ntPaneliOluPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (ntPaneliOluPriceEt == null) {
        break missingId;
      }

      id = 2131296664;
      EditText ntPaneliYokPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (ntPaneliYokPriceEt == null) {
        break missingId;
      }

      id = 2131296670;
      EditText ntUpEt = ViewBindings.findChildViewById(rootView, id);
      if (ntUpEt == null) {
        break missingId;
      }

      id = 2131296807;
      ImageView imageBQDown = ViewBindings.findChildViewById(rootView, id);
      if (imageBQDown == null) {
        break missingId;
      }

      id = 2131296852;
      ImageView imageBQDownM = ViewBindings.findChildViewById(rootView, id);
      if (imageBQDownM == null) {
        break missingId;
      }

      id = 2131296871;
      ImageView imageBQUp = ViewBindings.findChildViewById(rootView, id);
      if (imageBQUp == null) {
        break missingId;
      }

      id = 2131296902;
      ImageView imageBQUpM = ViewBindings.findChildViewById(rootView, id);
      if (imageBQUpM == null) {
        break missingId;
      }

      id = 2131296912;
      ImageView imageMaxcomando = ViewBindings.findChildViewById(rootView, id);
      if (imageMaxcomando == null) {
        break missingId;
      }

      id = 2131297003;
      LinearLayout llBQ = ViewBindings.findChildViewById(rootView, id);
      if (llBQ == null) {
        break missingId;
      }

      id = 2131297005;
      LinearLayout llDie = ViewBindings.findChildViewById(rootView, id);
      if (llDie == null) {
        break missingId;
      }

      id = 2131297006;
      LinearLayout llNT = ViewBindings.findChildViewById(rootView, id);
      if (llNT == null) {
        break missingId;
      }

      id = 2131297008;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131297038;
      LinearLayout plBQDown = ViewBindings.findChildViewById(rootView, id);
      if (plBQDown == null) {
        break missingId;
      }

      id = 2131297039;
      LinearLayout plBQUp = ViewBindings.findChildViewById(rootView, id);
      if (plBQUp == null) {
        break missingId;
      }

      id = 2131297040;
      LinearLayout plBQc1 = ViewBindings.findChildViewById(rootView, id);
      if (plBQc1 == null) {
        break missingId;
      }

      id = 2131297043;
      LinearLayout plBQc2 = ViewBindings.findChildViewById(rootView, id);
      if (plBQc2 == null) {
        break missingId;
      }

      id = 2131297068;
      LinearLayoutCompat plBQcmd = ViewBindings.findChildViewById(rootView, id);
      if (plBQcmd == null) {
        break missingId;
      }

      id = 2131297069;
      LinearLayout plDown = ViewBindings.findChildViewById(rootView, id);
      if (plDown == null) {
        break missingId;
      }

      id = 2131297071;
      LinearLayout plML = ViewBindings.findChildViewById(rootView, id);
      if (plML == null) {
        break missingId;
      }

      id = 2131297072;
      LinearLayout plNT1 = ViewBindings.findChildViewById(rootView, id);
      if (plNT1 == null) {
        break missingId;
      }

      id = 2131297073;
      LinearLayout plNT2 = ViewBindings.findChildViewById(rootView, id);
      if (plNT2 == null) {
        break missingId;
      }

      id = 2131297074;
      LinearLayout plNT2s = ViewBindings.findChildViewById(rootView, id);
      if (plNT2s == null) {
        break missingId;
      }

      id = 2131297075;
      LinearLayout plNT3 = ViewBindings.findChildViewById(rootView, id);
      if (plNT3 == null) {
        break missingId;
      }

      id = 2131297105;
      LinearLayout plNT3s = ViewBindings.findChildViewById(rootView, id);
      if (plNT3s == null) {
        break missingId;
      }

      id = 2131297106;
      LinearLayout plNT4 = ViewBindings.findChildViewById(rootView, id);
      if (plNT4 == null) {
        break missingId;
      }

      id = 2131297112;
      LinearLayoutCompat plcmdBet = ViewBindings.findChildViewById(rootView, id);
      if (plcmdBet == null) {
        break missingId;
      }

      id = 2131297116;
      // This local is a NestedScrollView found by ID and is distinct from rootView, the
      // LinearLayout passed in; the two are easy to confuse.
      NestedScrollView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = 2131297128;
      LinearLayout rvlBS = ViewBindings.findChildViewById(rootView, id);
      if (rvlBS == null) {
        break missingId;
      }

      id = 2131297142;
      LinearLayout rvlDie = ViewBindings.findChildViewById(rootView, id);
      if (rvlDie == null) {
        break missingId;
      }

      id = 2131297143;
      LinearLayout rvlRQ = ViewBindings.findChildViewById(rootView, id);
      if (rvlRQ == null) {
        break missingId;
      }

      id = 2131297144;
      LinearLayout rvlRed = ViewBindings.findChildViewById(rootView, id);
      if (rvlRed == null) {
        break missingId;
      }

      id = 2131297148;
      LinearLayout optionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout1 == null) {
        break missingId;
      }

      id = 2131297150;
      LinearLayout optionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout2 == null) {
        break missingId;
      }

      id = 2131297183;
      LinearLayout optionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout3 == null) {
        break missingId;
      }

      id = 2131297185;
      LinearLayout optionLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout4 == null) {
        break missingId;
      }

      id = 2131297187;
      LinearLayout optionLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout5 == null) {
        break missingId;
      }

      id = 2131297188;
      LinearLayout optionLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout6 == null) {
        break missingId;
      }

      id = 2131297210;
      LinearLayout optionLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout7 == null) {
        break missingId;
      }

      id = 2131297460;
      RadioButton togJokerGroup = ViewBindings.findChildViewById(rootView, id);
      if (togJokerGroup == null) {
        break missingId;
      }

      id = 2131297475;
      RadioButton togRedGroup = ViewBindings.findChildViewById(rootView, id);
      if (togRedGroup == null) {
        break missingId;
      }

      id = 2131297519;
      RecyclerView rvw = ViewBindings.findChildViewById(rootView, id);
      if (rvw == null) {
        break missingId;
      }

      id = 2131297538;
      RecyclerView rvwSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rvwSecondary == null) {
        break missingId;
      }

      id = 2131297568;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131297686;
      View videoSep = ViewBindings.findChildViewById(rootView, id);
      if (videoSep == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar vpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vpToolbar == null) {
        break missingId;
      }

      id = 2131297802;
      TextView tvBQ = ViewBindings.findChildViewById(rootView, id);
      if (tvBQ == null) {
        break missingId;
      }

      id = 2131297812;
      TextView tvBQBaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBQBaseCount == null) {
        break missingId;
      }

      id = 2131297813;
      TextView tvBQ_PJoker = ViewBindings.findChildViewById(rootView, id);
      if (tvBQ_PJoker == null) {
        break missingId;
      }

      id = 2131297882;
      TextView tvBQ_PRJoker = ViewBindings.findChildViewById(rootView, id);
      if (tvBQ_PRJoker == null) {
        break missingId;
      }

      id = 2131297883;
      TextView tvBQb = ViewBindings.findChildViewById(rootView, id);
      if (tvBQb == null) {
        break missingId;
      }

      id = 2131297896;
      TextView tvBQc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBQc1 == null) {
        break missingId;
      }

      id = 2131297897;
      TextView tvBQc1cc = ViewBindings.findChildViewById(rootView, id);
      if (tvBQc1cc == null) {
        break missingId;
      }

      id = 2131297900;
      TextView tvBQc1cr = ViewBindings.findChildViewById(rootView, id);
      if (tvBQc1cr == null) {
        break missingId;
      }

      id = 2131297908;
      TextView tvBQc1n = ViewBindings.findChildViewById(rootView, id);
      if (tvBQc1n == null) {
        break missingId;
      }

      id = 2131297909;
      TextView tvBQc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBQc2 == null) {
        break missingId;
      }

      id = 2131297912;
      TextView tvBQt = ViewBindings.findChildViewById(rootView, id);
      if (tvBQt == null) {
        break missingId;
      }

      id = 2131297931;
      TextView tvBS = ViewBindings.findChildViewById(rootView, id);
      if (tvBS == null) {
        break missingId;
      }

      id = 2131297980;
      TextView tvBST1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBST1 == null) {
        break missingId;
      }

      id = 2131298044;
      TextView tvBSX = ViewBindings.findChildViewById(rootView, id);
      if (tvBSX == null) {
        break missingId;
      }

      id = 2131298045;
      TextView tvDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvDiv == null) {
        break missingId;
      }

      id = 2131298055;
      TextView tvDivCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDivCount == null) {
        break missingId;
      }

      id = 2131298056;
      TextView tvNT = ViewBindings.findChildViewById(rootView, id);
      if (tvNT == null) {
        break missingId;
      }

      id = 2131298105;
      TextView tvNTbase = ViewBindings.findChildViewById(rootView, id);
      if (tvNTbase == null) {
        break missingId;
      }

      id = 2131298129;
      TextView tvNTbase_0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNTbase_0 == null) {
        break missingId;
      }

      id = 2131298156;
      TextView tvNTn = ViewBindings.findChildViewById(rootView, id);
      if (tvNTn == null) {
        break missingId;
      }

      id = 2131298157;
      TextView tvNTn_0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNTn_0 == null) {
        break missingId;
      }

      id = 2131298165;
      TextView tvNTn_0Title = ViewBindings.findChildViewById(rootView, id);
      if (tvNTn_0Title == null) {
        break missingId;
      }

      id = 2131298171;
      TextView tvRQ = ViewBindings.findChildViewById(rootView, id);
      if (tvRQ == null) {
        break missingId;
      }

      id = 2131298184;
      TextView tvRQCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRQCount == null) {
        break missingId;
      }

      id = 2131298244;
      TextView tvRQn = ViewBindings.findChildViewById(rootView, id);
      if (tvRQn == null) {
        break missingId;
      }

      id = 2131298267;
      TextView tvRQn_0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRQn_0 == null) {
        break missingId;
      }

      id = 2131298273;
      TextView tvRQn_0Title = ViewBindings.findChildViewById(rootView, id);
      if (tvRQn_0Title == null) {
        break missingId;
      }

      id = 2131298282;
      TextView tvRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRTitle == null) {
        break missingId;
      }

      id = 2131298283;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = 2131298308;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = 2131298309;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = 2131298311;
      TextView tvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo4 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException after all children have been found.
      return new ActivityMartinSetBinding((LinearLayout) rootView, bQDownEt, bQDownNoWinEt,
          bQPriceE1, bQUpEt, bQUpNowinEt, blDownEt, blDownNowinEt, blPriceEt, blUpEt, blUpNowinEt,
          ntDownEt, ntDownNowinEt, ntNowinPriceEt, ntPaneliOluPriceEt, ntPaneliYokPriceEt, ntUpEt,
          imageBQDown, imageBQDownM, imageBQUp, imageBQUpM, imageMaxcomando, llBQ,
          llDie, llNT, nestedScrollView, plBQDown, plBQUp, plBQc1, plBQc2, plBQcmd, plDown, plML,
          plNT1, plNT2, plNT2s, plNT3, plNT3s, plNT4, plcmdBet, root, rvlBS, rvlDie, rvlRQ,
          rvlRed, optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5,
          optionLayout6, optionLayout7, togJokerGroup, togRedGroup, rvw, rvwSecondary, radioGroup,
          videoSep, vpToolbar, tvBQ, tvBQBaseCount, tvBQ_PJoker, tvBQ_PRJoker,
          tvBQb, tvBQc1, tvBQc1cc, tvBQc1cr, tvBQc1n, tvBQc2, tvBQt, tvBS, tvBST1, tvBSX, tvDiv,
          tvDivCount, tvNT, tvNTbase, tvNTbase_0, tvNTn, tvNTn_0, tvNTn_0Title, tvRQ, tvRQCount,
          tvRQn, tvRQn_0, tvRQn_0Title, tvRTitle, tvInfo1, tvInfo2, tvInfo3, tvInfo4);
    }
    // The ID is turned back into its resource name so the message names the missing view. If the
    // ID is not in the resources, getResourceName throws instead of this exception.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is a hard failure; no binding with null fields is ever created, which is why
    // every field can be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
