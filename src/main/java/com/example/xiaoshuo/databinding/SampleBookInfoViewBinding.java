/*
 * Gives typed references to the 21 required child views of the inflated sample_book_info_view
 * layout plus its root, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up each child by id in a fixed order
 * and only then calls the private constructor. As a result, every field of an instance that exists
 * is a found, non-null view. If a child is missing, binding stops with an exception that names the
 * first absent id.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

/**
 * A view binding for {@code sample_book_info_view.xml}.
 * @noinspection ALL
 */
public final class SampleBookInfoViewBinding implements ViewBinding {
    /**
     * The root is kept private and exposed through getRoot, whose FrameLayout return type lets
     * callers use it without a cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView bookInfoAuthor;

    @NonNull
    public final TextView bookInfoCategory;

    /**
     * This and the other LinearLayout fields are containers, while most of the remaining fields
     * are TextViews; each declared type must match the view class used under that id in the
     * layout.
     */
    @NonNull
    public final LinearLayout bookInfoCommentPanel;

    @NonNull
    public final TextView bookInfoCommentsCount;

    @NonNull
    public final TextView bookInfoDesc;

    @NonNull
    public final TextView bookInfoRating;

    @NonNull
    public final TextView bookInfoRatingCount;

    @NonNull
    public final TextView bookInfoReadingCount;

    @NonNull
    public final TextView bookInfoStatus;

    @NonNull
    public final LinearLayout bookInfoTagsPanel;

    /**
     * This is the only ImageView in the binding; its lookup in bind is typed to ImageView.
     */
    @NonNull
    public final ImageView bookInfoThumbnail;

    @NonNull
    public final TextView bookInfoTitle;

    @NonNull
    public final TextView bookInfoUpdateProcess;

    @NonNull
    public final TextView bookInfoUpdateTime;

    @NonNull
    public final LinearLayout bookInfoViewContentPanel;

    @NonNull
    public final LinearLayout bookInfoViewMen;

    @NonNull
    public final LinearLayout bookInfoViewRatingPanel;

    @NonNull
    public final TextView bookInfoViewRendianping;

    @NonNull
    public final TextView bookInfoViewZhengzaiyuedu;

    @NonNull
    public final TextView bookInfoWordCount;

    @NonNull
    public final LinearLayout infoBookChapterDesc;

    /**
     * The constructor is private, so bind is the only way to get an instance, and every argument
     * it passes comes from a lookup already checked for null.
     */
    private SampleBookInfoViewBinding(@NonNull FrameLayout rootView,
                                      @NonNull TextView bookInfoAuthor, @NonNull TextView bookInfoCategory,
                                      @NonNull LinearLayout bookInfoCommentPanel,
                                      @NonNull TextView bookInfoCommentsCount, @NonNull TextView bookInfoDesc,
                                      @NonNull TextView bookInfoRating, @NonNull TextView bookInfoRatingCount,
                                      @NonNull TextView bookInfoReadingCount, @NonNull TextView bookInfoStatus,
                                      @NonNull LinearLayout bookInfoTagsPanel,
                                      @NonNull ImageView bookInfoThumbnail, @NonNull TextView bookInfoTitle,
                                      @NonNull TextView bookInfoUpdateProcess,
                                      @NonNull TextView bookInfoUpdateTime,
                                      @NonNull LinearLayout bookInfoViewContentPanel,
                                      @NonNull LinearLayout bookInfoViewMen,
                                      @NonNull LinearLayout bookInfoViewRatingPanel,
                                      @NonNull TextView bookInfoViewRendianping,
                                      @NonNull TextView bookInfoViewZhengzaiyuedu,
                                      @NonNull TextView bookInfoWordCount,
                                      @NonNull LinearLayout infoBookChapterDesc) {
        // The fields are final and set exactly once here, so a binding keeps pointing at the same
        // view objects for its whole life.
        this.rootView = rootView;
        this.bookInfoAuthor = bookInfoAuthor;
        this.bookInfoCategory = bookInfoCategory;
        this.bookInfoCommentPanel = bookInfoCommentPanel;
        this.bookInfoCommentsCount = bookInfoCommentsCount;
        this.bookInfoDesc = bookInfoDesc;
        this.bookInfoRating = bookInfoRating;
        this.bookInfoRatingCount = bookInfoRatingCount;
        this.bookInfoReadingCount = bookInfoReadingCount;
        this.bookInfoStatus = bookInfoStatus;
        this.bookInfoTagsPanel = bookInfoTagsPanel;
        this.bookInfoThumbnail = bookInfoThumbnail;
        this.bookInfoTitle = bookInfoTitle;
        this.bookInfoUpdateProcess = bookInfoUpdateProcess;
        this.bookInfoUpdateTime = bookInfoUpdateTime;
        this.bookInfoViewContentPanel = bookInfoViewContentPanel;
        this.bookInfoViewMen = bookInfoViewMen;
        this.bookInfoViewRatingPanel = bookInfoViewRatingPanel;
        this.bookInfoViewRendianping = bookInfoViewRendianping;
        this.bookInfoViewZhengzaiyuedu = bookInfoViewZhengzaiyuedu;
        this.bookInfoWordCount = bookInfoWordCount;
        this.infoBookChapterDesc = infoBookChapterDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // This returns the same root object on every call, not a new view.
        return rootView;
    }

