package com.elmevex.royalq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.elmevex.royalq.R;
import com.elmevex.royalq.widget.NoScrollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for the activity_article_details layout; every field is a required child, so the
 * layout must contain all seventeen ids with matching view types.
 */
public final class ActivityArticleDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView authorImage;

    @NonNull
    public final NoScrollGridView girdImage;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final View lineView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView txtAuthor;

    @NonNull
    public final TextView txtContent;

    @NonNull
    public final TextView txtReadCountValue;

    @NonNull
    public final TextView txtReleaseTime;

    @NonNull
    public final TextView txtSource;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTitle;

    /**
     * Constructor order (nestedScrollView, smartRefreshLayout, recyclerView) differs from field
     * order; match this signature when constructing by hand.
     */
    public ActivityArticleDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView authorImage, @NonNull NoScrollGridView girdImage,
            @NonNull ImageView image1, @NonNull ImageView image2,
            @NonNull NestedScrollView nestedScrollView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull View lineView, @NonNull MaterialToolbar toolbar,
            @NonNull TextView txtAuthor, @NonNull TextView txtContent,
            @NonNull TextView txtReadCountValue, @NonNull TextView txtReleaseTime,
            @NonNull TextView txtSource, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.authorImage = authorImage;
        this.girdImage = girdImage;
        this.image1 = image1;
        this.image2 = image2;
        this.nestedScrollView = nestedScrollView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.lineView = lineView;
        this.toolbar = toolbar;
        this.txtAuthor = txtAuthor;
        this.txtContent = txtContent;
        this.txtReadCountValue = txtReadCountValue;
        this.txtReleaseTime = txtReleaseTime;
        this.txtSource = txtSource;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to inflate and attaches by hand; a true attachToParent needs a non-null parent
     * or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_article_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view; a type mismatch between layout
     * and field surfaces as ClassCastException instead.
     */
    @NonNull
    public static ActivityArticleDetailsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A break leaves id set to the failed lookup, which the code after the block reports.
        missingId: {
            id = 2131296472;
            CircleImageView authorImage = ViewBindings.findChildViewById(rootView, id);
            if (authorImage == null) {
                break missingId;
            }

            id = 2131296743;
            NoScrollGridView girdImage = ViewBindings.findChildViewById(rootView, id);
            if (girdImage == null) {
                break missingId;
            }

            id = 2131296799;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = 2131296885;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = 2131297054;
            // This id is used for the include in the area-code layout but is expected to be a
            // NestedScrollView here, so each layout must use the matching view type.
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = 2131297160;
            // SmartRefreshLayout is a third-party widget class, so the layout element must be
            // exactly that class or a subclass for the cast to succeed.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = 2131297548;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131297686;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = 2131297772;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131297870;
            TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
            if (txtAuthor == null) {
                break missingId;
            }

            id = 2131297877;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = 2131297889;
            TextView txtReadCountValue = ViewBindings.findChildViewById(rootView, id);
            if (txtReadCountValue == null) {
                break missingId;
            }

            id = 2131297957;
            TextView txtReleaseTime = ViewBindings.findChildViewById(rootView, id);
            if (txtReleaseTime == null) {
                break missingId;
            }

            id = 2131298097;
            TextView txtSource = ViewBindings.findChildViewById(rootView, id);
            if (txtSource == null) {
                break missingId;
            }

            id = 2131298158;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = 2131298340;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // All seventeen children were found, so the binding is fully populated; the root is
            // cast to LinearLayout, which must be the layout's top element.
            return new ActivityArticleDetailsBinding((LinearLayout) rootView, authorImage,
                    girdImage, image1, image2, nestedScrollView, smartRefreshLayout, recyclerView,
                    lineView, toolbar, txtAuthor, txtContent, txtReadCountValue,
                    txtReleaseTime, txtSource, txtTime, txtTitle);
        }
        // id is the first missing view in lookup order, and getResourceName turns it into the name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
