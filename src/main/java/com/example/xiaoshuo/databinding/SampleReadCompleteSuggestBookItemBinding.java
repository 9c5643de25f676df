/*
 * Gives typed access to the three views of the sample_read_complete_suggest_book_item layout: two
 * TextViews and an ImageView under a LinearLayout root. The inflate overloads create the view tree
 * and pass it to bind, which finds each required child by ID and builds the binding. When a child
 * is missing, bind throws a NullPointerException with that ID's resource name.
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

public final class SampleReadCompleteSuggestBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookshelfReadProcess;

  @NonNull
  public final ImageView bookshelfThumbnail;

  @NonNull
  public final TextView bookshelfTitle;

  private SampleReadCompleteSuggestBookItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookshelfReadProcess, @NonNull ImageView bookshelfThumbnail,
      @NonNull TextView bookshelfTitle) {
    this.rootView = rootView;
    this.bookshelfReadProcess = bookshelfReadProcess;
    this.bookshelfThumbnail = bookshelfThumbnail;
    this.bookshelfTitle = bookshelfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleReadCompleteSuggestBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleReadCompleteSuggestBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned root as the item itself. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.sample_read_complete_suggest_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleReadCompleteSuggestBookItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bookshelf_read_process, bookshelf_thumbnail, then bookshelf_title, and the first
    // null breaks out. If only bookshelf_title is missing, the first two are found, and id ends as
    // bookshelf_title for the message below.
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

      id = R.id.bookshelf_title;
      TextView bookshelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the layout root to be a
      // LinearLayout, or a ClassCastException follows.
      return new SampleReadCompleteSuggestBookItemBinding((LinearLayout) rootView,
          bookshelfReadProcess, bookshelfThumbnail, bookshelfTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
