/*
 * Holds typed references to the views of the fragment_home layout: a ConstraintLayout root, a
 * search EditText, a history LinearLayout, a TabLayout, a TextView and a ViewPager. Callers either
 * call inflate, which builds the tree and passes it to bind, or hand an existing tree straight to
 * bind. bind finds every child by ID before it builds the object, so a finished binding never
 * holds a null field.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Each view field is final and set once, so it keeps pointing at the views found at bind time even
 * if the tree changes later.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final LinearLayout homeFragmentHistory;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvSearchConform;

  @NonNull
  public final ViewPager vpContent;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearchKey,
      @NonNull LinearLayout homeFragmentHistory, @NonNull TabLayout tabs,
      @NonNull TextView tvSearchConform, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.etSearchKey = etSearchKey;
    this.homeFragmentHistory = homeFragmentHistory;
    this.tabs = tabs;
    this.tvSearchConform = tvSearchConform;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters. Attaching is left to addView below, so parent must be non-null whenever
    // attachToParent is true, or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.et_search_key;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.home_fragment_history;
      LinearLayout homeFragmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentHistory == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_search_conform;
      TextView tvSearchConform = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchConform == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, etSearchKey, homeFragmentHistory,
          tabs, tvSearchConform, vpContent);
    }
    // id still holds the ID whose lookup failed. If both tabs and vp_content are absent, the
    // message names only tabs, in the full package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
