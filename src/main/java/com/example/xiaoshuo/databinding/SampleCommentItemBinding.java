/*
 * Gives a comment row typed access to ten views in the sample_comment_item layout under a
 * FrameLayout root: five TextViews, two ImageViews and three LinearLayouts. inflate creates the
 * tree and forwards it to bind. bind resolves every child by id in a fixed order and only then
 * calls the private constructor, so a returned holder has all ten fields non-null. A row that was
 * inflated some other way can be wrapped by calling bind directly.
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

public final class SampleCommentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commentItemAddTime;

  @NonNull
  public final TextView commentItemAuthor;

  @NonNull
  public final TextView commentItemCommentCount;

  @NonNull
  public final LinearLayout commentItemCommentPanel;

  @NonNull
  public final TextView commentItemContent;

  @NonNull
  public final TextView commentItemLikeCount;

  @NonNull
  public final ImageView commentItemLikeImg;

  @NonNull
  public final LinearLayout commentItemLikePanel;

  @NonNull
  public final LinearLayout commentItemRatingPanel;

  @NonNull
  public final ImageView commentItemThumbnail;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private SampleCommentItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commentItemAddTime, @NonNull TextView commentItemAuthor,
      @NonNull TextView commentItemCommentCount, @NonNull LinearLayout commentItemCommentPanel,
      @NonNull TextView commentItemContent, @NonNull TextView commentItemLikeCount,
      @NonNull ImageView commentItemLikeImg, @NonNull LinearLayout commentItemLikePanel,
      @NonNull LinearLayout commentItemRatingPanel, @NonNull ImageView commentItemThumbnail) {
    this.rootView = rootView;
    this.commentItemAddTime = commentItemAddTime;
    this.commentItemAuthor = commentItemAuthor;
    this.commentItemCommentCount = commentItemCommentCount;
    this.commentItemCommentPanel = commentItemCommentPanel;
    this.commentItemContent = commentItemContent;
    this.commentItemLikeCount = commentItemLikeCount;
    this.commentItemLikeImg = commentItemLikeImg;
    this.commentItemLikePanel = commentItemLikePanel;
    this.commentItemRatingPanel = commentItemRatingPanel;
    this.commentItemThumbnail = commentItemThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params for the root, and attaching is left to the addView below
    // so it happens in one place.
    View root = inflater.inflate(R.layout.sample_comment_item, parent, false);
    if (attachToParent) {
      // Runs only when asked. parent must then be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleCommentItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first
      // one in this sequence. For example, comment_item_add_time is reported ahead of
      // comment_item_author.
      id = R.id.comment_item_add_time;
      TextView commentItemAddTime = ViewBindings.findChildViewById(rootView, id);
      if (commentItemAddTime == null) {
        break missingId;
      }

      id = R.id.comment_item_author;
      TextView commentItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (commentItemAuthor == null) {
        break missingId;
      }

      id = R.id.comment_item_comment_count;
      TextView commentItemCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentItemCommentCount == null) {
        break missingId;
      }

      id = R.id.comment_item_comment_panel;
      LinearLayout commentItemCommentPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentItemCommentPanel == null) {
        break missingId;
      }

      id = R.id.comment_item_content;
      TextView commentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (commentItemContent == null) {
        break missingId;
      }

      id = R.id.comment_item_like_count;
      TextView commentItemLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (commentItemLikeCount == null) {
        break missingId;
      }

      id = R.id.comment_item_like_img;
      ImageView commentItemLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (commentItemLikeImg == null) {
        break missingId;
      }

      id = R.id.comment_item_like_panel;
      LinearLayout commentItemLikePanel = ViewBindings.findChildViewById(rootView, id);
      if (commentItemLikePanel == null) {
        break missingId;
      }

      id = R.id.comment_item_rating_panel;
      LinearLayout commentItemRatingPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentItemRatingPanel == null) {
        break missingId;
      }

      id = R.id.comment_item_thumbnail;
      ImageView commentItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (commentItemThumbnail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new SampleCommentItemBinding((FrameLayout) rootView, commentItemAddTime,
          commentItemAuthor, commentItemCommentCount, commentItemCommentPanel, commentItemContent,
          commentItemLikeCount, commentItemLikeImg, commentItemLikePanel, commentItemRatingPanel,
          commentItemThumbnail);
    }
    // id was set just before the lookup that failed. If comment_item_like_img is absent, id holds
    // R.id.comment_item_like_img, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
