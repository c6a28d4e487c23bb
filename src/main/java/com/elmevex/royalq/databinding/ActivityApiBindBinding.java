/*
 * Holds typed references to the views of the activity_api_bind layout, so callers reach them
 * without repeated findViewById calls. Callers use inflate, which inflates that layout and passes
 * its root to bind, or call bind directly on a root that already exists. bind looks up each
 * required child by id in a fixed order. If one is absent, it stops there and throws a
 * NullPointerException naming that id; otherwise it passes the found views to the constructor,
 * which stores each in a public final field. Once built, the object keeps no other state, and
 * every field except rootView refers to a view found beneath the root.
 */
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
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. Each field below is public and final, set once by the constructor and never reassigned.
 */
public final class ActivityApiBindBinding implements ViewBinding {
    /**
     * The layout's root. bind casts it to LinearLayout, so binding a tree whose root is another
     * class throws ClassCastException before any object is built.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under the first id that bind checks. If this view is missing, the error names it even
     * when later views are missing too.
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * Filled from the constructor's compatApiKey argument, the LinearLayoutCompat that bind finds
     * ninth.
     */
    @NonNull
    public final LinearLayoutCompat layoutBind;

    /**
     * Filled from the compatUID argument, the second LinearLayoutCompat that bind finds, after the
     * four LinearLayouts that precede it.
     */
    @NonNull
    public final LinearLayoutCompat layoutUnBind;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id. It comes from the
     * constructor's divider argument.
     */
    @NonNull
    public final View statusBar;

    /**
     * The four EditText fields are filled from constructor arguments with different names:
     * edtApiKey from editApiKey, edtEmailCode from editToken, edtPassphrase from editUid and
     * edtSecretKey from editUrl. When changing the constructor, match them by position, not by
     * name.
     */
    @NonNull
    public final EditText edtApiKey;

    @NonNull
    public final EditText edtEmailCode;

    @NonNull
    public final EditText edtPassphrase;

    @NonNull
    public final EditText edtSecretKey;

    /**
     * ivScan comes from the imageApiKey argument and ivVideo from imageUID. bind looks them up
     * sixth and seventh, right after the four EditTexts.
     */
    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivVideo;

    /**
     * These four LinearLayout fields take the layoutContent, layoutToken, layoutInfo and
     * layoutOptions arguments respectively. bind finds layoutToken, layoutInfo and layoutOptions
     * after compatApiKey, not before it.
     */
    @NonNull
    public final LinearLayout layoutAgreement;

    @NonNull
    public final LinearLayout layoutIpGroup;

    @NonNull
    public final LinearLayout layoutPassphrase;

    @NonNull
    public final LinearLayout layoutPassphraseBind;

    /**
     * The TextView fields from here to tvUnBind are assigned from arguments whose names differ, in
     * constructor order. For example, tvAgreement takes textInstructionsHead, tvBind takes
     * textOpenTelegram and tvHelp takes textPermissionsWithdraw.
     */
    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvApiKey;

    @NonNull
    public final TextView tvApiKeyTitle;

    @NonNull
    public final TextView tvApiTitle;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvEmailCodeSend;

    @NonNull
    public final TextView tvEmailNotReceive;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvIpGroup;

    @NonNull
    public final TextView tvIpRemind;

    /**
     * Filled from the toolbar argument, the MaterialToolbar that bind finds right after the plain
     * View used for statusBar.
     */
    @NonNull
    public final MaterialToolbar toolBar;

    /**
     * tvPassphrase, tvPassphraseTitle and tvPassphraseTitleBind are filled from the tvMyUid,
     * tvSwapBonuses and txtApiKey arguments, three consecutive literal ids in bind.
     */
    @NonNull
    public final TextView tvPassphrase;

    @NonNull
    public final TextView tvPassphraseTitle;

    @NonNull
    public final TextView tvPassphraseTitleBind;

    /**
     * The three remind fields take txtAuthData, txtInstructionTitle and txtInstructionTitle2,
     * found one after another under adjacent literal ids.
     */
    @NonNull
    public final TextView tvRemind1;

    @NonNull
    public final TextView tvRemind2;

    @NonNull
    public final TextView tvRemind3;

    @NonNull
    public final TextView tvReplace;

    @NonNull
    public final TextView tvSecretKey;

    @NonNull
    public final TextView tvSecretKeyTitle;

    @NonNull
    public final TextView tvSecretTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Filled from the txtStatus argument, the last view bind finds by a literal id before it
     * switches to R.id constants.
     */
    @NonNull
    public final TextView tvUnBind;

