/*
 * Gives typed access to the views of the activity_comments layout, rooted in a FrameLayout:
 * sixteen widgets, among them two RatingBars, an EditText and a RelativeLayout panel. The inflate
 * overloads build the tree and pass it to bind, which finds each view by id in a fixed order and
 * builds an instance only when all of them exist. Otherwise the first absent id is reported
 * through a NullPointerException that names it. The fields are final and are set only in the
 * private constructor, so a binding always refers to the views found at the moment of binding.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class ActivityCommentsBinding implements ViewBinding {
  /**
   * The root handed to bind, kept so getRoot returns the top of the same tree the fields come
   * from.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This id also appears in the comment info layout, but each binding class looks it up only in
   * its own tree, so the two fields refer to different view objects.
   */
  @NonNull
  public final LinearLayout bookInfoViewSeekBarTipsPanel;

  @NonNull
  public final TextView commentsActivityAvg;

  @NonNull
  public final ImageView commentsActivityBack;

  @NonNull
  public final LinearLayout commentsActivityCommentsBgClose;

  @NonNull
  public final ImageView commentsActivityCommentsCloseBtn;

  @NonNull
  public final EditText commentsActivityCommentsContent;

  @NonNull
  public final TextView commentsActivityCommentsCount;

  @NonNull
  public final LinearLayout commentsActivityCommentsPanel;

  @NonNull
  public final TextView commentsActivityCommentsPanelTitle;

  @NonNull
  public final TextView commentsActivityCommentsPublishBtn;

  @NonNull
  public final RelativeLayout commentsActivityCommentsPublishPanel;

  /**
   * The two RatingBar fields come from different ids, comments_activity_comments_rating and
   * comments_activity_rating_bar, so a change to one layout id affects only its own field.
   */
  @NonNull
  public final RatingBar commentsActivityCommentsRating;

  @NonNull
  public final TextView commentsActivityCommentsWrite;

  @NonNull
  public final RatingBar commentsActivityRatingBar;

  @NonNull
  public final TextView commentsActivityTheLasted;

  @NonNull
  public final TextView commentsActivityTotalCount;

  /**
   * Reachable only from bind, so every argument has already been checked for null; the order
   * matches the lookup order.
   */
  private ActivityCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bookInfoViewSeekBarTipsPanel,
      @NonNull TextView commentsActivityAvg, @NonNull ImageView commentsActivityBack,
      @NonNull LinearLayout commentsActivityCommentsBgClose,
      @NonNull ImageView commentsActivityCommentsCloseBtn,
      @NonNull EditText commentsActivityCommentsContent,
      @NonNull TextView commentsActivityCommentsCount,
      @NonNull LinearLayout commentsActivityCommentsPanel,
      @NonNull TextView commentsActivityCommentsPanelTitle,
      @NonNull TextView commentsActivityCommentsPublishBtn,
      @NonNull RelativeLayout commentsActivityCommentsPublishPanel,
      @NonNull RatingBar commentsActivityCommentsRating,
      @NonNull TextView commentsActivityCommentsWrite, @NonNull RatingBar commentsActivityRatingBar,
      @NonNull TextView commentsActivityTheLasted, @NonNull TextView commentsActivityTotalCount) {
    this.rootView = rootView;
    this.bookInfoViewSeekBarTipsPanel = bookInfoViewSeekBarTipsPanel;
    this.commentsActivityAvg = commentsActivityAvg;
    this.commentsActivityBack = commentsActivityBack;
    this.commentsActivityCommentsBgClose = commentsActivityCommentsBgClose;
    this.commentsActivityCommentsCloseBtn = commentsActivityCommentsCloseBtn;
    this.commentsActivityCommentsContent = commentsActivityCommentsContent;
    this.commentsActivityCommentsCount = commentsActivityCommentsCount;
    this.commentsActivityCommentsPanel = commentsActivityCommentsPanel;
    this.commentsActivityCommentsPanelTitle = commentsActivityCommentsPanelTitle;
    this.commentsActivityCommentsPublishBtn = commentsActivityCommentsPublishBtn;
    this.commentsActivityCommentsPublishPanel = commentsActivityCommentsPublishPanel;
    this.commentsActivityCommentsRating = commentsActivityCommentsRating;
    this.commentsActivityCommentsWrite = commentsActivityCommentsWrite;
    this.commentsActivityRatingBar = commentsActivityRatingBar;
    this.commentsActivityTheLasted = commentsActivityTheLasted;
    this.commentsActivityTotalCount = commentsActivityTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root is left without container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root itself, and parent only
    // supplies layout params; a true attachToParent then adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so on a missing view the root stays in parent when the
    // exception leaves.
    return bind(root);
  }

  /**
   * Each local takes its declared type through an implicit cast at assignment, so a view with the
   * right id but an unrelated class throws ClassCastException instead of being reported as
   * missing.
   */
  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the throw, with id holding the failing id;
    // the sequence decides which id is named when several are absent.
    missingId: {
      id = R.id.book_info_view_seek_bar_tips_panel;
      LinearLayout bookInfoViewSeekBarTipsPanel = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoViewSeekBarTipsPanel == null) {
        break missingId;
      }

      id = R.id.comments_activity_avg;
      TextView commentsActivityAvg = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityAvg == null) {
        break missingId;
      }

      id = R.id.comments_activity_back;
      ImageView commentsActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityBack == null) {
        break missingId;
      }

      id = R.id.comments_activity_comments_bg_close;
      LinearLayout commentsActivityCommentsBgClose = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityCommentsBgClose == null) {
        break missingId;
      }

      id = R.id.comments_activity_comments_close_btn;
      ImageView commentsActivityCommentsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityCommentsCloseBtn == null) {
        break missingId;
      }

      // The EditText for comment input; a layout view with this id that is not an EditText fails
      // at this assignment, as described above.
      id = R.id.comments_activity_comments_content;
      EditText commentsActivityCommentsContent = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityCommentsContent == null) {
        break missingId;
      }

      id = R.id.comments_activity_comments_count;
      TextView commentsActivityCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityCommentsCount == null) {
        break missingId;
      }

      id = R.id.comments_activity_comments_panel;
      LinearLayout commentsActivityCommentsPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityCommentsPanel == null) {
        break missingId;
      }

      id = R.id.comments_activity_comments_panel_title;
      TextView commentsActivityCommentsPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityCommentsPanelTitle == null) {
        break missingId;
      }

      id = R.id.comments_activity_comments_publish_btn;
      TextView commentsActivityCommentsPublishBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityCommentsPublishBtn == null) {
        break missingId;
      }

      id = R.id.comments_activity_comments_publish_panel;
      RelativeLayout commentsActivityCommentsPublishPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityCommentsPublishPanel == null) {
        break missingId;
      }

      id = R.id.comments_activity_comments_rating;
      RatingBar commentsActivityCommentsRating = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityCommentsRating == null) {
        break missingId;
      }

      // Declared as a TextView, so any TextView subclass with this id, an EditText included, is
      // accepted.
      id = R.id.comments_activity_comments_write;
      TextView commentsActivityCommentsWrite = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityCommentsWrite == null) {
        break missingId;
      }

      id = R.id.comments_activity_rating_bar;
      RatingBar commentsActivityRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityRatingBar == null) {
        break missingId;
      }

      id = R.id.comments_activity_the_lasted;
      TextView commentsActivityTheLasted = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityTheLasted == null) {
        break missingId;
      }

      id = R.id.comments_activity_total_count;
      TextView commentsActivityTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsActivityTotalCount == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups returned views; the FrameLayout cast on the root is
      // the final requirement.
      return new ActivityCommentsBinding((FrameLayout) rootView, bookInfoViewSeekBarTipsPanel,
          commentsActivityAvg, commentsActivityBack, commentsActivityCommentsBgClose,
          commentsActivityCommentsCloseBtn, commentsActivityCommentsContent,
          commentsActivityCommentsCount, commentsActivityCommentsPanel,
          commentsActivityCommentsPanelTitle, commentsActivityCommentsPublishBtn,
          commentsActivityCommentsPublishPanel, commentsActivityCommentsRating,
          commentsActivityCommentsWrite, commentsActivityRatingBar, commentsActivityTheLasted,
          commentsActivityTotalCount);
    }
    // Resolves the saved id to a package:id/entry name, for example one ending in
    // comments_activity_total_count if only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
