/*
 * Holds typed references to the views of the sample_chapter_item layout, which is a LinearLayout
 * root with one TextView. Both inflate overloads build the view tree and hand it to bind. bind
 * finds the child by id and returns the holder, and it can also wrap a tree that was inflated
 * elsewhere. If the child is absent, bind throws rather than returning a holder with an empty
 * field.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class SampleChapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterItemTitle;

  private SampleChapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chapterItemTitle) {
    this.rootView = rootView;
    this.chapterItemTitle = chapterItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent. The
    // false flag keeps the view detached so that attaching happens only in the addView below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sample_chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleChapterItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.chapter_item_title;
      TextView chapterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterItemTitle == null) {
        break missingId;
      }

      return new SampleChapterItemBinding((LinearLayout) rootView, chapterItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
