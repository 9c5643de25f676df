/*
 * Binds the fragment_hot_category layout, a FrameLayout root holding one LinearLayout panel.
 * inflate creates the tree and passes it to bind. bind returns a binding once the panel is found,
 * and otherwise throws NullPointerException naming the missing ID.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class FragmentHotCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout hotCategoryPanel;

  private FragmentHotCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout hotCategoryPanel) {
    this.rootView = rootView;
    this.hotCategoryPanel = hotCategoryPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_hot_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotCategoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // There is only one lookup here, so if the block exits early, hot_category_panel is always
      // the ID in the message.
      id = R.id.hot_category_panel;
      LinearLayout hotCategoryPanel = ViewBindings.findChildViewById(rootView, id);
      if (hotCategoryPanel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentHotCategoryBinding((FrameLayout) rootView, hotCategoryPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
