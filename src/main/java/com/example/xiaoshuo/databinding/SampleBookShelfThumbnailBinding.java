/*
 * Binds the sample_book_shelf_thumbnail layout, a LinearLayout root with a title, a read-progress
 * text, a thumbnail image and an edit icon, to typed fields. inflate builds the views and passes
 * the root to bind, which finds all four ids and either returns the binding or throws naming the
 * first id it could not find.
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

public final class SampleBookShelfThumbnailBinding implements ViewBinding {
  /**
   * The layout's root, kept with the LinearLayout type that bind casts it to and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookshelfReadProcess;

  @NonNull
  public final ImageView bookshelfThumbnail;

  @NonNull
  public final ImageView bookshelfThumbnailEditIcon;

  @NonNull
  public final TextView bookshelfTitle;

  /**
   * Called only by bind once the four child views and the root are all known.
   */
  private SampleBookShelfThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookshelfReadProcess, @NonNull ImageView bookshelfThumbnail,
      @NonNull ImageView bookshelfThumbnailEditIcon, @NonNull TextView bookshelfTitle) {
    this.rootView = rootView;
    this.bookshelfReadProcess = bookshelfReadProcess;
    this.bookshelfThumbnail = bookshelfThumbnail;
    this.bookshelfThumbnailEditIcon = bookshelfThumbnailEditIcon;
    this.bookshelfTitle = bookshelfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root without container-derived layout parameters until
   * someone adds it.
   */
  @NonNull
  public static SampleBookShelfThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a non-null parent is required, since addView is called on it;
   * otherwise parent may be null.
   */
  @NonNull
  public static SampleBookShelfThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately kept off here so the inflater returns the layout root itself; the
    // optional addView follows.
    View root = inflater.inflate(R.layout.sample_book_shelf_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so a null result breaks out with the id of the view that is
   * missing. If bookshelf_thumbnail is the only absent view, the first lookup succeeds, the second
   * breaks, and the message names bookshelf_thumbnail.
   */
  @NonNull
  public static SampleBookShelfThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bookshelf_read_process;
      TextView bookshelfReadProcess = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfReadProcess == null) {
        break missingId;
      }

      id = R.id.bookshelf_thumbnail;
      ImageView bookshelfThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfThumbnail == null) {
        break missingId;
      }

      id = R.id.bookshelf_thumbnail_edit_icon;
      ImageView bookshelfThumbnailEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfThumbnailEditIcon == null) {
        break missingId;
      }

      id = R.id.bookshelf_title;
      TextView bookshelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTitle == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new SampleBookShelfThumbnailBinding((LinearLayout) rootView, bookshelfReadProcess,
          bookshelfThumbnail, bookshelfThumbnailEditIcon, bookshelfTitle);
    }
    // Resolves the failing id to its resource name so the error points at the layout entry that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
