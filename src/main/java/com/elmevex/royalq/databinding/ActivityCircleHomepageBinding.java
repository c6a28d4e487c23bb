/*
 * Holds direct references to the views of one inflated layout whose root is a LinearLayout, so
 * callers can reach them without repeated lookups. inflate inflates a fixed layout resource, can
 * attach it to a parent, and hands the result to bind. bind looks up each required child by ID in
 * a fixed order. It stops at the first missing one with a NullPointerException naming that ID;
 * otherwise it passes every found view to the constructor, which only stores them. getRoot then
 * exposes the root view that bind received.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmevex.royalq.R;

/**
 * ViewBinding requires only getRoot; every other member is a public final view reference that
 * stays fixed for the life of the instance.
 */
public final class ActivityCircleHomepageBinding implements ViewBinding {
    /**
     * Each field is assigned exactly once in the constructor and never changes afterwards. The
     * declaration order here does not match the constructor's parameter order, so the
     * field-to-argument mapping exists only in the constructor body.
     */
    public final ImageView ivHead;
    public final RadioButton rbArticleAll;
    public final ImageView ivSet;
    public final LinearLayout layoutStarStrategy;
    public final TextView tvArticleNum;
    public final TextView tvMineGroup;
    public final TextView tvName;
    public final TextView tvNameStrategy;
    public final TextView tvProfile;
    public final TextView tvProfileMore;
    public final TextView tvProfitRate;
    public final TextView tvShare;
    public final TextView tvTitle;
    public final TextView tvCreateGroup;
    public final TextView tvDisbandGroup;
    public final TextView tvEnterGroup;
    /**
     * label5 and label8 receive the fifth and eighth TextView found in bind, in the same sequence
     * as the tv-prefixed fields around them.
     */
    public final TextView label5;
    public final TextView tvExpand;
    public final TextView tvJoinGroup;
    public final TextView label8;
    public final TextView tvMemberNum;
    /**
     * Found by ID and cast to NestedScrollView; if the child with that ID has another class, bind
     * fails with ClassCastException rather than the missing-view NullPointerException.
     */
    public final NestedScrollView layoutEmpty;
    public final ImageView ivMore;
    public final RadioButton secondRadioButton;
    public final RecyclerView recyclerView;
    public final RadioGroup rgFilterArticle;
    /**
     * A SmartRefreshLayout from an external refresh library; bind only locates and stores it, and
     * no refresh behaviour is configured here.
     */
    public final SmartRefreshLayout refreshLayout;
    /**
     * Typed as plain View, so bind applies no cast and accepts any view class carrying that ID.
     */
    public final View statusBar;
    /**
     * Unlike the other fields, the root is not looked up by ID: it is the very view passed to
     * bind, cast to LinearLayout, and it is what getRoot returns.
     */
    public final LinearLayout rootLayout;
    public final MaterialToolbar toolBar;
    public final ImageView ivPublishArticle;

    /**
     * The last four fields are looked up through R.id constants instead of numeric IDs. They are
     * checked one by one after the nested chain in bind, but they are just as required as the
     * others.
     */
    public final TextView title;

    public final TextView tvInfo;

    public final TextView tvInfoFull;

    public final TextView tvOwnerTip;

