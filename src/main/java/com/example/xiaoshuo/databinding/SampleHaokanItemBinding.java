/*
 * Binds the sample_haokan_item layout, a FrameLayout root containing three TextViews and one
 * LinearLayout, and exposes them as public final fields. Callers either inflate a fresh tree or
 * pass an existing one to bind, and both paths end in bind. bind resolves each id in turn and
 * builds the holder only when all four views are found; otherwise it throws, naming the id that
 * was absent.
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

public final class SampleHaokanItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView haokanItemAddTime;

  @NonNull
  public final TextView haokanItemBtnDele;

  @NonNull
  public final LinearLayout haokanItemContainer;

  @NonNull
  public final TextView haokanItemContent;

  private SampleHaokanItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView haokanItemAddTime, @NonNull TextView haokanItemBtnDele,
      @NonNull LinearLayout haokanItemContainer, @NonNull TextView haokanItemContent) {
    this.rootView = rootView;
    this.haokanItemAddTime = haokanItemAddTime;
    this.haokanItemBtnDele = haokanItemBtnDele;
    this.haokanItemContainer = haokanItemContainer;
    this.haokanItemContent = haokanItemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleHaokanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleHaokanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attach set to false. Attaching is done by
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sample_haokan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleHaokanItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.haokan_item_add_time;
      TextView haokanItemAddTime = ViewBindings.findChildViewById(rootView, id);
      if (haokanItemAddTime == null) {
        break missingId;
      }

      // If this lookup fails, id stays at haokan_item_btn_dele. The remaining lookups are skipped,
      // and that name is the one reported.
      id = R.id.haokan_item_btn_dele;
      TextView haokanItemBtnDele = ViewBindings.findChildViewById(rootView, id);
      if (haokanItemBtnDele == null) {
        break missingId;
      }

      id = R.id.haokan_item_container;
      LinearLayout haokanItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (haokanItemContainer == null) {
        break missingId;
      }

      id = R.id.haokan_item_content;
      TextView haokanItemContent = ViewBindings.findChildViewById(rootView, id);
      if (haokanItemContent == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The cast needs the layout's root to
      // be a FrameLayout.
      return new SampleHaokanItemBinding((FrameLayout) rootView, haokanItemAddTime,
          haokanItemBtnDele, haokanItemContainer, haokanItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
