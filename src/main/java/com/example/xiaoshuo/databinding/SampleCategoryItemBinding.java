/*
 * Binds the sample_category_item layout, a FrameLayout root holding a thumbnail image and a title
 * text, to typed fields. inflate creates the views and passes the root to bind, which finds both
 * ids or throws naming the first one missing.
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

public final class SampleCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryItemThumbnail;

  @NonNull
  public final TextView categoryItemTitle;

  /**
   * Private constructor, used only by bind after both child views were found.
   */
  private SampleCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryItemThumbnail, @NonNull TextView categoryItemTitle) {
    this.rootView = rootView;
    this.categoryItemThumbnail = categoryItemThumbnail;
    this.categoryItemTitle = categoryItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is then called on
   * it.
   */
  @NonNull
  public static SampleCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off so the inflater returns the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.sample_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id of the current lookup, so if the thumbnail is missing the message names
   * category_item_thumbnail; the title id is reported only when the thumbnail was found.
   */
  @NonNull
  public static SampleCategoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.category_item_thumbnail;
      ImageView categoryItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemThumbnail == null) {
        break missingId;
      }

      id = R.id.category_item_title;
      TextView categoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemTitle == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout or this cast throws ClassCastException.
      return new SampleCategoryItemBinding((FrameLayout) rootView, categoryItemThumbnail,
          categoryItemTitle);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
