/*
 * Binds the fragment_boy_category layout, a FrameLayout root with one LinearLayout child exposed
 * as a field. inflate inflates the layout and hands it to bind. bind finds the panel by id and
 * returns a binding. If the panel is absent, bind throws an exception that names the missing id.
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

public final class FragmentBoyCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout boyCategoryPanel;

  private FragmentBoyCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout boyCategoryPanel) {
    this.rootView = rootView;
    this.boyCategoryPanel = boyCategoryPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the root take layout params suited to that
    // parent. addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boy_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoyCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      id = R.id.boy_category_panel;
      // This is the only required child. If it is absent, the break skips the constructor and
      // control reaches the exception that names boy_category_panel.
      LinearLayout boyCategoryPanel = ViewBindings.findChildViewById(rootView, id);
      if (boyCategoryPanel == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a FrameLayout. A tree that has the panel under
      // some other root type still fails here.
      return new FragmentBoyCategoryBinding((FrameLayout) rootView, boyCategoryPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
