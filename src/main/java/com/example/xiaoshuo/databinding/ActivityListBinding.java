/*
 * Gives typed access to the two views of the activity_list layout, a LinearLayout and a ListView
 * under a ConstraintLayout root. The inflate overloads build the tree and hand it to bind. bind
 * constructs the binding only after both views are found, so neither field is null in a returned
 * binding.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listActivityBack;

  @NonNull
  public final ListView listActivityResult;

  private ActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listActivityBack, @NonNull ListView listActivityResult) {
    this.rootView = rootView;
    this.listActivityBack = listActivityBack;
    this.listActivityResult = listActivityResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because the root is added with addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // If list_activity_back is missing, the break happens with id still set to it, so
    // list_activity_result is never looked up and only the first absence is reported.
    missingId: {
      id = R.id.list_activity_back;
      LinearLayout listActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (listActivityBack == null) {
        break missingId;
      }

      id = R.id.list_activity_result;
      ListView listActivityResult = ViewBindings.findChildViewById(rootView, id);
      if (listActivityResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityListBinding((ConstraintLayout) rootView, listActivityBack,
          listActivityResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
