/*
 * Wraps the inflated fragment_dashboard layout, whose root is a NestedScrollView, and holds typed
 * references to five views inside it. inflate creates the view tree and passes its root to bind.
 * bind resolves each id in turn and either returns a complete binding or throws for the first id
 * it cannot find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText bookselfSearchKey;

  @NonNull
  public final LinearLayout bookshelfPanel;

  @NonNull
  public final TextView dashboardFragmentEditButton;

  @NonNull
  public final LinearLayout dashboardFragmentHistory;

  @NonNull
  public final TextView tvSearchConform;

  /**
   * Only bind calls this, after it has checked that every argument is non-null.
   */
  private FragmentDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText bookselfSearchKey, @NonNull LinearLayout bookshelfPanel,
      @NonNull TextView dashboardFragmentEditButton, @NonNull LinearLayout dashboardFragmentHistory,
      @NonNull TextView tvSearchConform) {
    this.rootView = rootView;
    this.bookselfSearchKey = bookselfSearchKey;
    this.bookshelfPanel = bookshelfPanel;
    this.dashboardFragmentEditButton = dashboardFragmentEditButton;
    this.dashboardFragmentHistory = dashboardFragmentHistory;
    this.tvSearchConform = tvSearchConform;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // needs; the root is attached by hand only when asked, and a null parent with attachToParent
    // true throws in addView.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Records the id being resolved, so that the code after the block can report which one failed.
    int id;
    // Every null lookup leaves this block early, so the constructor call is reached only if all
    // five views exist.
    missingId: {
      id = R.id.bookself_search_key;
      EditText bookselfSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (bookselfSearchKey == null) {
        break missingId;
      }

      id = R.id.bookshelf_panel;
      LinearLayout bookshelfPanel = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfPanel == null) {
        break missingId;
      }

      id = R.id.dashboard_fragment_edit_button;
      TextView dashboardFragmentEditButton = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFragmentEditButton == null) {
        break missingId;
      }

      id = R.id.dashboard_fragment_history;
      LinearLayout dashboardFragmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFragmentHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_conform;
      TextView tvSearchConform = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchConform == null) {
        break missingId;
      }

      // If the root view is not a NestedScrollView, this cast throws ClassCastException even
      // though every child lookup succeeded.
      return new FragmentDashboardBinding((NestedScrollView) rootView, bookselfSearchKey,
          bookshelfPanel, dashboardFragmentEditButton, dashboardFragmentHistory, tvSearchConform);
    }
    // The message carries the full resource name of the id that was not found, for example
    // com.example.xiaoshuo:id/bookshelf_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
