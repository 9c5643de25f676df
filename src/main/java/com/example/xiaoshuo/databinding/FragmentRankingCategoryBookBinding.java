/*
 * Wraps the fragment_ranking_category_book layout, a FrameLayout root, and exposes six of its
 * children: four TextViews and two LinearLayouts. inflate builds the tree and passes it to bind.
 * bind looks up each child by ID in a fixed order and calls the private constructor only when all
 * six exist. Otherwise it throws a NullPointerException that carries the resource name of the
 * first ID it could not find.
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

public final class FragmentRankingCategoryBookBinding implements ViewBinding {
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
   * Private, and reached only from bind. The fields are final, so they keep the views that were
   * found when the binding was created.
   */
  private FragmentRankingCategoryBookBinding(@NonNull FrameLayout rootView,
      @NonNull TextView rankingCategoryBookBiaosheng,
      @NonNull LinearLayout rankingCategoryBookLeft,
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
    // Returns the FrameLayout passed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentRankingCategoryBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not part of
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingCategoryBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent only supplies layout
    // parameters. The later addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ranking_category_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingCategoryBookBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The six lookups run in field order. id is updated before each one so that, after a break,
      // it still names the view that could not be found.
      id = R.id.ranking_category_book_biaosheng;
      TextView rankingCategoryBookBiaosheng = ViewBindings.findChildViewById(rootView, id);
      if (rankingCategoryBookBiaosheng == null) {
        break missingId;
      }

      id = R.id.ranking_category_book_left;
      // Each assignment casts the result to the declared type. A view of another class under this
      // ID throws ClassCastException, not the missing-view exception.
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

      // By this point all six children are non-null. The cast requires the layout's root element
      // to be a FrameLayout.
      return new FragmentRankingCategoryBookBinding((FrameLayout) rootView,
          rankingCategoryBookBiaosheng, rankingCategoryBookLeft, rankingCategoryBookList,
          rankingCategoryBookRedu, rankingCategoryBookTuijian, rankingCategoryBookWanjie);
    }
    // Only the first absent view is reported. If ranking_category_book_redu and
    // ranking_category_book_wanjie are both missing, bind stopped at redu, so only that name
    // appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
