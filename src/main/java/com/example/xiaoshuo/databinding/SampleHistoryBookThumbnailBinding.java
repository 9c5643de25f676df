/*
 * Provides typed access to seven views of the sample_history_book_thumbnail layout under a
 * FrameLayout root: five TextViews and two ImageViews. Both inflate overloads feed the new tree to
 * bind, and bind can also wrap an existing tree. bind checks each id in a fixed sequence and
 * creates the holder through the private constructor only when every view exists, so no field is
 * ever null. The first absent id stops the search and becomes part of the exception message.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class SampleHistoryBookThumbnailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final ImageView bookHistoryThumbnailEditBtn;

  @NonNull
  public final TextView bookStatusText;

  @NonNull
  public final ImageView historyBookThumbnail;

  @NonNull
  public final TextView historyBookThumbnailAddBookShelf;

  @NonNull
  public final TextView historyBookThumbnailOpenBook;

  @NonNull
  public final TextView historyBookTitle;

  private SampleHistoryBookThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bookDesc, @NonNull ImageView bookHistoryThumbnailEditBtn,
      @NonNull TextView bookStatusText, @NonNull ImageView historyBookThumbnail,
      @NonNull TextView historyBookThumbnailAddBookShelf,
      @NonNull TextView historyBookThumbnailOpenBook, @NonNull TextView historyBookTitle) {
    this.rootView = rootView;
    this.bookDesc = bookDesc;
    this.bookHistoryThumbnailEditBtn = bookHistoryThumbnailEditBtn;
    this.bookStatusText = bookStatusText;
    this.historyBookThumbnail = historyBookThumbnail;
    this.historyBookThumbnailAddBookShelf = historyBookThumbnailAddBookShelf;
    this.historyBookThumbnailOpenBook = historyBookThumbnailOpenBook;
    this.historyBookTitle = historyBookTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleHistoryBookThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleHistoryBookThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to work out layout params. The false flag keeps the view unattached
    // until the explicit addView below.
    View root = inflater.inflate(R.layout.sample_history_book_thumbnail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleHistoryBookThumbnailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The ids are tried in alphabetical order of their names, book_desc first and
      // history_book_title last. When more than one is missing, the earliest in that order is the
      // one reported.
      id = R.id.book_desc;
      TextView bookDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookDesc == null) {
        break missingId;
      }

      id = R.id.book_history_thumbnail_edit_btn;
      ImageView bookHistoryThumbnailEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookHistoryThumbnailEditBtn == null) {
        break missingId;
      }

      id = R.id.book_status_text;
      TextView bookStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bookStatusText == null) {
        break missingId;
      }

      id = R.id.history_book_thumbnail;
      ImageView historyBookThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (historyBookThumbnail == null) {
        break missingId;
      }

      id = R.id.history_book_thumbnail_add_book_shelf;
      TextView historyBookThumbnailAddBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (historyBookThumbnailAddBookShelf == null) {
        break missingId;
      }

      id = R.id.history_book_thumbnail_open_book;
      TextView historyBookThumbnailOpenBook = ViewBindings.findChildViewById(rootView, id);
      if (historyBookThumbnailOpenBook == null) {
        break missingId;
      }

      id = R.id.history_book_title;
      TextView historyBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyBookTitle == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point. The cast requires the root to be a
      // FrameLayout, or it throws a ClassCastException.
      return new SampleHistoryBookThumbnailBinding((FrameLayout) rootView, bookDesc,
          bookHistoryThumbnailEditBtn, bookStatusText, historyBookThumbnail,
          historyBookThumbnailAddBookShelf, historyBookThumbnailOpenBook, historyBookTitle);
    }
    // id names whichever lookup broke out. For example, a missing history_book_thumbnail_open_book
    // leaves id at R.id.history_book_thumbnail_open_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
