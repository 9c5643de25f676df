/*
 * Wraps the inflated fragment_girl layout, a NestedScrollView root holding eight required views:
 * two TextViews, two LinearLayout panels, two Material TabLayouts and two ViewPagers. inflate
 * builds the view tree and forwards its root to bind. bind resolves the ids one after another and
 * returns a binding only if all eight are found, so every public field is non-null. Otherwise it
 * throws a NullPointerException that carries the resource name of the first id it could not find.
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

public final class FragmentGirlBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView girlFragmentAllCategory;

  @NonNull
  public final TextView girlFragmentChangeSuggest;

  @NonNull
  public final LinearLayout recommandGirlPanel;

  @NonNull
  public final LinearLayout recommandLikeGirlPanel;

  /**
   * The TabLayout fields are the Material Components class, so the views with these ids must be
   * that class or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final TabLayout tabsGirlCateory;

  @NonNull
  public final TabLayout tabsGirlRanking;

  /**
   * Declared as the support-library ViewPager, not ViewPager2; a view of another pager class with
   * this id fails the cast in bind.
   */
  @NonNull
  public final ViewPager vpGirlCategory;

  @NonNull
  public final ViewPager vpGirlRanking;

  /**
   * Parameters come in the same order as the fields; bind must pass its locals in this order, and
   * because pairs share a type, such as the two TabLayouts, a swap would still compile.
   */
  private FragmentGirlBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView girlFragmentAllCategory, @NonNull TextView girlFragmentChangeSuggest,
      @NonNull LinearLayout recommandGirlPanel, @NonNull LinearLayout recommandLikeGirlPanel,
      @NonNull TabLayout tabsGirlCateory, @NonNull TabLayout tabsGirlRanking,
      @NonNull ViewPager vpGirlCategory, @NonNull ViewPager vpGirlRanking) {
    this.rootView = rootView;
    this.girlFragmentAllCategory = girlFragmentAllCategory;
    this.girlFragmentChangeSuggest = girlFragmentChangeSuggest;
    this.recommandGirlPanel = recommandGirlPanel;
    this.recommandLikeGirlPanel = recommandLikeGirlPanel;
    this.tabsGirlCateory = tabsGirlCateory;
    this.tabsGirlRanking = tabsGirlRanking;
    this.vpGirlCategory = vpGirlCategory;
    this.vpGirlRanking = vpGirlRanking;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGirlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind needs, while parent still
    // supplies layout params; the view is attached only through addView below.
    View root = inflater.inflate(R.layout.fragment_girl, parent, false);
    // A null parent together with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGirlBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it names the failing view when control leaves the block.
    int id;
    // Leaving this labelled block by break is the only path to the throw; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.girl_fragment_all_category;
      TextView girlFragmentAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (girlFragmentAllCategory == null) {
        break missingId;
      }

      id = R.id.girl_fragment_change_suggest;
      TextView girlFragmentChangeSuggest = ViewBindings.findChildViewById(rootView, id);
      if (girlFragmentChangeSuggest == null) {
        break missingId;
      }

      id = R.id.recommand_girl_panel;
      LinearLayout recommandGirlPanel = ViewBindings.findChildViewById(rootView, id);
      if (recommandGirlPanel == null) {
        break missingId;
      }

      id = R.id.recommand_like_girl_panel;
      LinearLayout recommandLikeGirlPanel = ViewBindings.findChildViewById(rootView, id);
      if (recommandLikeGirlPanel == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if tabs_girl_cateory and vp_girl_ranking are both
      // absent, the exception names tabs_girl_cateory because it is checked first.
      id = R.id.tabs_girl_cateory;
      TabLayout tabsGirlCateory = ViewBindings.findChildViewById(rootView, id);
      if (tabsGirlCateory == null) {
        break missingId;
      }

      id = R.id.tabs_girl_ranking;
      TabLayout tabsGirlRanking = ViewBindings.findChildViewById(rootView, id);
      if (tabsGirlRanking == null) {
        break missingId;
      }

      id = R.id.vp_girl_category;
      ViewPager vpGirlCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpGirlCategory == null) {
        break missingId;
      }

      id = R.id.vp_girl_ranking;
      ViewPager vpGirlRanking = ViewBindings.findChildViewById(rootView, id);
      if (vpGirlRanking == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a NestedScrollView or the
      // cast throws ClassCastException.
      return new FragmentGirlBinding((NestedScrollView) rootView, girlFragmentAllCategory,
          girlFragmentChangeSuggest, recommandGirlPanel, recommandLikeGirlPanel, tabsGirlCateory,
          tabsGirlRanking, vpGirlCategory, vpGirlRanking);
    }
    // getResourceName yields a name of the form com.example.xiaoshuo:id/recommand_girl_panel for
    // the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
