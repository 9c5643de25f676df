/*
 * Wraps the inflated fragment_haokan layout: a FrameLayout root with three required views, the
 * haokan_fragment_empty_tips and haokan_fragment_list_panel LinearLayouts and the
 * haokan_fragment_have_a_try TextView. inflate builds the tree and passes its root to bind. bind
 * looks the ids up in order and either returns a binding whose fields are all non-null or throws
 * for the first missing id.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class FragmentHaokanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout haokanFragmentEmptyTips;

  @NonNull
  public final TextView haokanFragmentHaveATry;

  @NonNull
  public final LinearLayout haokanFragmentListPanel;

  /**
   * Only bind calls this constructor, and it passes arguments it has already checked for null; the
   * two LinearLayout parameters share a type, so swapping them would still compile.
   */
  private FragmentHaokanBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout haokanFragmentEmptyTips, @NonNull TextView haokanFragmentHaveATry,
      @NonNull LinearLayout haokanFragmentListPanel) {
    this.rootView = rootView;
    this.haokanFragmentEmptyTips = haokanFragmentEmptyTips;
    this.haokanFragmentHaveATry = haokanFragmentHaveATry;
    this.haokanFragmentListPanel = haokanFragmentListPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaokanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaokanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout's own root as the return value for bind; attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_haokan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaokanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id still set to that lookup, and control continues
    // at the throw below.
    missingId: {
      id = R.id.haokan_fragment_empty_tips;
      LinearLayout haokanFragmentEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (haokanFragmentEmptyTips == null) {
        break missingId;
      }

      // If haokan_fragment_empty_tips is also missing, it is reported instead, because it is
      // checked first.
      id = R.id.haokan_fragment_have_a_try;
      TextView haokanFragmentHaveATry = ViewBindings.findChildViewById(rootView, id);
      if (haokanFragmentHaveATry == null) {
        break missingId;
      }

      id = R.id.haokan_fragment_list_panel;
      LinearLayout haokanFragmentListPanel = ViewBindings.findChildViewById(rootView, id);
      if (haokanFragmentListPanel == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root class throws ClassCastException here.
      return new FragmentHaokanBinding((FrameLayout) rootView, haokanFragmentEmptyTips,
          haokanFragmentHaveATry, haokanFragmentListPanel);
    }
    // Turns the numeric id into its resource name, such as
    // com.example.xiaoshuo:id/haokan_fragment_list_panel, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
