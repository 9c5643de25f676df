/*
 * Gives typed access to the views of the activity_comment_info layout, whose root must be a
 * FrameLayout. Both inflate overloads end in bind, which looks up eighteen views by id in a fixed
 * order and calls the private constructor only after every lookup has returned a view. An instance
 * therefore never holds a null field, and its fields are final, so they keep pointing at the same
 * views for the life of the binding. The first id that cannot be found stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class ActivityCommentInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; it is the very View that bind received, cast
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the descendant whose id is its name in snake case, for example
   * book_info_view_seek_bar_tips_panel; bind fills all of them or throws, so none of them is ever
   * null.
   */
  @NonNull
  public final LinearLayout bookInfoViewSeekBarTipsPanel;

  @NonNull
  public final TextView commentInfoItemAddTime;

  @NonNull
  public final TextView commentInfoItemAuthor;

  @NonNull
  public final LinearLayout commentInfoItemLikePanel;

  @NonNull
  public final LinearLayout commentInfoItemRatingPanel;

  @NonNull
  public final TextView commentInfoItemSourceContent;

  @NonNull
  public final ImageView commentInfoItemThumbnail;

  @NonNull
  public final TextView commentInfoSourceBookCategory;

  @NonNull
  public final TextView commentInfoSourceBookRating;

  @NonNull
  public final LinearLayout commentInfoSourceBookRatingPanel;

  @NonNull
  public final TextView commentInfoSourceBookStatusText;

  @NonNull
  public final ImageView commentInfoSourceBookThumbnail;

  @NonNull
  public final TextView commentInfoSourceBookTitle;

  @NonNull
  public final TextView commentInfoSourceLikeCount;

  @NonNull
  public final ImageView commentInfoSourceLikeCountIcon;

  @NonNull
  public final ImageView commentsInfoActivityBack;

  @NonNull
  public final LinearLayout commentsInfoActivityCommentsPanel;

  @NonNull
  public final EditText commentsInfoActivityCommentsWrite;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked; the arguments follow the same order as the lookups.
   */
  private ActivityCommentInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bookInfoViewSeekBarTipsPanel,
      @NonNull TextView commentInfoItemAddTime, @NonNull TextView commentInfoItemAuthor,
      @NonNull LinearLayout commentInfoItemLikePanel,
      @NonNull LinearLayout commentInfoItemRatingPanel,
      @NonNull TextView commentInfoItemSourceContent, @NonNull ImageView commentInfoItemThumbnail,
      @NonNull TextView commentInfoSourceBookCategory,
      @NonNull TextView commentInfoSourceBookRating,
      @NonNull LinearLayout commentInfoSourceBookRatingPanel,
      @NonNull TextView commentInfoSourceBookStatusText,
      @NonNull ImageView commentInfoSourceBookThumbnail,
      @NonNull TextView commentInfoSourceBookTitle, @NonNull TextView commentInfoSourceLikeCount,
      @NonNull ImageView commentInfoSourceLikeCountIcon,
      @NonNull ImageView commentsInfoActivityBack,
      @NonNull LinearLayout commentsInfoActivityCommentsPanel,
      @NonNull EditText commentsInfoActivityCommentsWrite) {
    this.rootView = rootView;
    this.bookInfoViewSeekBarTipsPanel = bookInfoViewSeekBarTipsPanel;
    this.commentInfoItemAddTime = commentInfoItemAddTime;
    this.commentInfoItemAuthor = commentInfoItemAuthor;
    this.commentInfoItemLikePanel = commentInfoItemLikePanel;
    this.commentInfoItemRatingPanel = commentInfoItemRatingPanel;
    this.commentInfoItemSourceContent = commentInfoItemSourceContent;
    this.commentInfoItemThumbnail = commentInfoItemThumbnail;
    this.commentInfoSourceBookCategory = commentInfoSourceBookCategory;
    this.commentInfoSourceBookRating = commentInfoSourceBookRating;
    this.commentInfoSourceBookRatingPanel = commentInfoSourceBookRatingPanel;
    this.commentInfoSourceBookStatusText = commentInfoSourceBookStatusText;
    this.commentInfoSourceBookThumbnail = commentInfoSourceBookThumbnail;
    this.commentInfoSourceBookTitle = commentInfoSourceBookTitle;
    this.commentInfoSourceLikeCount = commentInfoSourceLikeCount;
    this.commentInfoSourceLikeCountIcon = commentInfoSourceLikeCountIcon;
    this.commentsInfoActivityBack = commentsInfoActivityBack;
    this.commentsInfoActivityCommentsPanel = commentsInfoActivityCommentsPanel;
    this.commentsInfoActivityCommentsWrite = commentsInfoActivityCommentsWrite;
  }

  /**
   * Returns the same object bind was given, so placing it in a window shows exactly the views that
   * the public fields refer to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller has to put getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityCommentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes; attachToRoot is always false, so the inflater returns the layout root and
    // not the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_comment_info, parent, false);
    // When attachToParent is true, parent has to be non-null even though the annotation allows
    // null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so a failed lookup throws while the root is already
    // a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one made by inflate; a root that is not
   * a FrameLayout fails only at the cast, after all lookups have succeeded.
   */
  @NonNull
  public static ActivityCommentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks out of it and skips the return, so control
    // reaches the throw with id still holding the id that was not found. When several views are
    // missing, only the first one in this sequence is reported.
    missingId: {
      id = R.id.book_info_view_seek_bar_tips_panel;
      LinearLayout bookInfoViewSeekBarTipsPanel = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoViewSeekBarTipsPanel == null) {
        break missingId;
      }

      id = R.id.comment_info_item_add_time;
      TextView commentInfoItemAddTime = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoItemAddTime == null) {
        break missingId;
      }

      // Example: if the tree lacks comment_info_item_author, the first two lookups succeed, this
      // step sets id to R.id.comment_info_item_author, the next line returns null, and the break
      // leaves id at that value, so the message ends in comment_info_item_author.
      id = R.id.comment_info_item_author;
      TextView commentInfoItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoItemAuthor == null) {
        break missingId;
      }

      id = R.id.comment_info_item_like_panel;
      LinearLayout commentInfoItemLikePanel = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoItemLikePanel == null) {
        break missingId;
      }

      id = R.id.comment_info_item_rating_panel;
      LinearLayout commentInfoItemRatingPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoItemRatingPanel == null) {
        break missingId;
      }

      id = R.id.comment_info_item_source_content;
      TextView commentInfoItemSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoItemSourceContent == null) {
        break missingId;
      }

      id = R.id.comment_info_item_thumbnail;
      ImageView commentInfoItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoItemThumbnail == null) {
        break missingId;
      }

      id = R.id.comment_info_source_book_category;
      TextView commentInfoSourceBookCategory = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoSourceBookCategory == null) {
        break missingId;
      }

      id = R.id.comment_info_source_book_rating;
      TextView commentInfoSourceBookRating = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoSourceBookRating == null) {
        break missingId;
      }

      id = R.id.comment_info_source_book_rating_panel;
      LinearLayout commentInfoSourceBookRatingPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoSourceBookRatingPanel == null) {
        break missingId;
      }

      id = R.id.comment_info_source_book_status_text;
      TextView commentInfoSourceBookStatusText = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoSourceBookStatusText == null) {
        break missingId;
      }

      id = R.id.comment_info_source_book_thumbnail;
      ImageView commentInfoSourceBookThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoSourceBookThumbnail == null) {
        break missingId;
      }

      id = R.id.comment_info_source_book_title;
      TextView commentInfoSourceBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoSourceBookTitle == null) {
        break missingId;
      }

      id = R.id.comment_info_source_like_count;
      TextView commentInfoSourceLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoSourceLikeCount == null) {
        break missingId;
      }

      id = R.id.comment_info_source_like_count_icon;
      ImageView commentInfoSourceLikeCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoSourceLikeCountIcon == null) {
        break missingId;
      }

      id = R.id.comments_info_activity_back;
      ImageView commentsInfoActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (commentsInfoActivityBack == null) {
        break missingId;
      }

      id = R.id.comments_info_activity_comments_panel;
      LinearLayout commentsInfoActivityCommentsPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentsInfoActivityCommentsPanel == null) {
        break missingId;
      }

      id = R.id.comments_info_activity_comments_write;
      EditText commentsInfoActivityCommentsWrite = ViewBindings.findChildViewById(rootView, id);
      if (commentsInfoActivityCommentsWrite == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root cast is the last check
      // made.
      return new ActivityCommentInfoBinding((FrameLayout) rootView, bookInfoViewSeekBarTipsPanel,
          commentInfoItemAddTime, commentInfoItemAuthor, commentInfoItemLikePanel,
          commentInfoItemRatingPanel, commentInfoItemSourceContent, commentInfoItemThumbnail,
          commentInfoSourceBookCategory, commentInfoSourceBookRating,
          commentInfoSourceBookRatingPanel, commentInfoSourceBookStatusText,
          commentInfoSourceBookThumbnail, commentInfoSourceBookTitle, commentInfoSourceLikeCount,
          commentInfoSourceLikeCountIcon, commentsInfoActivityBack, commentsInfoActivityCommentsPanel,
          commentsInfoActivityCommentsWrite);
    }
    // getResourceName turns the numeric id into a string of the form package:id/entry, so the
    // message names the missing view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every inflate path ends in bind, so each of them either returns a complete binding or throws
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