    /**
     * Stores its arguments without checks or side effects, so all validation happens in bind.
     * Twenty-one parameters share the TextView type, so the compiler cannot catch two of them
     * being swapped. The argument order in bind must match this list position by position; for
     * example, the first TextView becomes tvArticleNum and the seventeenth becomes tvTitle.
     */
    public ActivityCircleHomepageBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull RadioButton radioButton,
            @NonNull RadioButton radioButton2,
            @NonNull RecyclerView recyclerView,
            @NonNull RadioGroup radioGroup,
            @NonNull View view,
            @NonNull MaterialToolbar materialToolbar,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView textView6,
            @NonNull TextView textView7,
            @NonNull TextView textView8,
            @NonNull TextView textView9,
            @NonNull TextView textView10,
            @NonNull TextView textView11,
            @NonNull TextView textView12,
            @NonNull TextView textView13,
            @NonNull TextView textView14,
            @NonNull TextView textView15,
            @NonNull TextView textView16,
            @NonNull TextView textView17,
            @NonNull TextView title,
            @NonNull TextView tvInfo,
            @NonNull TextView tvInfoFull,
            @NonNull TextView tvOwnerTip
    ) {
        // The root LinearLayout is the first parameter and maps to rootLayout; the second
        // LinearLayout parameter is a different child view that goes to layoutStarStrategy.
        rootLayout = linearLayout;
        ivHead = imageView;
        ivMore = imageView2;
        ivPublishArticle = imageView3;
        ivSet = imageView4;
        this.layoutEmpty = nestedScrollView;
        refreshLayout = smartRefreshLayout;
        layoutStarStrategy = linearLayout2;
        rbArticleAll = radioButton;
        secondRadioButton = radioButton2;
        // The this prefix is required because the parameter shadows the field of the same name. A
        // bare recyclerView = recyclerView would assign the parameter to itself and leave the
        // final field unassigned, which does not compile. The same holds for the last four
        // assignments.
        this.recyclerView = recyclerView;
        rgFilterArticle = radioGroup;
        statusBar = view;
        toolBar = materialToolbar;
        tvArticleNum = textView;
        tvCreateGroup = textView2;
        tvDisbandGroup = textView3;
        tvEnterGroup = textView4;
        label5 = textView5;
        tvExpand = textView6;
        tvJoinGroup = textView7;
        label8 = textView8;
        tvMemberNum = textView9;
        tvMineGroup = textView10;
        tvName = textView11;
        tvNameStrategy = textView12;
        tvProfile = textView13;
        tvProfileMore = textView14;
        tvProfitRate = textView15;
        tvShare = textView16;
        tvTitle = textView17;
        this.title = title;
        this.tvInfo = tvInfo;
        this.tvInfoFull = tvInfoFull;
        this.tvOwnerTip = tvOwnerTip;
    }

    /**
     * Returns the same rootLayout instance on every call; when the binding came from inflate, this
     * is the freshly inflated root view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Requires that view be a LinearLayout holding every required child. The first thirty lookups
     * are nested, so each runs only when the previous one succeeded. Before each lookup, i is set
     * to the ID about to be searched. When a check fails, control drops out of every enclosing
     * block to the final throw with i still naming the view that was not found. For example, if
     * the four ImageViews are found but the NestedScrollView lookup returns null, i was last set
     * to 2131297054, and the exception names that resource.
     */
    @NonNull
    public static ActivityCircleHomepageBinding bind(@NonNull View view) {
        // Seeding i with the first ID before any lookup keeps the final message correct even when
        // the very first search fails.
        int i = 2131296879;
        // findChildViewById returns null when no matching child is found, and the nested check
        // turns that into the exception. The cast to ImageView applies to the returned child, so a
        // child of the wrong class fails with ClassCastException instead.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296879);
        if (imageView != null) {
            i = 2131296900;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131296900);
            if (imageView2 != null) {
                i = 2131296925;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131296925);
                if (imageView3 != null) {
                    i = 2131296942;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131296942);
                    if (imageView4 != null) {
                        i = 2131297054;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131297054);
                        if (nestedScrollView != null) {
                            i = 2131297160;
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, 2131297160);
                            if (smartRefreshLayout != null) {
                                i = 2131297176;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297176);
                                if (linearLayout != null) {
                                    i = 2131297463;
                                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131297463);
                                    if (radioButton != null) {
                                        i = 2131297464;
                                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131297464);
                                        if (radioButton2 != null) {
                                            i = 2131297548;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297548);
                                            if (recyclerView != null) {
                                                i = 2131297559;
                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131297559);
                                                if (radioGroup != null) {
                                                    i = 2131297686;
                                                    // No cast here: the result is kept as a plain View
                                                    // and later becomes statusBar.
                                                    View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131297686);
                                                    if (viewFindChildViewById != null) {
                                                        i = 2131297772;
                                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, 2131297772);
                                                        if (materialToolbar != null) {
                                                            i = 2131297832;
                                                            // The seventeen TextView lookups that follow feed
                                                            // textView through textView17 in order. The
                                                            // constructor maps them by position, so adding a
                                                            // lookup here also requires adding it at the
                                                            // matching place in both the constructor call and
                                                            // the constructor's parameter list.
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297832);
                                                            if (textView != null) {
                                                                i = 2131297917;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297917);
                                                                if (textView2 != null) {
                                                                    i = 2131297939;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131297939);
                                                                    if (textView3 != null) {
                                                                        i = 2131297955;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131297955);
                                                                        if (textView4 != null) {
                                                                            i = 2131297958;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131297958);
                                                                            if (textView5 != null) {
                                                                                i = 2131297965;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131297965);
                                                                                if (textView6 != null) {
                                                                                    i = 2131298035;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131298035);
                                                                                    if (textView7 != null) {
                                                                                        i = 2131298047;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131298047);
                                                                                        if (textView8 != null) {
                                                                                            i = 2131298075;
                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131298075);
                                                                                            if (textView9 != null) {
                                                                                                i = 2131298088;
                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131298088);
                                                                                                if (textView10 != null) {
                                                                                                    i = 2131298097;
                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131298097);
                                                                                                    if (textView11 != null) {
                                                                                                        i = 2131298101;
                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, 2131298101);
                                                                                                        if (textView12 != null) {
                                                                                                            i = 2131298168;
                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, 2131298168);
                                                                                                            if (textView13 != null) {
                                                                                                                i = 2131298169;
                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, 2131298169);
                                                                                                                if (textView14 != null) {
                                                                                                                    i = 2131298182;
                                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(view, 2131298182);
                                                                                                                    if (textView15 != null) {
                                                                                                                        i = 2131298269;
                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(view, 2131298269);
                                                                                                                        if (textView16 != null) {
                                                                                                                            i = 2131298348;
                                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(view, 2131298348);
                                                                                                                            if (textView17 != null) {
                                                                                                                                // The remaining four views are found through R.id
                                                                                                                                // constants, and each is checked on its own rather
                                                                                                                                // than nested. i is still updated first, so the
                                                                                                                                // message names the right ID.
                                                                                                                                i = R.id.title;
                                                                                                                                // No explicit cast appears because findChildViewById
                                                                                                                                // is generic and infers TextView from the assignment
                                                                                                                                // target. A child of another class still fails, with
                                                                                                                                // ClassCastException at this assignment.
                                                                                                                                TextView title = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (title == null) {
                                                                                                                                  // Throws at once instead of reaching the shared
                                                                                                                                  // throw at the end, with the same message format.
                                                                                                                                  // getResourceName turns the numeric ID into a
                                                                                                                                  // package:type/entry name and throws
                                                                                                                                  // Resources.NotFoundException itself if the ID is
                                                                                                                                  // unknown to these resources.
                                                                                                                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                                                }
                                                                                                                                i = R.id.tvInfo;
                                                                                                                                TextView tvInfo = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (tvInfo == null) {
                                                                                                                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                                                }
                                                                                                                                i = R.id.tvInfoFull;
                                                                                                                                TextView tvInfoFull = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (tvInfoFull == null) {
                                                                                                                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                                                }
                                                                                                                                i = R.id.tvOwnerTip;
                                                                                                                                TextView tvOwnerTip = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (tvOwnerTip == null) {
                                                                                                                                  throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                                                }
                                                                                                                                // The root view is cast here, not checked: a root
                                                                                                                                // that is not a LinearLayout fails with
                                                                                                                                // ClassCastException even when every child was
                                                                                                                                // found. The arguments follow the constructor's
                                                                                                                                // parameter order exactly.
                                                                                                                                return new ActivityCircleHomepageBinding((LinearLayout) view, imageView, imageView2, imageView3, imageView4, nestedScrollView, smartRefreshLayout, linearLayout, radioButton, radioButton2, recyclerView, radioGroup, viewFindChildViewById, materialToolbar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, title, tvInfo, tvInfoFull, tvOwnerTip);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the thirty nested checks fails, because every successful path
        // returns at the construction above; i holds the ID of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching, the same as inflate(layoutInflater, null,
     * false), so no parent supplies layout params for the root.
     */
    @NonNull
    public static ActivityCircleHomepageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCircleHomepageBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean z) {
        // attachToRoot is always false here. A non-null viewGroup therefore only supplies layout
        // params for the inflated root, and the call returns the inflated view itself rather than
        // the parent.
        View viewInflate = layoutInflater.inflate(2131492936, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it. Attaching
        // here instead of through the inflater keeps viewInflate pointing at the layout's own
        // root, which bind needs.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // Binding runs after attachment, so when z is true and a required view is missing, the
        // exception is thrown with the inflated view already added to viewGroup.
        return bind(viewInflate);
    }
}