    /**
     * From compatLayout1 onward, each field has the same name as its constructor parameter and its
     * R.id constant. Despite its name, compatLayout1 is typed as LinearLayout, not
     * LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayout compatLayout1;

    @NonNull
    public final LinearLayout compatLayout2;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    /**
     * The textLabel fields are looked up in the order 10, 11, 12, 15, 17, 19, 2, 20, 21, 22, 3, 4,
     * 6, the lexical order of their names. That order decides which name is reported when several
     * are missing.
     */
    @NonNull
    public final TextView textLabel10;

    @NonNull
    public final TextView textLabel11;

    @NonNull
    public final TextView textLabel12;

    @NonNull
    public final TextView textLabel15;

    @NonNull
    public final TextView textLabel17;

    @NonNull
    public final TextView textLabel19;

    @NonNull
    public final TextView textLabel2;

    @NonNull
    public final TextView textLabel20;

    @NonNull
    public final TextView textLabel21;

    @NonNull
    public final TextView textLabel22;

    @NonNull
    public final TextView textLabel3;

    @NonNull
    public final TextView textLabel4;

    @NonNull
    public final TextView textLabel6;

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
            @NonNull TextView txtNote, @NonNull TextView txtStatus,
            @NonNull LinearLayout compatLayout1,
            @NonNull LinearLayout compatLayout2,
            @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3,
            @NonNull LinearLayout linearLayout4,
            @NonNull TextView textLabel10,
            @NonNull TextView textLabel11,
            @NonNull TextView textLabel12,
            @NonNull TextView textLabel15,
            @NonNull TextView textLabel17,
            @NonNull TextView textLabel19,
            @NonNull TextView textLabel2,
            @NonNull TextView textLabel20,
            @NonNull TextView textLabel21,
            @NonNull TextView textLabel22,
            @NonNull TextView textLabel3,
            @NonNull TextView textLabel4,
            @NonNull TextView textLabel6) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        // The renamed assignments start here. They must stay aligned with the parameter list above
        // and with the argument order in bind's return.
        this.edtApiKey = editApiKey;
        this.edtEmailCode = editToken;
        this.edtPassphrase = editUid;
        this.edtSecretKey = editUrl;
        this.ivScan = imageApiKey;
        this.ivVideo = imageUID;
        this.layoutAgreement = layoutContent;
        this.layoutBind = compatApiKey;
        this.layoutIpGroup = layoutToken;
        this.layoutPassphrase = layoutInfo;
        this.layoutPassphraseBind = layoutOptions;
        this.layoutUnBind = compatUID;
        this.statusBar = divider;
        this.toolBar = toolbar;
        // Each of these TextView fields receives the argument at the same position in the
        // parameter list, whatever its name suggests.
        this.tvAgreement = textInstructionsHead;
        this.tvApiKey = textInstructionsHead2;
        this.tvApiKeyTitle = textOpenHowTo;
        this.tvApiTitle = textOpenPlatform;
        this.tvBind = textOpenTelegram;
        this.tvCopy = textPermissionsRegion;
        this.tvEmailCodeSend = textPermissionsSwap;
        this.tvEmailNotReceive = textPermissionsTitle;
        this.tvHelp = textPermissionsWithdraw;
        this.tvIpGroup = textRegion;
        this.tvIpRemind = textSwap;
        this.tvPassphrase = tvMyUid;
        this.tvPassphraseTitle = tvSwapBonuses;
        this.tvPassphraseTitleBind = txtApiKey;
        this.tvRemind1 = txtAuthData;
        this.tvRemind2 = txtInstructionTitle;
        this.tvRemind3 = txtInstructionTitle2;
        this.tvReplace = txtMyUID;
        this.tvSecretKey = txtTokens;
        this.tvSecretKeyTitle = txtHint;
        this.tvSecretTitle = txtLabel;
        this.tvTitle = txtNote;
        this.tvUnBind = txtStatus;
        // The assignments from here on keep matching names, so only the earlier block needs care
        // when the constructor is reordered.
        this.compatLayout1 = compatLayout1;
        this.compatLayout2 = compatLayout2;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel12 = textLabel12;
        this.textLabel15 = textLabel15;
        this.textLabel17 = textLabel17;
        this.textLabel19 = textLabel19;
        this.textLabel2 = textLabel2;
        this.textLabel20 = textLabel20;
        this.textLabel21 = textLabel21;
        this.textLabel22 = textLabel22;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel6 = textLabel6;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers such as
     * setContentView(binding.getRoot()) get the concrete type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent and no attaching. The root therefore
     * gets no LayoutParams from a container.
     */
    @NonNull
    public static ActivityApiBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to LayoutInflater so it never attaches the root itself. A non-null parent still
     * supplies LayoutParams for the root, and attaching happens afterwards through addView only
     * when asked.
     */
    @NonNull
    public static ActivityApiBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_api_bind, parent, false);
        // attachToParent set to true needs a non-null parent; with a null parent, parent.addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached. If a child is missing, the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the expected ids, not only on one produced by inflate.
     * The root itself must still be a LinearLayout because of the cast at the end.
     */
    @NonNull
    public static ActivityApiBindBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Every failed check breaks out of this labeled block. That skips the return and falls
        // through to the throw below, with id still holding the value that was not found.
        missingId: {
            // Literal ids are compared directly with view ids, so each must equal the R value of
            // the view it targets in this layout.
            id = 2131296412;
            // findChildViewById returns null when no view carries the id, which the check below
            // relies on. The assignment also casts, so a view of another class under this id
            // throws ClassCastException instead of being reported as missing.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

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

            // Declared as plain View, so this lookup never fails on type. The same literal id is
            // used for the line view in ActivityAreaCodeBinding and ActivityArticleDetailsBinding.
            id = 2131297686;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The toolbar lookup uses the same literal id in all three bindings here.
            id = 2131297772;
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

            // From here, ids come from R.id constants instead of literals. Lookup, null check and
            // failure reporting work the same way.
            id = R.id.compatLayout1;
            LinearLayout compatLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (compatLayout1 == null) {
              break missingId;
            }
            id = R.id.compatLayout2;
            LinearLayout compatLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (compatLayout2 == null) {
              break missingId;
            }
            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
              break missingId;
            }
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
              break missingId;
            }
            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
              break missingId;
            }
            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
              break missingId;
            }
            // The label lookups run in lexical name order, so textLabel2 is checked after
            // textLabel19 and before textLabel20.
            id = R.id.textLabel10;
            TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel10 == null) {
              break missingId;
            }
            id = R.id.textLabel11;
            TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel11 == null) {
              break missingId;
            }
            id = R.id.textLabel12;
            TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel12 == null) {
              break missingId;
            }
            id = R.id.textLabel15;
            TextView textLabel15 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel15 == null) {
              break missingId;
            }
            id = R.id.textLabel17;
            TextView textLabel17 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel17 == null) {
              break missingId;
            }
            id = R.id.textLabel19;
            TextView textLabel19 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel19 == null) {
              break missingId;
            }
            id = R.id.textLabel2;
            TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel2 == null) {
              break missingId;
            }
            id = R.id.textLabel20;
            TextView textLabel20 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel20 == null) {
              break missingId;
            }
            id = R.id.textLabel21;
            TextView textLabel21 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel21 == null) {
              break missingId;
            }
            id = R.id.textLabel22;
            TextView textLabel22 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel22 == null) {
              break missingId;
            }
            id = R.id.textLabel3;
            TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel3 == null) {
              break missingId;
            }
            id = R.id.textLabel4;
            TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel4 == null) {
              break missingId;
            }
            id = R.id.textLabel6;
            TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel6 == null) {
              break missingId;
            }
            // Reached only when every lookup succeeded. The arguments must stay in constructor
            // order, because many adjacent parameters are TextViews and a swap would still
            // compile.
            return new ActivityApiBindBinding((LinearLayout) rootView, checkBox, editApiKey,
                    editToken, editUid, editUrl, imageApiKey, imageUID, layoutContent,
                    compatApiKey, layoutToken, layoutInfo, layoutOptions, compatUID, divider,
                    toolbar, textInstructionsHead, textInstructionsHead2, textOpenHowTo,
                    textOpenPlatform, textOpenTelegram, textPermissionsRegion, textPermissionsSwap,
                    textPermissionsTitle, textPermissionsWithdraw, textRegion, textSwap, tvMyUid,
                    tvSwapBonuses, txtApiKey, txtAuthData, txtInstructionTitle, txtInstructionTitle2,
                    txtMyUID, txtTokens, txtHint, txtLabel, txtNote, txtStatus, compatLayout1, compatLayout2, linearLayout1, linearLayout2, linearLayout3, linearLayout4, textLabel10, textLabel11, textLabel12, textLabel15, textLabel17, textLabel19, textLabel2, textLabel20, textLabel21, textLabel22, textLabel3, textLabel4, textLabel6);
        }
        // Turns the failing id back into its package:type/entry resource name for the message. If
        // the id has no resource entry, getResourceName throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Worked case: if both the CheckBox and the first EditText are absent, the first check
        // breaks with id still set to the CheckBox id, so only that name reaches this message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
