/*
 * Binds the sample_hot_category_thumbnail layout, a LinearLayout root holding an ImageView and two
 * TextViews, to public final fields. inflate builds the tree and passes it to bind. bind resolves
 * the three ids in turn and either returns a holder whose fields are all set or throws with the
 * name of the first missing id.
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

public final class SampleHotCategoryThumbnailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookThumbnail;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView hotCategoryBookPingfen;

  private SampleHotCategoryThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookThumbnail, @NonNull TextView bookTitle,
      @NonNull TextView hotCategoryBookPingfen) {
    this.rootView = rootView;
    this.bookThumbnail = bookThumbnail;
    this.bookTitle = bookTitle;
    this.hotCategoryBookPingfen = hotCategoryBookPingfen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleHotCategoryThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleHotCategoryThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, while attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sample_hot_category_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleHotCategoryThumbnailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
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

      // This is the last lookup. If it fails, id holds hot_category_book_pingfen, and that name is
      // reported.
      id = R.id.hot_category_book_pingfen;
      TextView hotCategoryBookPingfen = ViewBindings.findChildViewById(rootView, id);
      if (hotCategoryBookPingfen == null) {
        break missingId;
      }

      // Unlike most of these holders, this one casts to LinearLayout, so the layout's root must be
      // a LinearLayout, or this throws a ClassCastException.
      return new SampleHotCategoryThumbnailBinding((LinearLayout) rootView, bookThumbnail, bookTitle,
          hotCategoryBookPingfen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
