/*
 * Gives typed access to six views of the activity_history layout, rooted in a FrameLayout. Both
 * inflate overloads build the view tree and pass it to bind, which can also be called on a tree
 * inflated elsewhere. bind finds every view before calling the private constructor, so each field
 * of a returned binding is non-null. The binding only holds references; the views belong to the
 * layout tree.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView historyActivityBack;

  @NonNull
  public final TextView historyActivityDelete;

  @NonNull
  public final LinearLayout historyActivityEditPanel;

  @NonNull
  public final LinearLayout historyActivityHistoryPanel;

  @NonNull
  public final TextView historyActivitySelectAll;

  @NonNull
  public final TextView historyBookEdit;

  private ActivityHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView historyActivityBack, @NonNull TextView historyActivityDelete,
      @NonNull LinearLayout historyActivityEditPanel,
      @NonNull LinearLayout historyActivityHistoryPanel,
      @NonNull TextView historyActivitySelectAll, @NonNull TextView historyBookEdit) {
    this.rootView = rootView;
    this.historyActivityBack = historyActivityBack;
    this.historyActivityDelete = historyActivityDelete;
    this.historyActivityEditPanel = historyActivityEditPanel;
    this.historyActivityHistoryPanel = historyActivityHistoryPanel;
    this.historyActivitySelectAll = historyActivitySelectAll;
    this.historyBookEdit = historyBookEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params from it, but
    // leaves attaching to the next step. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the ID whose lookup just failed, and skips the return below;
    // the return is reached only when all six views are found. Lookups go in ID-name order, so if
    // history_activity_delete and history_book_edit are both absent, the delete one is named.
    missingId: {
      id = R.id.history_activity_back;
      ImageView historyActivityBack = ViewBindings.findChildViewById(rootView, id);
      if (historyActivityBack == null) {
        break missingId;
      }

      id = R.id.history_activity_delete;
      TextView historyActivityDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyActivityDelete == null) {
        break missingId;
      }

      id = R.id.history_activity_edit_panel;
      LinearLayout historyActivityEditPanel = ViewBindings.findChildViewById(rootView, id);
      if (historyActivityEditPanel == null) {
        break missingId;
      }

      id = R.id.history_activity_history_panel;
      LinearLayout historyActivityHistoryPanel = ViewBindings.findChildViewById(rootView, id);
      if (historyActivityHistoryPanel == null) {
        break missingId;
      }

      id = R.id.history_activity_select_all;
      TextView historyActivitySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (historyActivitySelectAll == null) {
        break missingId;
      }

      id = R.id.history_book_edit;
      TextView historyBookEdit = ViewBindings.findChildViewById(rootView, id);
      if (historyBookEdit == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityHistoryBinding((FrameLayout) rootView, historyActivityBack,
          historyActivityDelete, historyActivityEditPanel, historyActivityHistoryPanel,
          historyActivitySelectAll, historyBookEdit);
    }
    // getResourceName yields the full name, e.g. com.example.xiaoshuo:id/history_book_edit, and
    // the unchecked exception also escapes from inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
