/*
 * Wraps the inflated fragment_gir_category layout: a FrameLayout root with one required
 * LinearLayout, girl_category_panel, looked up by bind and kept in a final field. Both inflate
 * overloads end in bind, which throws if the panel is missing.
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

public final class FragmentGirCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout girlCategoryPanel;

  /**
   * Private, so the only route to an instance is bind, which has already verified that the panel
   * is non-null.
   */
  private FragmentGirCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout girlCategoryPanel) {
    this.rootView = rootView;
    this.girlCategoryPanel = girlCategoryPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGirCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGirCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind casts to
    // FrameLayout; attachment to parent, if requested, happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_gir_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGirCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the throw below is girl_category_panel.
    missingId: {
      id = R.id.girl_category_panel;
      LinearLayout girlCategoryPanel = ViewBindings.findChildViewById(rootView, id);
      if (girlCategoryPanel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a FrameLayout.
      return new FragmentGirCategoryBinding((FrameLayout) rootView, girlCategoryPanel);
    }
    // Converts the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
