/*
 * Binds the sample_ranking_thumbnail layout, whose root is a LinearLayout, to four TextViews and
 * two ImageViews held as public final fields. Inflation with or without a parent and binding of an
 * existing root all go through bind. bind fills the fields only when all six child views are
 * present. Otherwise it throws a NullPointerException naming the first one missing.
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

public final class SampleRankingThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookCategory;

  @NonNull
  public final TextView bookPopularity;

  @NonNull
  public final ImageView bookThumbnail;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView rankingNumber;

  @NonNull
  public final ImageView rankingNumberThunbnail;

  /**
   * Only reached from bind, once all six lookups have succeeded, so no field is ever null.
   */
  private SampleRankingThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookCategory, @NonNull TextView bookPopularity,
      @NonNull ImageView bookThumbnail, @NonNull TextView bookTitle,
      @NonNull TextView rankingNumber, @NonNull ImageView rankingNumberThunbnail) {
    this.rootView = rootView;
    this.bookCategory = bookCategory;
    this.bookPopularity = bookPopularity;
    this.bookThumbnail = bookThumbnail;
    this.bookTitle = bookTitle;
    this.rankingNumber = rankingNumber;
    this.rankingNumberThunbnail = rankingNumberThunbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleRankingThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleRankingThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, and the root is added by hand when asked.
    // The returned binding's getRoot() is therefore the inflated LinearLayout even when it was
    // attached to parent.
    View root = inflater.inflate(R.layout.sample_ranking_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleRankingThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in the order book_category, book_popularity, book_thumbnail, book_title,
    // ranking_number, ranking_number_thunbnail. If book_thumbnail is absent, id still holds its
    // value when the break leaves the block, and the later three lookups are skipped.
    missingId: {
      id = R.id.book_category;
      TextView bookCategory = ViewBindings.findChildViewById(rootView, id);
      if (bookCategory == null) {
        break missingId;
      }

      id = R.id.book_popularity;
      TextView bookPopularity = ViewBindings.findChildViewById(rootView, id);
      if (bookPopularity == null) {
        break missingId;
      }

      id = R.id.book_thumbnail;
      ImageView bookThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (bookThumbnail == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.ranking_number;
      TextView rankingNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankingNumber == null) {
        break missingId;
      }

      id = R.id.ranking_number_thunbnail;
      ImageView rankingNumberThunbnail = ViewBindings.findChildViewById(rootView, id);
      if (rankingNumberThunbnail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new SampleRankingThumbnailBinding((LinearLayout) rootView, bookCategory, bookPopularity,
          bookThumbnail, bookTitle, rankingNumber, rankingNumberThunbnail);
    }
    // Only reached through a break, so id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
