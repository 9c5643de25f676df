/*
 * Binds the fragment_hot_ranking layout, a FrameLayout root with one LinearLayout panel. inflate
 * builds the tree and calls bind. bind returns a binding once the panel is found, or throws with
 * that panel's resource name.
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

public final class FragmentHotRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rankingPanel;

  private FragmentHotRankingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rankingPanel) {
    this.rootView = rootView;
    this.rankingPanel = rankingPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. addView then runs only when asked, and a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_hot_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotRankingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // This is the only required child. When it is absent, the break leads to an exception that
      // names ranking_panel.
      id = R.id.ranking_panel;
      LinearLayout rankingPanel = ViewBindings.findChildViewById(rootView, id);
      if (rankingPanel == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so a layout with any other root type fails here.
      return new FragmentHotRankingBinding((FrameLayout) rootView, rankingPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
