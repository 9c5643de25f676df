/*
 * Binds the book_thumbnail_item layout, a LinearLayout root holding five TextViews and one
 * ImageView, so a caller can fill in one item without calling findViewById itself. inflate builds
 * the tree and passes it to bind. bind looks up the six children in a fixed order and constructs
 * the binding only when all of them are present. The first absent child stops the lookups, and
 * bind throws an exception naming that child's resource.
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

public final class BookThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookThumbnailCategory;

  @NonNull
  public final TextView bookThumbnailDesc;

  @NonNull
  public final TextView bookThumbnailRating;

  @NonNull
  public final TextView bookThumbnailStatusText;

  @NonNull
  public final ImageView bookThumbnailThumbnail;

  @NonNull
  public final TextView bookThumbnailTitle;

  private BookThumbnailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookThumbnailCategory, @NonNull TextView bookThumbnailDesc,
      @NonNull TextView bookThumbnailRating, @NonNull TextView bookThumbnailStatusText,
      @NonNull ImageView bookThumbnailThumbnail, @NonNull TextView bookThumbnailTitle) {
    this.rootView = rootView;
    this.bookThumbnailCategory = bookThumbnailCategory;
    this.bookThumbnailDesc = bookThumbnailDesc;
    this.bookThumbnailRating = bookThumbnailRating;
    this.bookThumbnailStatusText = bookThumbnailStatusText;
    this.bookThumbnailThumbnail = bookThumbnailThumbnail;
    this.bookThumbnailTitle = bookThumbnailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive the root's layout params; whether the row is actually
    // added to the parent is decided by attachToParent on the next lines.
    View root = inflater.inflate(R.layout.book_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookThumbnailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      // The ids are checked in this order, and the first null stops the block. If
      // book_thumbnail_desc and book_thumbnail_rating are both absent, the desc check breaks
      // first, so id still holds R.id.book_thumbnail_desc. The message then names only desc, and
      // rating is never looked up.
      id = R.id.book_thumbnail_category;
      TextView bookThumbnailCategory = ViewBindings.findChildViewById(rootView, id);
      if (bookThumbnailCategory == null) {
        break missingId;
      }

      id = R.id.book_thumbnail_desc;
      TextView bookThumbnailDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookThumbnailDesc == null) {
        break missingId;
      }

      id = R.id.book_thumbnail_rating;
      TextView bookThumbnailRating = ViewBindings.findChildViewById(rootView, id);
      if (bookThumbnailRating == null) {
        break missingId;
      }

      id = R.id.book_thumbnail_status_text;
      TextView bookThumbnailStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bookThumbnailStatusText == null) {
        break missingId;
      }

      // This is the only lookup typed as ImageView; the other five children are read as TextView,
      // so the layout must use matching widget types for these ids.
      id = R.id.book_thumbnail_thumbnail;
      ImageView bookThumbnailThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (bookThumbnailThumbnail == null) {
        break missingId;
      }

      id = R.id.book_thumbnail_title;
      TextView bookThumbnailTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookThumbnailTitle == null) {
        break missingId;
      }

      // By this point all six lookups have returned non-null. The cast still requires the layout
      // root itself to be a LinearLayout.
      return new BookThumbnailItemBinding((LinearLayout) rootView, bookThumbnailCategory,
          bookThumbnailDesc, bookThumbnailRating, bookThumbnailStatusText, bookThumbnailThumbnail,
          bookThumbnailTitle);
    }
    // getResourceName turns the numeric id held in id into its full resource name. The exception
    // therefore reports a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
