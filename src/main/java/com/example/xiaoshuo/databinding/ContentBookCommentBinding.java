/*
 * Wraps the content_book_comment layout, which exposes no child views and only its
 * ConstraintLayout root. Both inflate overloads end in bind, which checks only that the root is
 * non-null.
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

public final class ContentBookCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentBookCommentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_book_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBookCommentBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast below and yield a binding whose
    // getRoot returns null. With it, bind fails at once, and the exception message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only demand on the tree is that its root is a
    // ConstraintLayout.
    return new ContentBookCommentBinding((ConstraintLayout) rootView);
  }
}
