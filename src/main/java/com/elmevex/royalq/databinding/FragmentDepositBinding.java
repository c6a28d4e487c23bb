/*
 * Keeps the views of a layout whose root is a LinearLayout, covering about thirty image views,
 * layouts and text views. inflate inflates the layout and passes its root to bind. bind finds each
 * of the twenty-nine children by id in a fixed order, casts the root, and passes all of them to
 * the constructor. A single absent child aborts the whole bind with an exception naming it. The
 * finished holder is immutable, and getRoot returns the cast root.
 */
package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elmevex.royalq.R;

public final class FragmentDepositBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddressQrcode;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final ImageView ivDepositIcon;

    @NonNull
    public final ImageView ivDoubt;

    @NonNull
    public final LinearLayout layoutChain;

    @NonNull
    public final RelativeLayout layoutCompleted;

    @NonNull
    public final LinearLayout layoutDeposit;

    @NonNull
    public final LinearLayout layoutMinAmount;

    /**
     * Typed as a FrameLayout, so the matching lookup rejects any other layout class carrying that
     * id.
     */
    @NonNull
    public final FrameLayout layoutQrcode;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceTitle;

    @NonNull
    public final TextView tvChainName;

    /**
     * Declared as AppCompatTextView rather than TextView, so the matching lookup in bind throws
     * ClassCastException for a plain TextView with that id.
     */
    @NonNull
    public final AppCompatTextView tvDepositDesc;

    @NonNull
    public final TextView tvDepositRemind;

    @NonNull
    public final AppCompatTextView tvDepositTitle;

    @NonNull
    public final TextView tvMinAmount;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout layoutBalance;

    @NonNull
    public final LinearLayout layoutDepositInfo;

    @NonNull
    public final LinearLayout layoutMinDeposit;

    @NonNull
    public final TextView tvChain;

    @NonNull
    public final TextView tvDepositTips;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvMinDeposit;

    @NonNull
    public final TextView tvStatusDesc;

    @NonNull
    public final TextView tvStatusTitle;

    /**
     * The constructor takes thirty views and maps them to fields by position only. For example,
     * add fills ivAddressQrcode, messageTime fills tvAddress and txtName fills tvNext. Reordering
     * arguments at the call in bind silently moves views between fields.
     */
    public FragmentDepositBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
            @NonNull ImageView addCunt, @NonNull ImageView addFile, @NonNull ImageView addMood,
            @NonNull LinearLayout bottomLayout,
            @NonNull RelativeLayout chatTransfotInput,
            @NonNull LinearLayout chatTransfotInputLayout, @NonNull LinearLayout dynamicDate,
            @NonNull FrameLayout frameLayout, @NonNull TextView messageTime,
            @NonNull TextView tvName, @NonNull TextView tvPayName, @NonNull TextView tvPayUssId,
            @NonNull AppCompatTextView tvTitle, @NonNull TextView tvType,
            @NonNull AppCompatTextView tvZfmm, @NonNull TextView txtContet,
            @NonNull TextView txtName,
            @NonNull ImageView ivQrCode,
            @NonNull ImageView ivStatus,
            @NonNull LinearLayout layoutBalance,
            @NonNull LinearLayout layoutDepositInfo,
            @NonNull LinearLayout layoutMinDeposit,
            @NonNull TextView tvChain,
            @NonNull TextView tvDepositTips,
            @NonNull TextView tvLabel,
            @NonNull TextView tvMinDeposit,
            @NonNull TextView tvStatusDesc,
            @NonNull TextView tvStatusTitle) {
        this.rootView = rootView;
        this.ivAddressQrcode = add;
        this.ivCopy = addCunt;
        this.ivDepositIcon = addFile;
        this.ivDoubt = addMood;
        this.layoutChain = bottomLayout;
        this.layoutCompleted = chatTransfotInput;
        this.layoutDeposit = chatTransfotInputLayout;
        this.layoutMinAmount = dynamicDate;
        this.layoutQrcode = frameLayout;
        this.tvAddress = messageTime;
        this.tvBalance = tvName;
        this.tvBalanceTitle = tvPayName;
        this.tvChainName = tvPayUssId;
        this.tvDepositDesc = tvTitle;
        this.tvDepositRemind = tvType;
        this.tvDepositTitle = tvZfmm;
        this.tvMinAmount = txtContet;
        this.tvNext = txtName;
        this.ivQrCode = ivQrCode;
        this.ivStatus = ivStatus;
        this.layoutBalance = layoutBalance;
        this.layoutDepositInfo = layoutDepositInfo;
        this.layoutMinDeposit = layoutMinDeposit;
        this.tvChain = tvChain;
        this.tvDepositTips = tvDepositTips;
        this.tvLabel = tvLabel;
        this.tvMinDeposit = tvMinDeposit;
        this.tvStatusDesc = tvStatusDesc;
        this.tvStatusTitle = tvStatusTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and its layout attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching, if requested, is done below with
        // addView.
        View root = inflater.inflate(2131493158, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or a NullPointerException is
            // thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order. The first one that returns null breaks out of this block,
        // so the later views are never searched and id names the first absent one.
        missingId: {
            id = 2131296805;
            // findChildViewById searches beneath rootView and never returns rootView itself. The
            // result is cast to ImageView on assignment, so a matching id on another view class
            // throws ClassCastException.
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = 2131296843;
            ImageView addCunt = ViewBindings.findChildViewById(rootView, id);
            if (addCunt == null) {
                break missingId;
            }

            id = 2131296853;
            ImageView addFile = ViewBindings.findChildViewById(rootView, id);
            if (addFile == null) {
                break missingId;
            }

            id = 2131296858;
            ImageView addMood = ViewBindings.findChildViewById(rootView, id);
            if (addMood == null) {
                break missingId;
            }

            id = 2131297023;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131297032;
            RelativeLayout chatTransfotInput = ViewBindings.findChildViewById(rootView, id);
            if (chatTransfotInput == null) {
                break missingId;
            }

            id = 2131297050;
            LinearLayout chatTransfotInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatTransfotInputLayout == null) {
                break missingId;
            }

            id = 2131297121;
            LinearLayout dynamicDate = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDate == null) {
                break missingId;
            }

            id = 2131297151;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131297800;
            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }

            id = 2131297843;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = 2131297845;
            TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayName == null) {
                break missingId;
            }

            id = 2131297862;
            TextView tvPayUssId = ViewBindings.findChildViewById(rootView, id);
            if (tvPayUssId == null) {
                break missingId;
            }

            id = 2131297933;
            // The declared type is AppCompatTextView, which is stricter than the TextView lookups
            // around it. A view that is only a TextView fails the cast here.
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131297934;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = 2131297935;
            // As with tvTitle, this requires an AppCompatTextView instance, not just any TextView.
            AppCompatTextView tvZfmm = ViewBindings.findChildViewById(rootView, id);
            if (tvZfmm == null) {
                break missingId;
            }

            id = 2131298087;
            // TextView-typed lookups such as this one also accept subclasses, so an
            // AppCompatTextView with this id passes.
            TextView txtContet = ViewBindings.findChildViewById(rootView, id);
            if (txtContet == null) {
                break missingId;
            }

            id = 2131298108;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // Lookups use both R.id constants and literal ints from here on. Both are plain int
            // ids and are checked the same way.
            id = R.id.ivQrCode;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
              break missingId;
            }
            id = 2131296952;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
              break missingId;
            }
            id = 2131297016;
            LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
            if (layoutBalance == null) {
              break missingId;
            }
            id = R.id.layoutDepositInfo;
            LinearLayout layoutDepositInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutDepositInfo == null) {
              break missingId;
            }
            id = R.id.layoutMinDeposit;
            LinearLayout layoutMinDeposit = ViewBindings.findChildViewById(rootView, id);
            if (layoutMinDeposit == null) {
              break missingId;
            }
            id = 2131297861;
            TextView tvChain = ViewBindings.findChildViewById(rootView, id);
            if (tvChain == null) {
              break missingId;
            }
            id = R.id.tvDepositTips;
            TextView tvDepositTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositTips == null) {
              break missingId;
            }
            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
              break missingId;
            }
            id = R.id.tvMinDeposit;
            TextView tvMinDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvMinDeposit == null) {
              break missingId;
            }
            id = R.id.tvStatusDesc;
            TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDesc == null) {
              break missingId;
            }
            id = 2131298291;
            // This is the last of the twenty-nine lookups. If it succeeds, every field but the
            // root has a non-null view.
            TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTitle == null) {
              break missingId;
            }
            // rootView is cast to LinearLayout only here, after all lookups. A root of another
            // type therefore fails with ClassCastException, not with the missing-view exception.
            return new FragmentDepositBinding((LinearLayout) rootView, add, addCunt, addFile,
                    addMood, bottomLayout, chatTransfotInput, chatTransfotInputLayout,
                    dynamicDate, frameLayout, messageTime, tvName, tvPayName, tvPayUssId,
                    tvTitle, tvType, tvZfmm, txtContet, txtName, ivQrCode, ivStatus, layoutBalance, layoutDepositInfo, layoutMinDeposit, tvChain, tvDepositTips, tvLabel, tvMinDeposit, tvStatusDesc, tvStatusTitle);
        }
        // getResourceName turns the stored int into a full resource name. Only the first absent
        // view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
