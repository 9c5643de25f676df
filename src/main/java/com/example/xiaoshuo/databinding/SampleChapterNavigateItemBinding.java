/*
 * Wraps the sample_chapter_navigate_item layout, a FrameLayout root holding one TextView, in a
 * holder with typed fields. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates the layout and then calls bind, so every way of building a holder
 * runs the same id check before the private constructor.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class SampleChapterNavigateItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chapterNavigateItemText;

  private SampleChapterNavigateItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chapterNavigateItemText) {
    this.rootView = rootView;
    this.chapterNavigateItemText = chapterNavigateItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleChapterNavigateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleChapterNavigateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sample_chapter_navigate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleChapterNavigateItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chapter_navigate_item_text;
      TextView chapterNavigateItemText = ViewBindings.findChildViewById(rootView, id);
      if (chapterNavigateItemText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a different root type makes this line
      // throw a ClassCastException.
      return new SampleChapterNavigateItemBinding((FrameLayout) rootView, chapterNavigateItemText);
    }
    // id still holds the id whose lookup failed, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
