/*
 * Binds the fragment_boy layout, whose root is a NestedScrollView. It exposes two TextViews, two
 * LinearLayout panels, two TabLayouts and two ViewPagers as fields. inflate creates the tree and
 * passes it to bind. bind resolves the eight ids one after another and builds the binding only
 * when every lookup returns a view. The first missing id ends the lookups, and bind throws with
 * that id's resource name. Nothing here sets up the widgets or connects them to each other.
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

public final class FragmentBoyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView boyFragmentAllCategory;

  @NonNull
  public final TextView boyFragmentChangeSuggest;

  @NonNull
  public final LinearLayout recommandBoyPanel;

  @NonNull
  public final LinearLayout recommandLikeBoyPanel;

  @NonNull
  public final TabLayout tabsBoyCateory;

  @NonNull
  public final TabLayout tabsBoyRanking;

  @NonNull
  public final ViewPager vpBoyCategory;

  @NonNull
  public final ViewPager vpBoyRanking;

  private FragmentBoyBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView boyFragmentAllCategory, @NonNull TextView boyFragmentChangeSuggest,
      @NonNull LinearLayout recommandBoyPanel, @NonNull LinearLayout recommandLikeBoyPanel,
      @NonNull TabLayout tabsBoyCateory, @NonNull TabLayout tabsBoyRanking,
      @NonNull ViewPager vpBoyCategory, @NonNull ViewPager vpBoyRanking) {
    this.rootView = rootView;
    this.boyFragmentAllCategory = boyFragmentAllCategory;
    this.boyFragmentChangeSuggest = boyFragmentChangeSuggest;
    this.recommandBoyPanel = recommandBoyPanel;
    this.recommandLikeBoyPanel = recommandLikeBoyPanel;
    this.tabsBoyCateory = tabsBoyCateory;
    this.tabsBoyRanking = tabsBoyRanking;
    this.vpBoyCategory = vpBoyCategory;
    this.vpBoyRanking = vpBoyRanking;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the scroll view layout params for that container; the view
    // joins the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoyBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      // The lookups run in field order, and the first null wins. If vp_boy_category is absent
      // while all earlier ids exist, six lookups succeed, the seventh breaks, and the message
      // names vp_boy_category. vp_boy_ranking is never checked.
      id = R.id.boy_fragment_all_category;
      TextView boyFragmentAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (boyFragmentAllCategory == null) {
        break missingId;
      }

      id = R.id.boy_fragment_change_suggest;
      TextView boyFragmentChangeSuggest = ViewBindings.findChildViewById(rootView, id);
      if (boyFragmentChangeSuggest == null) {
        break missingId;
      }

      id = R.id.recommand_boy_panel;
      LinearLayout recommandBoyPanel = ViewBindings.findChildViewById(rootView, id);
      if (recommandBoyPanel == null) {
        break missingId;
      }

      id = R.id.recommand_like_boy_panel;
      LinearLayout recommandLikeBoyPanel = ViewBindings.findChildViewById(rootView, id);
      if (recommandLikeBoyPanel == null) {
        break missingId;
      }

      // The two TabLayouts and the two ViewPagers are stored as independent fields. Nothing in
      // this class pairs a tab strip with its pager, so the caller has to make that link.
      id = R.id.tabs_boy_cateory;
      TabLayout tabsBoyCateory = ViewBindings.findChildViewById(rootView, id);
      if (tabsBoyCateory == null) {
        break missingId;
      }

      id = R.id.tabs_boy_ranking;
      TabLayout tabsBoyRanking = ViewBindings.findChildViewById(rootView, id);
      if (tabsBoyRanking == null) {
        break missingId;
      }

      id = R.id.vp_boy_category;
      ViewPager vpBoyCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpBoyCategory == null) {
        break missingId;
      }

      id = R.id.vp_boy_ranking;
      ViewPager vpBoyRanking = ViewBindings.findChildViewById(rootView, id);
      if (vpBoyRanking == null) {
        break missingId;
      }

      // All eight children have been found by this point. The cast still requires the layout root
      // to be a NestedScrollView, or bind fails here with a ClassCastException.
      return new FragmentBoyBinding((NestedScrollView) rootView, boyFragmentAllCategory,
          boyFragmentChangeSuggest, recommandBoyPanel, recommandLikeBoyPanel, tabsBoyCateory,
          tabsBoyRanking, vpBoyCategory, vpBoyRanking);
    }
    // The id field holds whichever lookup failed last, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
