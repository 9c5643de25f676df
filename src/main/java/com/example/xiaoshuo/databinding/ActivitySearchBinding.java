/*
 * Gives typed access to five views of the activity_search layout under a ConstraintLayout root,
 * including a FlexGridLayout from the app's ui.components package and the EditText at
 * search_activity_search_key. Both inflate overloads route the new tree through bind, which also
 * works on a tree inflated elsewhere. bind builds the binding only after every lookup succeeds,
 * leaving each public field non-null. The binding stores references only.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;
import com.example.xiaoshuo.ui.components.FlexGridLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchActivityBack;

  @NonNull
  public final LinearLayout searchActivityGaorenqiPanel;

  @NonNull
  public final FlexGridLayout searchActivityHotKeywordPanel;

  @NonNull
  public final TextView searchActivityMoreCategory;

  @NonNull
  public final EditText searchActivitySearchKey;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchActivityBack, @NonNull LinearLayout searchActivityGaorenqiPanel,
      @NonNull FlexGridLayout searchActivityHotKeywordPanel,
      @NonNull TextView searchActivityMoreCategory, @NonNull EditText searchActivitySearchKey) {
    this.rootView = rootView;
    this.searchActivityBack = searchActivityBack;
    this.searchActivityGaorenqiPanel = searchActivityGaorenqiPanel;
    this.searchActivityHotKeywordPanel = searchActivityHotKeywordPanel;
    this.searchActivityMoreCategory = searchActivityMoreCategory;
    this.searchActivitySearchKey = searchActivitySearchKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching is a separate addView, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id on the lookup that failed and skips the return. The view found for
    // search_activity_hot_keyword_panel must be a FlexGridLayout, since the result is assigned to
    // that type; a view of another class under that ID throws ClassCastException.
    missingId: {
      id = R.id.search_activity_back;
      ImageView searchActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (searchActivityBack == null) {
        break missingId;
      }

      id = R.id.search_activity_gaorenqi_panel;
      LinearLayout searchActivityGaorenqiPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchActivityGaorenqiPanel == null) {
        break missingId;
      }

      id = R.id.search_activity_hot_keyword_panel;
      FlexGridLayout searchActivityHotKeywordPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchActivityHotKeywordPanel == null) {
        break missingId;
      }

      id = R.id.search_activity_more_category;
      TextView searchActivityMoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchActivityMoreCategory == null) {
        break missingId;
      }

      id = R.id.search_activity_search_key;
      EditText searchActivitySearchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchActivitySearchKey == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, searchActivityBack,
          searchActivityGaorenqiPanel, searchActivityHotKeywordPanel, searchActivityMoreCategory,
          searchActivitySearchKey);
    }
    // The message ends with a name such as com.example.xiaoshuo:id/search_activity_more_category
    // when that is the first absent view in ID-name order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
