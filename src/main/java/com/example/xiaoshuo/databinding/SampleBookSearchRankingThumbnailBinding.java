/*
 * Binds the sample_book_search_ranking_thumbnail layout, whose root is a LinearLayout, to six
 * typed fields covering its texts and two images. inflate builds the tree from the layout and, if
 * asked, adds it to a parent before handing the root to bind. bind resolves each id and either
 * constructs the binding or throws with the name of the first id that was not found.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

/**
 * Immutable holder: all fields are final and filled only through the private constructor that bind
 * calls.
 */
public final class SampleBookSearchRankingThumbnailBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so getRoot can return it with that type; this is the view to add
   * to a list or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookSearchRankingCategory;

  @NonNull
  public final TextView bookSearchRankingNumber;

  @NonNull
  public final ImageView bookSearchRankingNumberThumbnail;

  @NonNull
  public final TextView bookSearchRankingPopularity;

  @NonNull
  public final ImageView bookSearchRankingThumbnail;

  @NonNull
  public final TextView bookSearchRankingTitle;

  /**
   * Reached only from bind, after all six child lookups returned non-null views.
   */
  private SampleBookSearchRankingThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookSearchRankingCategory, @NonNull TextView bookSearchRankingNumber,
      @NonNull ImageView bookSearchRankingNumberThumbnail,
      @NonNull TextView bookSearchRankingPopularity,
      @NonNull ImageView bookSearchRankingThumbnail, @NonNull TextView bookSearchRankingTitle) {
    this.rootView = rootView;
    this.bookSearchRankingCategory = bookSearchRankingCategory;
    this.bookSearchRankingNumber = bookSearchRankingNumber;
    this.bookSearchRankingNumberThumbnail = bookSearchRankingNumberThumbnail;
    this.bookSearchRankingPopularity = bookSearchRankingPopularity;
    this.bookSearchRankingThumbnail = bookSearchRankingThumbnail;
    this.bookSearchRankingTitle = bookSearchRankingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static SampleBookSearchRankingThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the addView call below is made on parent
   * directly.
   */
  @NonNull
  public static SampleBookSearchRankingThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's root and not
    // parent, while parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.sample_book_search_ranking_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in turn, storing it in id before the lookup so that a null result leaves the
   * block with that id still held. If the number view and the title view are both absent, the
   * number lookup comes first and is the one named in the exception.
   */
  @NonNull
  public static SampleBookSearchRankingThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Falling out of this block only happens through a break, because success returns from inside
    // it.
    missingId: {
      id = R.id.book_search_ranking_category;
      TextView bookSearchRankingCategory = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchRankingCategory == null) {
        break missingId;
      }

      id = R.id.book_search_ranking_number;
      TextView bookSearchRankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchRankingNumber == null) {
        break missingId;
      }

      id = R.id.book_search_ranking_number_thumbnail;
      ImageView bookSearchRankingNumberThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchRankingNumberThumbnail == null) {
        break missingId;
      }

      id = R.id.book_search_ranking_popularity;
      TextView bookSearchRankingPopularity = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchRankingPopularity == null) {
        break missingId;
      }

      id = R.id.book_search_ranking_thumbnail;
      ImageView bookSearchRankingThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchRankingThumbnail == null) {
        break missingId;
      }

      id = R.id.book_search_ranking_title;
      TextView bookSearchRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookSearchRankingTitle == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout; any other root type fails the cast with
      // ClassCastException.
      return new SampleBookSearchRankingThumbnailBinding((LinearLayout) rootView,
          bookSearchRankingCategory, bookSearchRankingNumber, bookSearchRankingNumberThumbnail,
          bookSearchRankingPopularity, bookSearchRankingThumbnail, bookSearchRankingTitle);
    }
    // Turns the id that failed into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
