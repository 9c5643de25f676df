/*
 * Gives typed access to the TabLayout and ViewPager of the activity_ranking layout, whose root is
 * a CoordinatorLayout. inflate passes the new tree to bind, which returns a binding only when both
 * views are present.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout rankingActivityTabs;

  @NonNull
  public final ViewPager rankingActivityViewPager;

  private ActivityRankingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout rankingActivityTabs, @NonNull ViewPager rankingActivityViewPager) {
    this.rootView = rootView;
    this.rankingActivityTabs = rankingActivityTabs;
    this.rankingActivityViewPager = rankingActivityViewPager;
  }

  /**
   * Returns the CoordinatorLayout root itself, typed so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass attachToParent true only with a non-null parent, since the root is added through
    // addView on it.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // ranking_activity_tabs is checked first, so if both views are missing the message names the
    // tabs ID, not ranking_activity_viewPager.
    missingId: {
      id = R.id.ranking_activity_tabs;
      TabLayout rankingActivityTabs = ViewBindings.findChildViewById(rootView, id);
      if (rankingActivityTabs == null) {
        break missingId;
      }

      id = R.id.ranking_activity_viewPager;
      ViewPager rankingActivityViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankingActivityViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityRankingBinding((CoordinatorLayout) rootView, rankingActivityTabs,
          rankingActivityViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
