/*
 * Inflates R.layout.fragment_notifications and gathers its tab strip and pager into one holder
 * along with the root LinearLayout. Both inflate overloads end in bind, which looks the two views
 * up by id and throws, naming the id, if either is absent.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.xiaoshuo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed references to the tab strip and pager in R.layout.fragment_notifications, whose root is a
 * LinearLayout. Both are guaranteed non-null by bind.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout notificationFragmentTabs;

  @NonNull
  public final ViewPager notificationFragmentVp;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout notificationFragmentTabs, @NonNull ViewPager notificationFragmentVp) {
    this.rootView = rootView;
    this.notificationFragmentTabs = notificationFragmentTabs;
    this.notificationFragmentVp = notificationFragmentVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout parameters against,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand, so passing attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and reaches the throw with id still set to
    // the lookup that failed; a missing pager, for example, leaves id at
    // R.id.notification_fragment_vp.
    missingId: {
      id = R.id.notification_fragment_tabs;
      TabLayout notificationFragmentTabs = ViewBindings.findChildViewById(rootView, id);
      if (notificationFragmentTabs == null) {
        break missingId;
      }

      id = R.id.notification_fragment_vp;
      ViewPager notificationFragmentVp = ViewBindings.findChildViewById(rootView, id);
      if (notificationFragmentVp == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentNotificationsBinding((LinearLayout) rootView, notificationFragmentTabs,
          notificationFragmentVp);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
