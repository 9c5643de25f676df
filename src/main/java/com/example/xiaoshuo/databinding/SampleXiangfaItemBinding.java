/*
 * Binds the sample_xiangfa_item layout: a FrameLayout root with a TextView and a LinearLayout
 * child. The inflate methods create the tree and hand it to bind, which finds both children and
 * builds the binding. If either child is missing, bind throws a NullPointerException whose message
 * carries the resource name of the first absent ID.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class SampleXiangfaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView xiangfaItemChapterTitle;

  @NonNull
  public final LinearLayout xiangfaItemDataList;

  private SampleXiangfaItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView xiangfaItemChapterTitle, @NonNull LinearLayout xiangfaItemDataList) {
    this.rootView = rootView;
    this.xiangfaItemChapterTitle = xiangfaItemChapterTitle;
    this.xiangfaItemDataList = xiangfaItemDataList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleXiangfaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleXiangfaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent when attachToParent is true; a null
    // parent with true throws from addView.
    View root = inflater.inflate(R.layout.sample_xiangfa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleXiangfaItemBinding bind(@NonNull View rootView) {
    int id;
    // The chapter title is searched first; if it is missing, the break happens before
    // xiangfa_item_data_list is looked up, so only the title's ID is reported.
    missingId: {
      id = R.id.xiangfa_item_chapter_title;
      TextView xiangfaItemChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (xiangfaItemChapterTitle == null) {
        break missingId;
      }

      id = R.id.xiangfa_item_data_list;
      LinearLayout xiangfaItemDataList = ViewBindings.findChildViewById(rootView, id);
      if (xiangfaItemDataList == null) {
        break missingId;
      }

      // Both children were found; the cast requires the layout root to be a FrameLayout.
      return new SampleXiangfaItemBinding((FrameLayout) rootView, xiangfaItemChapterTitle,
          xiangfaItemDataList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
