/*
 * Binds the sample_book_thumbnail layout to typed fields for a book's title, category,
 * description, rating, status text and cover image under a LinearLayout root. Callers get an
 * instance from inflate, which builds the views and optionally adds them to a parent, or from bind
 * on an existing tree. bind either finds all six ids and returns a fully populated binding or
 * throws naming the first id that is absent.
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
 * All references are final and set once, so a binding stays tied to the single tree it was built
 * from.
 */
public final class SampleBookThumbnailBinding implements ViewBinding {
  /**
   * Root of the bound tree; its LinearLayout type follows from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookCategory;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final TextView bookRating;

  @NonNull
  public final TextView bookStatusText;

  @NonNull
  public final ImageView bookThumbnail;

  @NonNull
  public final TextView bookTitle;

  /**
   * Only bind creates instances, and only after every lookup has returned a view.
   */
  private SampleBookThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookCategory, @NonNull TextView bookDesc, @NonNull TextView bookRating,
      @NonNull TextView bookStatusText, @NonNull ImageView bookThumbnail,
      @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.bookCategory = bookCategory;
    this.bookDesc = bookDesc;
    this.bookRating = bookRating;
    this.bookStatusText = bookStatusText;
    this.bookThumbnail = bookThumbnail;
    this.bookTitle = bookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters here.
   */
  @NonNull
  public static SampleBookThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent ends in NullPointerException at addView.
   */
  @NonNull
  public static SampleBookThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment false makes the inflater return the layout's root, which bind expects;
    // parent is still passed so layout parameters match its type.
    View root = inflater.inflate(R.layout.sample_book_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order, keeping the current one in id; the first null lookup breaks
   * out with that id intact, so the message names the earliest missing view in this order, even if
   * later ones are missing too.
   */
  @NonNull
  public static SampleBookThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.book_category;
      TextView bookCategory = ViewBindings.findChildViewById(rootView, id);
      if (bookCategory == null) {
        break missingId;
      }

      id = R.id.book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.book_rating;
      TextView bookRating = ViewBindings.findChildViewById(rootView, id);
      if (bookRating == null) {
        break missingId;
      }

      id = R.id.book_status_text;
      TextView bookStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bookStatusText == null) {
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

      // The root handed to bind must be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new SampleBookThumbnailBinding((LinearLayout) rootView, bookCategory, bookDesc,
          bookRating, bookStatusText, bookThumbnail, bookTitle);
    }
    // Looks up the resource name of the failing id so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
