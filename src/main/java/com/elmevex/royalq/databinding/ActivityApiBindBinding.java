package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;

/**
 * View binding for the activity_api_bind layout: holds one non-null reference per required child
 * view, all found once in bind() so callers never call findViewById themselves.
 */
public final class ActivityApiBindBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayoutCompat compatApiKey;

    @NonNull
    public final LinearLayoutCompat compatUID;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText editApiKey;

    @NonNull
    public final EditText editToken;

    @NonNull
    public final EditText editUid;

    @NonNull
    public final EditText editUrl;

    @NonNull
    public final ImageView imageApiKey;

    @NonNull
    public final ImageView imageUID;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutToken;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final LinearLayout layoutOptions;

    @NonNull
    public final TextView textInstructionsHead;

    @NonNull
    public final TextView textInstructionsHead2;

    @NonNull
    public final TextView textOpenHowTo;

    @NonNull
    public final TextView textOpenPlatform;

    @NonNull
    public final TextView textOpenTelegram;

    @NonNull
    public final TextView textPermissionsRegion;

    @NonNull
    public final TextView textPermissionsSwap;

    @NonNull
    public final TextView textPermissionsTitle;

    @NonNull
    public final TextView textPermissionsWithdraw;

    @NonNull
    public final TextView textRegion;

    @NonNull
    public final TextView textSwap;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvMyUid;

    @NonNull
    public final TextView tvSwapBonuses;

    @NonNull
    public final TextView txtApiKey;

    @NonNull
    public final TextView txtAuthData;

    @NonNull
    public final TextView txtInstructionTitle;

    @NonNull
    public final TextView txtInstructionTitle2;

    @NonNull
    public final TextView txtMyUID;

    @NonNull
    public final TextView txtTokens;

    @NonNull
    public final TextView txtHint;

    @NonNull
    public final TextView txtLabel;

    @NonNull
    public final TextView txtNote;

    @NonNull
    public final TextView txtStatus;

    /**
     * Parameter order differs from field declaration order (for example compatApiKey comes after
     * layoutContent), so callers must match this signature, not the field list.
     */
    public ActivityApiBindBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull EditText editApiKey, @NonNull EditText editToken,
            @NonNull EditText editUid, @NonNull EditText editUrl, @NonNull ImageView imageApiKey,
            @NonNull ImageView imageUID, @NonNull LinearLayout layoutContent,
            @NonNull LinearLayoutCompat compatApiKey, @NonNull LinearLayout layoutToken,
            @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutOptions,
            @NonNull LinearLayoutCompat compatUID, @NonNull View divider,
            @NonNull MaterialToolbar toolbar, @NonNull TextView textInstructionsHead,
            @NonNull TextView textInstructionsHead2, @NonNull TextView textOpenHowTo,
            @NonNull TextView textOpenPlatform, @NonNull TextView textOpenTelegram,
            @NonNull TextView textPermissionsRegion, @NonNull TextView textPermissionsSwap,
            @NonNull TextView textPermissionsTitle, @NonNull TextView textPermissionsWithdraw,
            @NonNull TextView textRegion, @NonNull TextView textSwap,
            @NonNull TextView tvMyUid, @NonNull TextView tvSwapBonuses,
            @NonNull TextView txtApiKey, @NonNull TextView txtAuthData,
            @NonNull TextView txtInstructionTitle, @NonNull TextView txtInstructionTitle2,
            @NonNull TextView txtMyUID, @NonNull TextView txtTokens,
            @NonNull TextView txtHint, @NonNull TextView txtLabel,
            @NonNull TextView txtNote, @NonNull TextView txtStatus) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.editApiKey = editApiKey;
        this.editToken = editToken;
        this.editUid = editUid;
        this.editUrl = editUrl;
        this.imageApiKey = imageApiKey;
        this.imageUID = imageUID;
        this.layoutContent = layoutContent;
        this.compatApiKey = compatApiKey;
        this.layoutToken = layoutToken;
        this.layoutInfo = layoutInfo;
        this.layoutOptions = layoutOptions;
        this.compatUID = compatUID;
        this.divider = divider;
        this.toolbar = toolbar;
        this.textInstructionsHead = textInstructionsHead;
        this.textInstructionsHead2 = textInstructionsHead2;
        this.textOpenHowTo = textOpenHowTo;
        this.textOpenPlatform = textOpenPlatform;
        this.textOpenTelegram = textOpenTelegram;
        this.textPermissionsRegion = textPermissionsRegion;
        this.textPermissionsSwap = textPermissionsSwap;
        this.textPermissionsTitle = textPermissionsTitle;
        this.textPermissionsWithdraw = textPermissionsWithdraw;
        this.textRegion = textRegion;
        this.textSwap = textSwap;
        this.tvMyUid = tvMyUid;
        this.tvSwapBonuses = tvSwapBonuses;
        this.txtApiKey = txtApiKey;
        this.txtAuthData = txtAuthData;
        this.txtInstructionTitle = txtInstructionTitle;
        this.txtInstructionTitle2 = txtInstructionTitle2;
        this.txtMyUID = txtMyUID;
        this.txtTokens = txtTokens;
        this.txtHint = txtHint;
        this.txtLabel = txtLabel;
        this.txtNote = txtNote;
        this.txtStatus = txtStatus;
    }

    /**
     * Returns the same LinearLayout that bind() received, which is what an activity passes to
     * setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params on the root element are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityApiBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent forced to false and then adds the view by hand, so a null
     * parent never reaches addView; attachToParent must only be true when parent is non-null, or
     * addView throws NullPointerException.
     */
    @NonNull
    public static ActivityApiBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_api_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the binding from an already inflated view tree; throws NullPointerException naming
     * the resource when any required child is absent, so every id below must exist in each variant
     * of the layout.
     */
    @NonNull
    public static ActivityApiBindBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // The labelled block lets every failed lookup jump to one shared error path while id still
        // holds the id that failed.
        missingId: {
            // Each id is assigned before its lookup so that, after a break, id names exactly the
            // view that was not found.
            id = 2131296412;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // The lookups run in a fixed order; when several views are missing, only the first one
            // in this order is reported.
            id = 2131296609;
            EditText editApiKey = ViewBindings.findChildViewById(rootView, id);
            if (editApiKey == null) {
                break missingId;
            }

            id = 2131296619;
            EditText editToken = ViewBindings.findChildViewById(rootView, id);
            if (editToken == null) {
                break missingId;
            }

            id = 2131296639;
            EditText editUid = ViewBindings.findChildViewById(rootView, id);
            if (editUid == null) {
                break missingId;
            }

            id = 2131296657;
            EditText editUrl = ViewBindings.findChildViewById(rootView, id);
            if (editUrl == null) {
                break missingId;
            }

            id = 2131296937;
            ImageView imageApiKey = ViewBindings.findChildViewById(rootView, id);
            if (imageApiKey == null) {
                break missingId;
            }

            id = 2131296972;
            ImageView imageUID = ViewBindings.findChildViewById(rootView, id);
            if (imageUID == null) {
                break missingId;
            }

            id = 2131297004;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = 2131297018;
            LinearLayoutCompat compatApiKey = ViewBindings.findChildViewById(rootView, id);
            if (compatApiKey == null) {
                break missingId;
            }

            id = 2131297100;
            LinearLayout layoutToken = ViewBindings.findChildViewById(rootView, id);
            if (layoutToken == null) {
                break missingId;
            }

            id = 2131297132;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = 2131297133;
            LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptions == null) {
                break missingId;
            }

            id = 2131297214;
            LinearLayoutCompat compatUID = ViewBindings.findChildViewById(rootView, id);
            if (compatUID == null) {
                break missingId;
            }

            // The divider field is typed as plain View, so any view type may carry this id in the
            // layout.
            id = 2131297686;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131297772;
            // The declared type must match the layout element; ViewBindings.findChildViewById
            // returns the view cast to the target type, so a different widget class here fails
            // with ClassCastException rather than this method's error.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131297803;
            TextView textInstructionsHead = ViewBindings.findChildViewById(rootView, id);
            if (textInstructionsHead == null) {
                break missingId;
            }

            id = 2131297822;
            TextView textInstructionsHead2 = ViewBindings.findChildViewById(rootView, id);
            if (textInstructionsHead2 == null) {
                break missingId;
            }

            id = 2131297823;
            TextView textOpenHowTo = ViewBindings.findChildViewById(rootView, id);
            if (textOpenHowTo == null) {
                break missingId;
            }

            id = 2131297824;
            TextView textOpenPlatform = ViewBindings.findChildViewById(rootView, id);
            if (textOpenPlatform == null) {
                break missingId;
            }

            id = 2131297851;
            TextView textOpenTelegram = ViewBindings.findChildViewById(rootView, id);
            if (textOpenTelegram == null) {
                break missingId;
            }

            id = 2131297891;
            TextView textPermissionsRegion = ViewBindings.findChildViewById(rootView, id);
            if (textPermissionsRegion == null) {
                break missingId;
            }

            id = 2131297948;
            TextView textPermissionsSwap = ViewBindings.findChildViewById(rootView, id);
            if (textPermissionsSwap == null) {
                break missingId;
            }

            id = 2131297950;
            TextView textPermissionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textPermissionsTitle == null) {
                break missingId;
            }

            id = 2131298004;
            TextView textPermissionsWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (textPermissionsWithdraw == null) {
                break missingId;
            }

            id = 2131298031;
            TextView textRegion = ViewBindings.findChildViewById(rootView, id);
            if (textRegion == null) {
                break missingId;
            }

            id = 2131298033;
            TextView textSwap = ViewBindings.findChildViewById(rootView, id);
            if (textSwap == null) {
                break missingId;
            }

            id = 2131298139;
            TextView tvMyUid = ViewBindings.findChildViewById(rootView, id);
            if (tvMyUid == null) {
                break missingId;
            }

            id = 2131298140;
            TextView tvSwapBonuses = ViewBindings.findChildViewById(rootView, id);
            if (tvSwapBonuses == null) {
                break missingId;
            }

            id = 2131298141;
            TextView txtApiKey = ViewBindings.findChildViewById(rootView, id);
            if (txtApiKey == null) {
                break missingId;
            }

            id = 2131298231;
            TextView txtAuthData = ViewBindings.findChildViewById(rootView, id);
            if (txtAuthData == null) {
                break missingId;
            }

            id = 2131298232;
            TextView txtInstructionTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtInstructionTitle == null) {
                break missingId;
            }

            id = 2131298233;
            TextView txtInstructionTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (txtInstructionTitle2 == null) {
                break missingId;
            }

            id = 2131298236;
            TextView txtMyUID = ViewBindings.findChildViewById(rootView, id);
            if (txtMyUID == null) {
                break missingId;
            }

            id = 2131298255;
            TextView txtTokens = ViewBindings.findChildViewById(rootView, id);
            if (txtTokens == null) {
                break missingId;
            }

            id = 2131298256;
            TextView txtHint = ViewBindings.findChildViewById(rootView, id);
            if (txtHint == null) {
                break missingId;
            }

            id = 2131298257;
            TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            id = 2131298348;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = 2131298380;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so every constructor argument is non-null.
            return new ActivityApiBindBinding((LinearLayout) rootView, checkBox, editApiKey,
                    editToken, editUid, editUrl, imageApiKey, imageUID, layoutContent,
                    compatApiKey, layoutToken, layoutInfo, layoutOptions, compatUID, divider,
                    toolbar, textInstructionsHead, textInstructionsHead2, textOpenHowTo,
                    textOpenPlatform, textOpenTelegram, textPermissionsRegion, textPermissionsSwap,
                    textPermissionsTitle, textPermissionsWithdraw, textRegion, textSwap, tvMyUid,
                    tvSwapBonuses, txtApiKey, txtAuthData, txtInstructionTitle, txtInstructionTitle2,
                    txtMyUID, txtTokens, txtHint, txtLabel, txtNote, txtStatus);
        }
        // Reached only through a break, so id is the first missing view; getResourceName turns it
        // into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
