/*
 * Binds the fragment_ranking_category layout, a FrameLayout root with a RankingCategoryBottom view
 * and a LinearLayout of titles. The inflate overloads create the tree and pass it to bind. bind
 * finds both children in order and builds the binding, or throws NullPointerException naming the
 * first ID it could not find.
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
import com.example.xiaoshuo.ui.book.ranking.category.RankingCategoryBottom;

public final class FragmentRankingCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RankingCategoryBottom rankingCategoryBottom;

  @NonNull
  public final LinearLayout rankingCategoryTitles;

  /**
   * Private, so instances are created only through bind, once both children are confirmed to be
   * non-null.
   */
  private FragmentRankingCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RankingCategoryBottom rankingCategoryBottom,
      @NonNull LinearLayout rankingCategoryTitles) {
    this.rootView = rootView;
    this.rankingCategoryBottom = rankingCategoryBottom;
    this.rankingCategoryTitles = rankingCategoryTitles;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null, because the view is then added with addView.
    View root = inflater.inflate(R.layout.fragment_ranking_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingCategoryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.ranking_category_bottom;
      // The found view is cast to RankingCategoryBottom when it is assigned. A view of another
      // class under this ID would throw ClassCastException here.
      RankingCategoryBottom rankingCategoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (rankingCategoryBottom == null) {
        break missingId;
      }

      id = R.id.ranking_category_titles;
      LinearLayout rankingCategoryTitles = ViewBindings.findChildViewById(rootView, id);
      if (rankingCategoryTitles == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails.
      return new FragmentRankingCategoryBinding((FrameLayout) rootView, rankingCategoryBottom,
          rankingCategoryTitles);
    }
    // id names the lookup that broke out of the block. It is ranking_category_bottom if that view
    // is absent, even when the titles are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
