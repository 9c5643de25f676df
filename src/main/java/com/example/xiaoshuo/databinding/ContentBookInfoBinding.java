/*
 * Wraps the content_book_info layout and gives access only to its ConstraintLayout root. Both
 * inflate paths inflate the layout and funnel the result through bind.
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

public final class ContentBookInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentBookInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBookInfoBinding bind(@NonNull View rootView) {
    // A null root is turned into an immediate NullPointerException whose message is the parameter
    // name. Otherwise it would become a binding that returns null from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child ids to resolve, bind succeeds for any tree whose root is a ConstraintLayout
    // and throws ClassCastException for any other root type.
    return new ContentBookInfoBinding((ConstraintLayout) rootView);
  }
}
