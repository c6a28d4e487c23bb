/*
 * Binds the fragment_strategy_home layout to typed references for its image, layout, scroll,
 * refresh, radio, list, toolbar and text views. inflate builds the tree from the layout resource,
 * attaches it to a parent only on request, and always ends in bind. bind looks up every required
 * view by id under the root in a fixed order. It either constructs the binding with all of them or
 * throws a NullPointerException naming the first id not found. The constructor only stores what
 * bind passes in, so bind is where the presence and types of the views are checked.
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
import com.elmevex.royalq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned once in the constructor; when the binding is built through
 * bind, none of them is null.
 */
public final class FragmentStrategyHomeBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns this same object, and every
     * other field is a descendant found beneath it, never the root itself.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * image11 through image9 are looked up first, in this declaration order, so when several are
     * absent the error names image11 before image2 and so on.
     */
    @NonNull
    public final ImageView image11;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView image6;

    @NonNull
    public final ImageView image7;

    @NonNull
    public final ImageView image8;

    @NonNull
    public final ImageView image9;

    /**
     * Bound from id image_close_down_arrow; like every field here it is required, so a layout
     * without it fails in bind rather than leaving a null field.
     */
    @NonNull
    public final ImageView imageCloseDownArrow;

    @NonNull
    public final ImageView imageMore;

    @NonNull
    public final LinearLayout linearDownArrow;

    @NonNull
    public final LinearLayout linearI2P;

    /**
     * Bound from id nested_sv as an androidx NestedScrollView; a view with that id but of another
     * class makes bind throw ClassCastException, not the missing-view error.
     */
    @NonNull
    public final NestedScrollView nestedSv;

    @NonNull
    public final LinearLayout rl1;

    @NonNull
    public final LinearLayout rlTaskList;

    @NonNull
    public final LinearLayout rlWO;

    /**
     * The SmartRefreshLayout type comes from the scwang refresh library; the field is bound from
     * id smart_rl_w_o.
     */
    @NonNull
    public final SmartRefreshLayout smartRlWO;

    @NonNull
    public final LinearLayout sv;

    /**
     * Declared as RadioButton and bound from id tv_enterprise; tvPrivate below follows the same
     * pattern with tv_private.
     */
    @NonNull
    public final RadioButton tvEnterprise;

    @NonNull
    public final RadioButton tvPrivate;

    /**
     * Bound from id recycler_view, not from a workflow_-prefixed id; renaming this field leaves
     * the looked-up id unchanged.
     */
    @NonNull
    public final RecyclerView workflowRecyclerView;

    @NonNull
    public final RadioGroup workflowRg;

    /**
     * Typed as plain View, so a widget of any class carrying id workflow_view satisfies the
     * lookup.
     */
    @NonNull
    public final View workflowView;

    /**
     * A MaterialToolbar bound from id workflow_Vp; resource ids are case-sensitive, so the capital
     * V must match the layout.
     */
    @NonNull
    public final MaterialToolbar workflowVp;

    /**
     * Each text view from here through workflowYjk is bound from workflow_ followed by the
     * lower-cased rest of its field name, and they are looked up in declaration order.
     */
    @NonNull
    public final TextView workflowWdsplx;

    @NonNull
    public final TextView workflowWdslx;

    @NonNull
    public final TextView workflowWfbsp;

    @NonNull
    public final TextView workflowWfbzb;

    @NonNull
    public final TextView workflowWfbzf;

    @NonNull
    public final TextView workflowWfbzx;

    @NonNull
    public final TextView workflowWfbzz;

    @NonNull
    public final TextView workflowWfcq;

    @NonNull
    public final TextView workflowWffyfx;

    @NonNull
    public final TextView workflowWfjfdh;

    @NonNull
    public final TextView workflowWfsqsp;

    @NonNull
    public final TextView workflowYfk;

    @NonNull
    public final TextView workflowYjk;

    /**
     * linearLayout1, linearLayout3, text2 and text8 are looked up last, with ids equal to their
     * field names, so a layout lacking them passes every earlier check before failing.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text8;

    /**
     * Stores each argument by position and does no checks of its own; many parameters share a
     * type, so swapping two TextView or ImageView arguments still compiles and silently binds the
     * wrong view.
     */
    public FragmentStrategyHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image11,
            @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
            @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
            @NonNull ImageView image8, @NonNull ImageView image9,
            @NonNull ImageView imageCloseDownArrow, @NonNull ImageView imageMore,
            @NonNull LinearLayout linearDownArrow,
            @NonNull LinearLayout linearI2P, @NonNull NestedScrollView nestedSv,
            @NonNull LinearLayout rl1, @NonNull LinearLayout rlTaskList,
            @NonNull LinearLayout rlWO, @NonNull SmartRefreshLayout smartRlWO,
            @NonNull LinearLayout sv, @NonNull RadioButton tvEnterprise,
            @NonNull RadioButton tvPrivate, @NonNull RecyclerView workflowRecyclerView,
            @NonNull RadioGroup workflowRg, @NonNull View workflowView,
            @NonNull MaterialToolbar workflowVp, @NonNull TextView workflowWdsplx,
            @NonNull TextView workflowWdslx, @NonNull TextView workflowWfbsp,
            @NonNull TextView workflowWfbzb, @NonNull TextView workflowWfbzf,
            @NonNull TextView workflowWfbzx, @NonNull TextView workflowWfbzz,
            @NonNull TextView workflowWfcq, @NonNull TextView workflowWffyfx,
            @NonNull TextView workflowWfjfdh, @NonNull TextView workflowWfsqsp,
            @NonNull TextView workflowYfk, @NonNull TextView workflowYjk,
            @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout3,
            @NonNull TextView text2,
            @NonNull TextView text8) {
        this.rootView = rootView;
        this.image11 = image11;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.imageCloseDownArrow = imageCloseDownArrow;
        this.imageMore = imageMore;
        this.linearDownArrow = linearDownArrow;
        this.linearI2P = linearI2P;
        this.nestedSv = nestedSv;
        this.rl1 = rl1;
        this.rlTaskList = rlTaskList;
        this.rlWO = rlWO;
        this.smartRlWO = smartRlWO;
        this.sv = sv;
        this.tvEnterprise = tvEnterprise;
        this.tvPrivate = tvPrivate;
        this.workflowRecyclerView = workflowRecyclerView;
        this.workflowRg = workflowRg;
        this.workflowView = workflowView;
        this.workflowVp = workflowVp;
        this.workflowWdsplx = workflowWdsplx;
        this.workflowWdslx = workflowWdslx;
        this.workflowWfbsp = workflowWfbsp;
        this.workflowWfbzb = workflowWfbzb;
        this.workflowWfbzf = workflowWfbzf;
        this.workflowWfbzx = workflowWfbzx;
        this.workflowWfbzz = workflowWfbzz;
        this.workflowWfcq = workflowWfcq;
        this.workflowWffyfx = workflowWffyfx;
        this.workflowWfjfdh = workflowWfjfdh;
        this.workflowWfsqsp = workflowWfsqsp;
        this.workflowYfk = workflowYfk;
        this.workflowYjk = workflowYjk;
        this.linearLayout1 = linearLayout1;
        this.linearLayout3 = linearLayout3;
        this.text2 = text2;
        this.text8 = text8;
    }

    /**
     * Returns the root that bind received, typed as LinearLayout rather than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller decides where it goes.
     */
    @NonNull
    public static FragmentStrategyHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent to the inflater only for layout params and always passes false for
     * attaching; when attachToParent is true, the root is added with addView before bind runs,
     * which requires a non-null parent.
     */
    @NonNull
    public static FragmentStrategyHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource id fixes which XML this binding reads; every id that bind looks up
        // must exist in that layout.
        View root = inflater.inflate(R.layout.fragment_strategy_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the descendants of rootView for each id. A missing view gives a
     * NullPointerException carrying the resource name. A found view of the wrong class gives a
     * ClassCastException at its assignment. A root that is not a LinearLayout fails at the cast in
     * the final return.
     */
    @NonNull
    public static FragmentStrategyHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Trace: with image11 and image2 present but image3 absent, id holds R.id.image3 at the
        // break, the message names that resource, and no later view is searched.
        missingId: {
            id = R.id.image11;
            // findChildViewById checks the root's children in order and returns the first match
            // from each child's subtree, so when ids are duplicated the earliest one in layout
            // order wins.
            ImageView image11 = ViewBindings.findChildViewById(rootView, id);
            if (image11 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.image4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.image5;
            ImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.image6;
            ImageView image6 = ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }

            id = R.id.image7;
            ImageView image7 = ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            id = R.id.image8;
            ImageView image8 = ViewBindings.findChildViewById(rootView, id);
            if (image8 == null) {
                break missingId;
            }

            id = R.id.image9;
            ImageView image9 = ViewBindings.findChildViewById(rootView, id);
            if (image9 == null) {
                break missingId;
            }

            id = R.id.image_close_down_arrow;
            ImageView imageCloseDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageCloseDownArrow == null) {
                break missingId;
            }

            id = R.id.image_more;
            ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
            if (imageMore == null) {
                break missingId;
            }

            // linearDownArrow and linearI2P are bound from linear_down_arrow and linear_i2p; the
            // I2P capitals appear only in the field name.
            id = R.id.linear_down_arrow;
            LinearLayout linearDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (linearDownArrow == null) {
                break missingId;
            }

            id = R.id.linear_i2p;
            LinearLayout linearI2P = ViewBindings.findChildViewById(rootView, id);
            if (linearI2P == null) {
                break missingId;
            }

            id = R.id.nested_sv;
            NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
            if (nestedSv == null) {
                break missingId;
            }

            id = R.id.rl1;
            LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl_task_list;
            LinearLayout rlTaskList = ViewBindings.findChildViewById(rootView, id);
            if (rlTaskList == null) {
                break missingId;
            }

            // rlWO and smartRlWO use ids rl_w_o and smart_rl_w_o, where each capital in the field
            // name becomes its own underscore-separated letter.
            id = R.id.rl_w_o;
            LinearLayout rlWO = ViewBindings.findChildViewById(rootView, id);
            if (rlWO == null) {
                break missingId;
            }

            id = R.id.smart_rl_w_o;
            SmartRefreshLayout smartRlWO = ViewBindings.findChildViewById(rootView, id);
            if (smartRlWO == null) {
                break missingId;
            }

            id = R.id.sv;
            LinearLayout sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tv_enterprise;
            RadioButton tvEnterprise = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterprise == null) {
                break missingId;
            }

            id = R.id.tv_private;
            RadioButton tvPrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivate == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView workflowRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (workflowRecyclerView == null) {
                break missingId;
            }

            // workflowRg is a RadioGroup; tvEnterprise and tvPrivate are checked before it, so a
            // missing radio button is reported ahead of the group.
            id = R.id.workflow_rg;
            RadioGroup workflowRg = ViewBindings.findChildViewById(rootView, id);
            if (workflowRg == null) {
                break missingId;
            }

            id = R.id.workflow_view;
            View workflowView = ViewBindings.findChildViewById(rootView, id);
            if (workflowView == null) {
                break missingId;
            }

            id = R.id.workflow_Vp;
            MaterialToolbar workflowVp = ViewBindings.findChildViewById(rootView, id);
            if (workflowVp == null) {
                break missingId;
            }

            id = R.id.workflow_wdsplx;
            TextView workflowWdsplx = ViewBindings.findChildViewById(rootView, id);
            if (workflowWdsplx == null) {
                break missingId;
            }

            id = R.id.workflow_wdslx;
            TextView workflowWdslx = ViewBindings.findChildViewById(rootView, id);
            if (workflowWdslx == null) {
                break missingId;
            }

            id = R.id.workflow_wfbsp;
            TextView workflowWfbsp = ViewBindings.findChildViewById(rootView, id);
            if (workflowWfbsp == null) {
                break missingId;
            }

            id = R.id.workflow_wfbzb;
            TextView workflowWfbzb = ViewBindings.findChildViewById(rootView, id);
            if (workflowWfbzb == null) {
                break missingId;
            }

            id = R.id.workflow_wfbzf;
            TextView workflowWfbzf = ViewBindings.findChildViewById(rootView, id);
            if (workflowWfbzf == null) {
                break missingId;
            }

            id = R.id.workflow_wfbzx;
            TextView workflowWfbzx = ViewBindings.findChildViewById(rootView, id);
            if (workflowWfbzx == null) {
                break missingId;
            }

            id = R.id.workflow_wfbzz;
            TextView workflowWfbzz = ViewBindings.findChildViewById(rootView, id);
            if (workflowWfbzz == null) {
                break missingId;
            }

            id = R.id.workflow_wfcq;
            TextView workflowWfcq = ViewBindings.findChildViewById(rootView, id);
            if (workflowWfcq == null) {
                break missingId;
            }

            id = R.id.workflow_wffyfx;
            TextView workflowWffyfx = ViewBindings.findChildViewById(rootView, id);
            if (workflowWffyfx == null) {
                break missingId;
            }

            id = R.id.workflow_wfjfdh;
            TextView workflowWfjfdh = ViewBindings.findChildViewById(rootView, id);
            if (workflowWfjfdh == null) {
                break missingId;
            }

            id = R.id.workflow_wfsqsp;
            TextView workflowWfsqsp = ViewBindings.findChildViewById(rootView, id);
            if (workflowWfsqsp == null) {
                break missingId;
            }

            id = R.id.workflow_yfk;
            TextView workflowYfk = ViewBindings.findChildViewById(rootView, id);
            if (workflowYfk == null) {
                break missingId;
            }

            id = R.id.workflow_yjk;
            TextView workflowYjk = ViewBindings.findChildViewById(rootView, id);
            if (workflowYjk == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
              break missingId;
            }
            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
              break missingId;
            }
            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
              break missingId;
            }
            id = R.id.text8;
            TextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
              break missingId;
            }
            // Reached only when every lookup has succeeded. The arguments must stay in the
            // constructor's parameter order, from image11 first to text8 last. Adding a view
            // therefore means extending the field list, the constructor and this call together.
            return new FragmentStrategyHomeBinding((LinearLayout) rootView, image11, image2, image3,
                    image4, image5, image6, image7, image8, image9, imageCloseDownArrow, imageMore,
                    linearDownArrow, linearI2P, nestedSv, rl1, rlTaskList, rlWO,
                    smartRlWO, sv, tvEnterprise, tvPrivate, workflowRecyclerView, workflowRg,
                    workflowView, workflowVp, workflowWdsplx, workflowWdslx, workflowWfbsp,
                    workflowWfbzb, workflowWfbzf, workflowWfbzx, workflowWfbzz, workflowWfcq,
                    workflowWffyfx, workflowWfjfdh, workflowWfsqsp, workflowYfk, workflowYjk, linearLayout1, linearLayout3, text2, text8);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message reads
        // as the id written in the layout rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as a NullPointerException during binding, rather than as a
        // later null dereference on a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
