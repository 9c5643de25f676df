/*
 * Gives typed access to the activity_fen_lei layout, whose root must be a ConstraintLayout holding
 * a TabLayout and a ViewPager. Both inflate overloads pass the tree to bind, which finds the two
 * views in order and builds the binding only when both are present. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFenLeiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout fenlaiActivityTabs;

  @NonNull
  public final ViewPager fenleiActivityVp;

  private ActivityFenLeiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout fenlaiActivityTabs, @NonNull ViewPager fenleiActivityVp) {
    this.rootView = rootView;
    this.fenlaiActivityTabs = fenlaiActivityTabs;
    this.fenleiActivityVp = fenleiActivityVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenLeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenLeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attachToRoot is false, and a true
    // attachToParent then requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_fen_lei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenLeiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the tabs view is missing, the break fires at once and the ViewPager is never looked up,
    // so the message names fenlai_activity_tabs even if both are absent.
    missingId: {
      id = R.id.fenlai_activity_tabs;
      TabLayout fenlaiActivityTabs = ViewBindings.findChildViewById(rootView, id);
      if (fenlaiActivityTabs == null) {
        break missingId;
      }

      id = R.id.fenlei_activity_vp;
      ViewPager fenleiActivityVp = ViewBindings.findChildViewById(rootView, id);
      if (fenleiActivityVp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree is not rooted in a ConstraintLayout,
      // and that check happens only after both lookups succeed.
      return new ActivityFenLeiBinding((ConstraintLayout) rootView, fenlaiActivityTabs,
          fenleiActivityVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
