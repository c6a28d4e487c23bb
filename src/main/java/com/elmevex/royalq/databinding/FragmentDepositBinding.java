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

/**
 * Typed references to every required child of this layout; all fields are non-null once bind
 * returns.
 */
public final class FragmentDepositBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final ImageView addCunt;

    @NonNull
    public final ImageView addFile;

    @NonNull
    public final ImageView addMood;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RelativeLayout chatTransfotInput;

    @NonNull
    public final LinearLayout chatTransfotInputLayout;

    @NonNull
    public final LinearLayout dynamicDate;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPayName;

    @NonNull
    public final TextView tvPayUssId;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final AppCompatTextView tvZfmm;

    @NonNull
    public final TextView txtContet;

    @NonNull
    public final TextView txtName;

    /**
     * Arguments are assigned in the same order as declared here; bind must pass the views in this
     * order since many share a type.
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
            @NonNull TextView txtName) {
        this.rootView = rootView;
        this.add = add;
        this.addCunt = addCunt;
        this.addFile = addFile;
        this.addMood = addMood;
        this.bottomLayout = bottomLayout;
        this.chatTransfotInput = chatTransfotInput;
        this.chatTransfotInputLayout = chatTransfotInputLayout;
        this.dynamicDate = dynamicDate;
        this.frameLayout = frameLayout;
        this.messageTime = messageTime;
        this.tvName = tvName;
        this.tvPayName = tvPayName;
        this.tvPayUssId = tvPayUssId;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvZfmm = tvZfmm;
        this.txtContet = txtContet;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; parent, when given, only supplies layout params.
        View root = inflater.inflate(2131493158, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so after a break it identifies the first child that
        // is absent.
        missingId: {
            id = 2131296805;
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
            // Looked up as AppCompatTextView, so the view with this id must be that type or a
            // subclass.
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
            // Also typed as AppCompatTextView; a plain TextView here would not match the declared
            // field type.
            AppCompatTextView tvZfmm = ViewBindings.findChildViewById(rootView, id);
            if (tvZfmm == null) {
                break missingId;
            }

            id = 2131298087;
            TextView txtContet = ViewBindings.findChildViewById(rootView, id);
            if (txtContet == null) {
                break missingId;
            }

            id = 2131298108;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout root; another type throws ClassCastException.
            return new FragmentDepositBinding((LinearLayout) rootView, add, addCunt, addFile,
                    addMood, bottomLayout, chatTransfotInput, chatTransfotInputLayout,
                    dynamicDate, frameLayout, messageTime, tvName, tvPayName, tvPayUssId,
                    tvTitle, tvType, tvZfmm, txtContet, txtName);
        }
        // Only reached on a break; the message carries the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
