/*
 * Wraps the fragment_hot layout, whose root is a NestedScrollView, and exposes nine of its child
 * views as final fields: three TextViews, two LinearLayout panels, and two TabLayout and ViewPager
 * pairs. The inflate overloads create the view tree from the layout resource and then delegate to
 * bind. bind can also be used alone on a tree that already exists. It looks up each child in a
 * fixed order and either returns a complete binding or throws for the first ID it cannot find.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHotBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView hotFragmentAllCategory;

  @NonNull
  public final TextView hotFragmentChangeSuggest;

  @NonNull
  public final TextView hotFragmentRankingAll;

  @NonNull
  public final LinearLayout recommandLikePanel;

  @NonNull
  public final LinearLayout recommandPanel;

  @NonNull
  public final TabLayout tabsHotCateory;

  @NonNull
  public final TabLayout tabsRanking;

  @NonNull
  public final ViewPager vpHotCategory;

  @NonNull
  public final ViewPager vpRanking;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already checked for null.
   */
  private FragmentHotBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView hotFragmentAllCategory, @NonNull TextView hotFragmentChangeSuggest,
      @NonNull TextView hotFragmentRankingAll, @NonNull LinearLayout recommandLikePanel,
      @NonNull LinearLayout recommandPanel, @NonNull TabLayout tabsHotCateory,
      @NonNull TabLayout tabsRanking, @NonNull ViewPager vpHotCategory,
      @NonNull ViewPager vpRanking) {
    this.rootView = rootView;
    this.hotFragmentAllCategory = hotFragmentAllCategory;
    this.hotFragmentChangeSuggest = hotFragmentChangeSuggest;
    this.hotFragmentRankingAll = hotFragmentRankingAll;
    this.recommandLikePanel = recommandLikePanel;
    this.recommandPanel = recommandPanel;
    this.tabsHotCateory = tabsHotCateory;
    this.tabsRanking = tabsRanking;
    this.vpHotCategory = vpHotCategory;
    this.vpRanking = vpRanking;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView on every call, typed so that callers can use scroll
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the layout's root element have no parent to build
    // layout parameters from until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards still lets a non-null
    // parent supply layout parameters. If attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The nine lookups run in the order of the fields. id is reassigned before each one so that
      // the code after the block knows which ID failed.
      id = R.id.hot_fragment_all_category;
      // The lookup result is cast to the declared type when it is assigned. A view that carries
      // this ID but has a different class raises ClassCastException, not the missing-view error.
      TextView hotFragmentAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (hotFragmentAllCategory == null) {
        break missingId;
      }

      id = R.id.hot_fragment_change_suggest;
      TextView hotFragmentChangeSuggest = ViewBindings.findChildViewById(rootView, id);
      if (hotFragmentChangeSuggest == null) {
        break missingId;
      }

      id = R.id.hot_fragment_ranking_all;
      TextView hotFragmentRankingAll = ViewBindings.findChildViewById(rootView, id);
      if (hotFragmentRankingAll == null) {
        break missingId;
      }

      id = R.id.recommand_like_panel;
      LinearLayout recommandLikePanel = ViewBindings.findChildViewById(rootView, id);
      if (recommandLikePanel == null) {
        break missingId;
      }

      id = R.id.recommand_panel;
      LinearLayout recommandPanel = ViewBindings.findChildViewById(rootView, id);
      if (recommandPanel == null) {
        break missingId;
      }

      id = R.id.tabs_hot_cateory;
      TabLayout tabsHotCateory = ViewBindings.findChildViewById(rootView, id);
      if (tabsHotCateory == null) {
        break missingId;
      }

      id = R.id.tabs_ranking;
      TabLayout tabsRanking = ViewBindings.findChildViewById(rootView, id);
      if (tabsRanking == null) {
        break missingId;
      }

      id = R.id.vp_hot_category;
      ViewPager vpHotCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpHotCategory == null) {
        break missingId;
      }

      id = R.id.vp_ranking;
      ViewPager vpRanking = ViewBindings.findChildViewById(rootView, id);
      if (vpRanking == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed. Every child has been found
      // by this point.
      return new FragmentHotBinding((NestedScrollView) rootView, hotFragmentAllCategory,
          hotFragmentChangeSuggest, hotFragmentRankingAll, recommandLikePanel, recommandPanel,
          tabsHotCateory, tabsRanking, vpHotCategory, vpRanking);
    }
    // Reached only through a break. If, for example, tabs_ranking and vp_ranking are both absent,
    // the loop stopped at tabs_ranking, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
