/*
 * Holds the two views of the sample_haokan_row layout, a TextView and a LinearLayout, beneath a
 * FrameLayout root. inflate builds the tree and passes it to bind. bind looks up both ids and
 * either returns a fully populated holder or throws with the resource name of the first id it
 * could not find.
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

public final class SampleHaokanRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView haokanRowChapterTitle;

  @NonNull
  public final LinearLayout haokanRowDataList;

  private SampleHaokanRowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView haokanRowChapterTitle, @NonNull LinearLayout haokanRowDataList) {
    this.rootView = rootView;
    this.haokanRowChapterTitle = haokanRowChapterTitle;
    this.haokanRowDataList = haokanRowDataList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleHaokanRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleHaokanRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching layout params without attaching it. Attaching happens only
    // through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sample_haokan_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleHaokanRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.haokan_row_chapter_title;
      TextView haokanRowChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (haokanRowChapterTitle == null) {
        break missingId;
      }

      // Reached only if the title lookup succeeded. If this one fails, id holds
      // haokan_row_data_list, and that is the name reported.
      id = R.id.haokan_row_data_list;
      LinearLayout haokanRowDataList = ViewBindings.findChildViewById(rootView, id);
      if (haokanRowDataList == null) {
        break missingId;
      }

      return new SampleHaokanRowBinding((FrameLayout) rootView, haokanRowChapterTitle,
          haokanRowDataList);
    }
    // getResourceName turns the integer id back into its package:type/name form so the message
    // names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
