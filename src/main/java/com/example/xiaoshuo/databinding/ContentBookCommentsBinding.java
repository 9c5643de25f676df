/*
 * Wraps the content_book_comments layout and exposes nothing but its ConstraintLayout root.
 * inflate creates the tree and defers to bind, and bind performs no child lookups.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.xiaoshuo.R;

public final class ContentBookCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentBookCommentsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBookCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBookCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_book_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBookCommentsBinding bind(@NonNull View rootView) {
    // This rejects a null root up front. A null passes a cast without error, so the constructor
    // would otherwise store null as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only structural requirement here: the inflated or supplied tree must have a
    // ConstraintLayout at its root.
    return new ContentBookCommentsBinding((ConstraintLayout) rootView);
  }
}
