/*
 * Wraps the content_ranking layout, exposing only its ConstraintLayout root. inflate builds the
 * view and delegates to bind, which does no child lookups.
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

public final class ContentRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentRankingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRankingBinding bind(@NonNull View rootView) {
    // This rejects null before the cast, because casting null does not throw. Without it a binding
    // holding a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The caller's tree must have a ConstraintLayout root; nothing inside it is checked.
    return new ContentRankingBinding((ConstraintLayout) rootView);
  }
}
