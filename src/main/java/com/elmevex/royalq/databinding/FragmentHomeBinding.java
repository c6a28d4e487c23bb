/*
 * Holds direct references to the views of the home screen layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * hand the new root to bind, or calls bind on an already inflated root. bind looks up each
 * required child by resource ID in a fixed order. Only when all forty-five are found does it pass
 * them by position to the constructor, which stores them in final fields. The first ID it cannot
 * find makes it throw instead, so no partly filled binding is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.widget.AnnounceSwitcher;
import com.elmevex.royalq.widget.ProfitSwitcher;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this concrete class.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the given root to
   * LinearLayout only after every child lookup succeeds, so a root of another type fails with
   * ClassCastException at that point.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the first lookup in bind, so if this view is absent, its ID is the one reported
   * even when other views are missing too.
   */
  @NonNull
  public final Banner banner;

  /**
   * The sixteen ImageView fields are filled from bind's imageView1 through imageView16 in
   * declaration order. All share one type, so swapping two constructor arguments would silently
   * swap the fields.
   */
  @NonNull
  public final ImageView ivAiProfit;

  @NonNull
  public final ImageView ivAnnounceMenu;

  @NonNull
  public final ImageView ivBannerDefault;

  @NonNull
  public final ImageView ivBottomSheetBg;

  @NonNull
  public final ImageView ivBottomSheetClose;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivExpireClose;

  @NonNull
  public final ImageView ivExpireIcon;

  @NonNull
  public final ImageView ivInviteExchange;

  @NonNull
  public final ImageView ivMissedClose;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivNotificationUnread;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSecurityLog;

  @NonNull
  public final ImageView ivSecurityLogUnread;

  @NonNull
  public final ImageView ivSymbolAdd;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * linearLayout1 to linearLayout5 keep their numbering from bind through the constructor, and
   * bind looks them up in ascending ID order.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final RadioButton rbFuture;

  @NonNull
  public final RadioButton rbSpot;

  @NonNull
  public final RecyclerView recyclerCommon;

  @NonNull
  public final RecyclerView recyclerQuote;

  @NonNull
  public final RecyclerView recyclerTicker;

  /**
   * Found under its own ID. bind does not check that rbFuture or rbSpot sit inside this group.
   */
  @NonNull
  public final RadioGroup originalArtwork;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast.
   */
  @NonNull
  public final View statusBar;

  /**
   * Project widget types. bind casts the found views to them, so the layout must use these classes
   * or subclasses under the matching IDs.
   */
  @NonNull
  public final AnnounceSwitcher switcher;

  @NonNull
  public final ProfitSwitcher soldOutList;

  @NonNull
  public final MaterialToolbar userProfile;

  /**
   * Eleven TextViews follow. They are assigned from textNotice, textView, textView2 to textView7,
   * textView9, txtSearch and txtSearch2, in that order. The parameter names do not match the field
   * names, so the mapping rests on position alone.
   */
  @NonNull
  public final TextView tvBottomSheetContent;

  @NonNull
  public final TextView tvBottomSheetTitle;

  @NonNull
  public final TextView tvChange24;

  @NonNull
  public final TextView tvExpireMessage;

  @NonNull
  public final TextView tvExpireMore;

  @NonNull
  public final TextView tvExpireRenew;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final TextView tvInviteExchange;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardMissed;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout defaultLayout,
      @NonNull RadioButton duration, @NonNull RadioButton duration2,
      @NonNull RecyclerView gameList1, @NonNull RecyclerView gameList2,
      @NonNull RecyclerView gameList3, @NonNull RadioGroup originalArtwork, @NonNull View view,
      @NonNull AnnounceSwitcher switcher, @NonNull ProfitSwitcher soldOutList,
      @NonNull MaterialToolbar userProfile, @NonNull TextView textNotice,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView txtSearch,
      @NonNull TextView txtSearch2) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAiProfit = imageView1;
    this.ivAnnounceMenu = imageView2;
    this.ivBannerDefault = imageView3;
    this.ivBottomSheetBg = imageView4;
    this.ivBottomSheetClose = imageView5;
    this.ivExchange = imageView6;
    this.ivExpireClose = imageView7;
    this.ivExpireIcon = imageView8;
    this.ivInviteExchange = imageView9;
    this.ivMissedClose = imageView10;
    this.ivNotification = imageView11;
    this.ivNotificationUnread = imageView12;
    this.ivSearch = imageView13;
    this.ivSecurityLog = imageView14;
    this.ivSecurityLogUnread = imageView15;
    this.ivSymbolAdd = imageView16;
    this.relativeLayout = relativeLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.defaultLayout = defaultLayout;
    // The RadioButton parameters duration and duration2 become rbFuture and rbSpot. Swapping them
    // in bind's call would swap the two fields without any error.
    this.rbFuture = duration;
    this.rbSpot = duration2;
    this.recyclerCommon = gameList1;
    this.recyclerQuote = gameList2;
    this.recyclerTicker = gameList3;
    this.originalArtwork = originalArtwork;
    this.statusBar = view;
    this.switcher = switcher;
    this.soldOutList = soldOutList;
    this.userProfile = userProfile;
    this.tvBottomSheetContent = textNotice;
    this.tvBottomSheetTitle = textView;
    this.tvChange24 = textView2;
    this.tvExpireMessage = textView3;
    this.tvExpireMore = textView4;
    this.tvExpireRenew = textView5;
    this.tvInviteDesc = textView6;
    this.tvInviteExchange = textView7;
    this.tvLastPrice = textView9;
    this.tvName = txtSearch;
    this.tvRewardMissed = txtSearch2;
  }

  /**
   * Returns the same object that was given to bind. The covariant return type gives callers the
   * LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container and is left detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so LayoutInflater can build layout params, but always passes false so
   * the returned view is the layout root and not parent. Attaching is done afterwards by addView.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493163, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws for a missing view, the root stays
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child beneath rootView in a fixed order, one search per view,
   * forty-five in all. Each step writes its ID to id before searching, so when a lookup returns
   * null the labeled break leaves the block with id naming exactly that view.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit. Any break skips the constructor call and falls
    // through to the error path after the block.
    missingId: {
      // id is set before the lookup rather than after, so it already holds the failing ID when the
      // null check breaks.
      id = 2131296367;
      // findChildViewById returns null when no view with this ID exists under rootView, for
      // example when bind is given a root inflated from another layout. The explicit cast throws
      // ClassCastException if the view exists but has another class.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, 2131296367);
      if (banner == null) {
        break missingId;
      }

      id = 2131296809;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296809);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131296810;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296810);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296820;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296820);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131296823;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296823);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131296824;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296824);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131296865;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296865);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131296868;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296868);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131296869;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296869);
      if (imageView8 == null) {
        break missingId;
      }

      id = 2131296888;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296888);
      if (imageView9 == null) {
        break missingId;
      }

      id = 2131296899;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296899);
      if (imageView10 == null) {
        break missingId;
      }

      id = 2131296908;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296908);
      if (imageView11 == null) {
        break missingId;
      }

      id = 2131296909;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296909);
      if (imageView12 == null) {
        break missingId;
      }

      // IDs are not searched in strictly ascending order here: 2131296995 comes before 2131296940
      // and 2131296941. With several views missing, the one reported is the first in this
      // sequence, not the lowest number.
      id = 2131296995;
      ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296995);
      if (imageView13 == null) {
        break missingId;
      }

      id = 2131296940;
      ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296940);
      if (imageView14 == null) {
        break missingId;
      }

      id = 2131296941;
      ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296941);
      if (imageView15 == null) {
        break missingId;
      }

      id = 2131296957;
      ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(rootView, 2131296957);
      if (imageView16 == null) {
        break missingId;
      }

      id = 2131297021;
      RelativeLayout relativeLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131297021);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131297064;
      LinearLayout linearLayout1 =
          (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297064);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131297066;
      LinearLayout linearLayout2 =
          (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297066);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297097;
      LinearLayout linearLayout3 =
          (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297097);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131297122;
      LinearLayout linearLayout4 =
          (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297122);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131297149;
      LinearLayout linearLayout5 =
          (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297149);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = 2131297163;
      ConstraintLayout defaultLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131297163);
      if (defaultLayout == null) {
        break missingId;
      }

      id = 2131297473;
      RadioButton duration = (RadioButton) ViewBindings.findChildViewById(rootView, 2131297473);
      if (duration == null) {
        break missingId;
      }

      id = 2131297494;
      RadioButton duration2 = (RadioButton) ViewBindings.findChildViewById(rootView, 2131297494);
      if (duration2 == null) {
        break missingId;
      }

      id = 2131297518;
      RecyclerView gameList1 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297518);
      if (gameList1 == null) {
        break missingId;
      }

      id = 2131297535;
      RecyclerView gameList2 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297535);
      if (gameList2 == null) {
        break missingId;
      }

      id = 2131297546;
      RecyclerView gameList3 = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297546);
      if (gameList3 == null) {
        break missingId;
      }

      id = 2131297556;
      RadioGroup originalArtwork =
          (RadioGroup) ViewBindings.findChildViewById(rootView, 2131297556);
      if (originalArtwork == null) {
        break missingId;
      }

      id = 2131297686;
      // No cast, matching the plain View type of statusBar.
      View view = ViewBindings.findChildViewById(rootView, 2131297686);
      if (view == null) {
        break missingId;
      }

      id = 2131297705;
      AnnounceSwitcher switcher =
          (AnnounceSwitcher) ViewBindings.findChildViewById(rootView, 2131297705);
      if (switcher == null) {
        break missingId;
      }

      id = 2131297706;
      ProfitSwitcher soldOutList =
          (ProfitSwitcher) ViewBindings.findChildViewById(rootView, 2131297706);
      if (soldOutList == null) {
        break missingId;
      }

      id = 2131297772;
      MaterialToolbar userProfile =
          (MaterialToolbar) ViewBindings.findChildViewById(rootView, 2131297772);
      if (userProfile == null) {
        break missingId;
      }

      id = 2131297852;
      TextView textNotice = (TextView) ViewBindings.findChildViewById(rootView, 2131297852);
      if (textNotice == null) {
        break missingId;
      }

      id = 2131297853;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131297853);
      if (textView == null) {
        break missingId;
      }

      id = 2131297863;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131297863);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297967;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131297967);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297968;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, 2131297968);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131297969;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, 2131297969);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131298025;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, 2131298025);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131298026;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, 2131298026);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131298038;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, 2131298038);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131298097;
      TextView txtSearch = (TextView) ViewBindings.findChildViewById(rootView, 2131298097);
      if (txtSearch == null) {
        break missingId;
      }

      id = 2131298240;
      TextView txtSearch2 = (TextView) ViewBindings.findChildViewById(rootView, 2131298240);
      if (txtSearch2 == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups returned non-null. Many arguments share a type,
      // so they must follow the constructor's parameter order exactly.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, imageView1, imageView2,
          imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9,
          imageView10, imageView11, imageView12, imageView13, imageView14, imageView15,
          imageView16, relativeLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4,
          linearLayout5, defaultLayout, duration, duration2, gameList1, gameList2, gameList3,
          originalArtwork, view, switcher, soldOutList, userProfile, textNotice, textView,
          textView2, textView3, textView4, textView5, textView6, textView7, textView9, txtSearch,
          txtSearch2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message names the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a complete binding or an exception, never a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
