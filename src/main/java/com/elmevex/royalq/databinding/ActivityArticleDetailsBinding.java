/*
 * Gives typed access to the activity_article_details layout: an avatar image, two
 * NoScrollGridViews, two ImageViews, two NestedScrollViews, two SmartRefreshLayouts, a
 * RecyclerView, a toolbar, a plain View and many TextViews. inflate inflates the layout and passes
 * its root to bind. bind finds each child in a fixed order, breaks out at the first missing one to
 * throw a NullPointerException naming its id, and otherwise hands every view to the constructor.
 * The constructor stores them in public final fields, several of which differ in name from the
 * parameters that fill them.
 */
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

public final class ActivityArticleDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the CircleImageView passed as authorImage. It is the first id bind checks, so if it is
     * missing, its name is the one reported.
     */
    @NonNull
    public final CircleImageView civHead;

    /**
     * Filled from the girdImage argument. gridView below is a separate NoScrollGridView found
     * under a different id.
     */
    @NonNull
    public final NoScrollGridView gvPicture;

    /**
     * ivAction comes from image1 and ivImage from image2, in that order.
     */
    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final View statusBar;

    /**
     * A NestedScrollView taken from the nestedScrollView argument. It is found under the same
     * literal id that ActivityAreaCodeBinding uses for its first included layout, and scrollView
     * below is a separate NestedScrollView.
     */
    @NonNull
    public final NestedScrollView layoutEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Filled from the smartRefreshLayout argument. refreshLayout below is a second
     * SmartRefreshLayout under R.id.refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout layoutRefresh;

    @NonNull
    public final MaterialToolbar toolBar;

    /**
     * These seven TextView fields take differently named arguments by position: tvCircleName from
     * txtAuthor, tvComment from txtContent, tvContent from txtReadCountValue, tvEssence from
     * txtReleaseTime, tvName from txtSource, tvPostComment from txtTime and tvTime from txtTitle.
     */
    @NonNull
    public final TextView tvCircleName;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvEssence;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPostComment;

    @NonNull
    public final TextView tvTime;

    /**
     * Found by a literal id even though every lookup after it uses an R.id constant. It is the
     * second NoScrollGridView besides gvPicture.
     */
    @NonNull
    public final NoScrollGridView gridView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * From textAuthor to textTime, each field shares its name with its parameter and its R.id
     * constant.
     */
    @NonNull
    public final TextView textAuthor;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textSource;

    @NonNull
    public final TextView textTime;

    public ActivityArticleDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView authorImage, @NonNull NoScrollGridView girdImage,
            @NonNull ImageView image1, @NonNull ImageView image2,
            @NonNull NestedScrollView nestedScrollView, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull View lineView, @NonNull MaterialToolbar toolbar,
            @NonNull TextView txtAuthor, @NonNull TextView txtContent,
            @NonNull TextView txtReadCountValue, @NonNull TextView txtReleaseTime,
            @NonNull TextView txtSource, @NonNull TextView txtTime, @NonNull TextView txtTitle,
            @NonNull NoScrollGridView gridView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView textAuthor,
            @NonNull TextView textContent,
            @NonNull TextView textDate,
            @NonNull TextView textSource,
            @NonNull TextView textTime) {
        // The assignments up to tvTime rename their arguments. Those from gridView onward keep
        // matching names.
        this.rootView = rootView;
        this.civHead = authorImage;
        this.gvPicture = girdImage;
        this.ivAction = image1;
        this.ivImage = image2;
        this.layoutEmpty = nestedScrollView;
        this.layoutRefresh = smartRefreshLayout;
        this.recyclerView = recyclerView;
        this.statusBar = lineView;
        this.toolBar = toolbar;
        this.tvCircleName = txtAuthor;
        this.tvComment = txtContent;
        this.tvContent = txtReadCountValue;
        this.tvEssence = txtReleaseTime;
        this.tvName = txtSource;
        this.tvPostComment = txtTime;
        this.tvTime = txtTitle;
        this.gridView = gridView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.textAuthor = textAuthor;
        this.textContent = textContent;
        this.textDate = textDate;
        this.textSource = textSource;
        this.textTime = textTime;
    }

    /**
     * Returns the root as LinearLayout rather than the interface's View type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here stops LayoutInflater from attaching the root. A given parent still supplies
        // the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_article_details, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws while the root is already added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts any root whose subtree holds these ids. The final cast requires the root itself to
     * be a LinearLayout.
     */
    @NonNull
    public static ActivityArticleDetailsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A failed check breaks out of this block. Control then skips the return and reaches the
        // throw, with id holding the missing value.
        missingId: {
            id = 2131296472;
            // A null result means no view carries the id. A view of the wrong class throws
            // ClassCastException at this assignment instead.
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
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = 2131297160;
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
            // Declared as plain View, so any view class passes this check. The same literal id
            // serves the line view in the other two bindings.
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

            // The last literal id. The remaining lookups use R.id constants but are checked the
            // same way.
            id = 2131296735;
            NoScrollGridView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
              break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
              break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
              break missingId;
            }
            id = R.id.textAuthor;
            TextView textAuthor = ViewBindings.findChildViewById(rootView, id);
            if (textAuthor == null) {
              break missingId;
            }
            id = R.id.textContent;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
              break missingId;
            }
            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
              break missingId;
            }
            id = R.id.textSource;
            TextView textSource = ViewBindings.findChildViewById(rootView, id);
            if (textSource == null) {
              break missingId;
            }
            id = R.id.textTime;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
              break missingId;
            }
            // Reached only when all lookups succeeded. The argument order must match the
            // constructor's parameter order exactly.
            return new ActivityArticleDetailsBinding((LinearLayout) rootView, authorImage,
                    girdImage, image1, image2, nestedScrollView, smartRefreshLayout, recyclerView,
                    lineView, toolbar, txtAuthor, txtContent, txtReadCountValue,
                    txtReleaseTime, txtSource, txtTime, txtTitle, gridView, refreshLayout, scrollView, textAuthor, textContent, textDate, textSource, textTime);
        }
        // Converts the failing id to its package:type/entry name. An id with no resource entry
        // makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Worked case: if refreshLayout and textAuthor are both absent, id still holds
        // R.id.refreshLayout at the break, so only that name appears here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
