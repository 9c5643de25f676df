/*
 * Wraps the inflated fragment_girl_ranking layout: a FrameLayout root with one required
 * LinearLayout, ranking_girl_panel, which bind looks up and stores in a final field. Both inflate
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

public final class FragmentGirlRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rankingGirlPanel;

  /**
   * Private, so instances come only from bind, after the panel has been found.
   */
  private FragmentGirlRankingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rankingGirlPanel) {
    this.rootView = rootView;
    this.rankingGirlPanel = rankingGirlPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGirlRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGirlRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root that bind expects; a
    // requested attach goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_girl_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGirlRankingBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block, so ranking_girl_panel is the only id that can be
    // reported below.
    missingId: {
      id = R.id.ranking_girl_panel;
      LinearLayout rankingGirlPanel = ViewBindings.findChildViewById(rootView, id);
      if (rankingGirlPanel == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentGirlRankingBinding((FrameLayout) rootView, rankingGirlPanel);
    }
    // Looks up the readable name of the id that was not found, to put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
