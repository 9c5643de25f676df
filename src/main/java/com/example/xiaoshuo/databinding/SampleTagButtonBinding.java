/*
 * Wraps the sample_tag_button layout, a FrameLayout root holding one required TextView. The
 * inflate overloads and direct calls to bind all produce the binding through bind. If that
 * TextView is missing, bind throws a NullPointerException naming its ID.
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

public final class SampleTagButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagButtonContent;

  private SampleTagButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tagButtonContent) {
    this.rootView = rootView;
    this.tagButtonContent = tagButtonContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sample_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleTagButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the labeled block has one exit, and id can only hold
      // tag_button_content when the error is built.
      id = R.id.tag_button_content;
      TextView tagButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (tagButtonContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new SampleTagButtonBinding((FrameLayout) rootView, tagButtonContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
