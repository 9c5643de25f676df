/*
 * Holds typed references to the views of the sample_ranking_category_bottom layout, whose root is
 * a FrameLayout. Both inflate methods end in bind, and so does a caller that already has an
 * inflated root. bind looks up the six required child views and is the only caller of the private
 * constructor. A missing child stops binding with a NullPointerException, so a returned binding
 * has every field set.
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

public final class SampleRankingCategoryBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView rankingCategoryBookBiaosheng;

  @NonNull
  public final LinearLayout rankingCategoryBookLeft;

  @NonNull
  public final LinearLayout rankingCategoryBookList;

  @NonNull
  public final TextView rankingCategoryBookRedu;

  @NonNull
  public final TextView rankingCategoryBookTuijian;

  @NonNull
  public final TextView rankingCategoryBookWanjie;

  /**
   * Private, so instances only come from bind after every view has been found; the references are
   * stored without further checks.
   */
  private SampleRankingCategoryBottomBinding(@NonNull FrameLayout rootView,
      @NonNull TextView rankingCategoryBookBiaosheng, @NonNull LinearLayout rankingCategoryBookLeft,
      @NonNull LinearLayout rankingCategoryBookList, @NonNull TextView rankingCategoryBookRedu,
      @NonNull TextView rankingCategoryBookTuijian, @NonNull TextView rankingCategoryBookWanjie) {
    this.rootView = rootView;
    this.rankingCategoryBookBiaosheng = rankingCategoryBookBiaosheng;
    this.rankingCategoryBookLeft = rankingCategoryBookLeft;
    this.rankingCategoryBookList = rankingCategoryBookList;
    this.rankingCategoryBookRedu = rankingCategoryBookRedu;
    this.rankingCategoryBookTuijian = rankingCategoryBookTuijian;
    this.rankingCategoryBookWanjie = rankingCategoryBookWanjie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleRankingCategoryBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleRankingCategoryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to addView below so that the value handed to bind is the layout root rather than the
    // parent. A null parent with attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.sample_ranking_category_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleRankingCategoryBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id holds the first ID not
    // found. For example, if biaosheng and left are found but ranking_category_book_list is not,
    // the last three views are never searched and that ID is reported.
    missingId: {
      id = R.id.ranking_category_book_biaosheng;
      TextView rankingCategoryBookBiaosheng = ViewBindings.findChildViewById(rootView, id);
      if (rankingCategoryBookBiaosheng == null) {
        break missingId;
      }

      id = R.id.ranking_category_book_left;
      LinearLayout rankingCategoryBookLeft = ViewBindings.findChildViewById(rootView, id);
      if (rankingCategoryBookLeft == null) {
        break missingId;
      }

      id = R.id.ranking_category_book_list;
      LinearLayout rankingCategoryBookList = ViewBindings.findChildViewById(rootView, id);
      if (rankingCategoryBookList == null) {
        break missingId;
      }

      id = R.id.ranking_category_book_redu;
      TextView rankingCategoryBookRedu = ViewBindings.findChildViewById(rootView, id);
      if (rankingCategoryBookRedu == null) {
        break missingId;
      }

      id = R.id.ranking_category_book_tuijian;
      TextView rankingCategoryBookTuijian = ViewBindings.findChildViewById(rootView, id);
      if (rankingCategoryBookTuijian == null) {
        break missingId;
      }

      id = R.id.ranking_category_book_wanjie;
      TextView rankingCategoryBookWanjie = ViewBindings.findChildViewById(rootView, id);
      if (rankingCategoryBookWanjie == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new SampleRankingCategoryBottomBinding((FrameLayout) rootView,
          rankingCategoryBookBiaosheng, rankingCategoryBookLeft, rankingCategoryBookList,
          rankingCategoryBookRedu, rankingCategoryBookTuijian, rankingCategoryBookWanjie);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example
    // com.example.xiaoshuo:id/ranking_category_book_list, which becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