    /**
     * Inflates a new instance of {@code SampleBookInfoViewBinding} from the given {@link LayoutInflater}.
     *
     * @param inflater the inflater
     * @return a newly created {@link SampleBookInfoViewBinding}
     */
    @NonNull
    public static SampleBookInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not turn the root element's layout attributes
        // into LayoutParams, so a caller adding the root to a container later must supply its own.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@code SampleBookInfoViewBinding} from the given {@link LayoutInflater}.
     *
     * @param inflater the inflater
     * @param parent the parent of the root view if you are planning to insert the result into the view tree
     * @param attachToParent whether to attach the inflated root element the parent or not
     * @return a newly created {@link SampleBookInfoViewBinding}
     */
    @NonNull
    public static SampleBookInfoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false, so inflate returns the layout's own root rather
        // than the parent. Passing the parent still lets the root receive LayoutParams matching
        // that parent's type.
        View root = inflater.inflate(R.layout.sample_book_info_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a required child is missing, the exception is
        // thrown while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Binds the given root {@link View} to an instance of {@code SampleBookInfoViewBinding}.
     *
     * @param rootView the view to bind
     * @return a newly created {@link SampleBookInfoViewBinding} bound to the root view
     */
    @NonNull
    public static SampleBookInfoViewBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when a break leaves the block it still holds
        // the id of the lookup that failed.
        int id;
        // Each break in this labelled block jumps past the return to the error path below. The
        // return is reached only when all 21 lookups succeed.
        missingId: {
            id = R.id.book_info_author;
            // findChildViewById searches rootView's descendants and returns null when nothing
            // carries the id. The result is cast to the type of the local variable, so a view of
            // another class under this id raises ClassCastException instead of a null.
            TextView bookInfoAuthor = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoAuthor == null) {
                break missingId;
            }

            id = R.id.book_info_category;
            TextView bookInfoCategory = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoCategory == null) {
                break missingId;
            }

            id = R.id.book_info_comment_panel;
            LinearLayout bookInfoCommentPanel = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoCommentPanel == null) {
                break missingId;
            }

            id = R.id.book_info_comments_count;
            TextView bookInfoCommentsCount = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoCommentsCount == null) {
                break missingId;
            }

            // Example: if book_info_desc is absent, the four earlier lookups succeed, id is set
            // here, the lookup returns null, and the break leaves the block. The error then names
            // book_info_desc, and none of the later ids are checked.
            id = R.id.book_info_desc;
            TextView bookInfoDesc = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoDesc == null) {
                break missingId;
            }

            id = R.id.book_info_rating;
            TextView bookInfoRating = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoRating == null) {
                break missingId;
            }

            id = R.id.book_info_rating_count;
            TextView bookInfoRatingCount = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoRatingCount == null) {
                break missingId;
            }

            id = R.id.book_info_reading_count;
            TextView bookInfoReadingCount = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoReadingCount == null) {
                break missingId;
            }

            id = R.id.book_info_status;
            TextView bookInfoStatus = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoStatus == null) {
                break missingId;
            }

            id = R.id.book_info_tags_panel;
            LinearLayout bookInfoTagsPanel = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoTagsPanel == null) {
                break missingId;
            }

            id = R.id.book_info_thumbnail;
            // A view under book_info_thumbnail that is not an ImageView fails at this assignment,
            // not at the null check.
            ImageView bookInfoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoThumbnail == null) {
                break missingId;
            }

            id = R.id.book_info_title;
            TextView bookInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoTitle == null) {
                break missingId;
            }

            id = R.id.book_info_update_process;
            TextView bookInfoUpdateProcess = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoUpdateProcess == null) {
                break missingId;
            }

            id = R.id.book_info_update_time;
            TextView bookInfoUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoUpdateTime == null) {
                break missingId;
            }

            id = R.id.book_info_view_content_panel;
            LinearLayout bookInfoViewContentPanel = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoViewContentPanel == null) {
                break missingId;
            }

            id = R.id.book_info_view_men;
            LinearLayout bookInfoViewMen = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoViewMen == null) {
                break missingId;
            }

            id = R.id.book_info_view_rating_panel;
            LinearLayout bookInfoViewRatingPanel = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoViewRatingPanel == null) {
                break missingId;
            }

            id = R.id.book_info_view_rendianping;
            TextView bookInfoViewRendianping = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoViewRendianping == null) {
                break missingId;
            }

            id = R.id.book_info_view_zhengzaiyuedu;
            TextView bookInfoViewZhengzaiyuedu = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoViewZhengzaiyuedu == null) {
                break missingId;
            }

            id = R.id.book_info_word_count;
            TextView bookInfoWordCount = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoWordCount == null) {
                break missingId;
            }

            // This lookup is the last one; its id does not share the book_info_ prefix but is
            // checked the same way.
            id = R.id.info_book_chapter_desc;
            LinearLayout infoBookChapterDesc = ViewBindings.findChildViewById(rootView, id);
            if (infoBookChapterDesc == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after every child has been found, so a root of
            // another type fails here with ClassCastException. The constructor's parameters are
            // positional and mostly the same type, so adding or reordering a view needs matching
            // changes here and in the constructor.
            return new SampleBookInfoViewBinding((FrameLayout) rootView, bookInfoAuthor,
                    bookInfoCategory, bookInfoCommentPanel, bookInfoCommentsCount, bookInfoDesc,
                    bookInfoRating, bookInfoRatingCount, bookInfoReadingCount, bookInfoStatus,
                    bookInfoTagsPanel, bookInfoThumbnail, bookInfoTitle, bookInfoUpdateProcess,
                    bookInfoUpdateTime, bookInfoViewContentPanel, bookInfoViewMen,
                    bookInfoViewRatingPanel, bookInfoViewRendianping, bookInfoViewZhengzaiyuedu,
                    bookInfoWordCount, infoBookChapterDesc);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // If the id were not a resource in the package, it would throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so callers that want to catch a
        // missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
