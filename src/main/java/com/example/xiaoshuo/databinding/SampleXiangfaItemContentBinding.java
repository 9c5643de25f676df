/*
 * Gives typed access to the four TextViews of the sample_xiangfa_item_content layout, whose root
 * is a LinearLayout. Every path through the inflate overloads ends in bind, which finds each
 * required view by ID in a fixed order. bind constructs the binding only when all four are
 * present. The first missing view stops binding with a NullPointerException that names its ID.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class SampleXiangfaItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xiangfaItemContentAddTime;

  @NonNull
  public final TextView xiangfaItemContentBtnDele;

  @NonNull
  public final TextView xiangfaItemContentContent;

  @NonNull
  public final TextView xiangfaItemContentSource;

  private SampleXiangfaItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView xiangfaItemContentAddTime, @NonNull TextView xiangfaItemContentBtnDele,
      @NonNull TextView xiangfaItemContentContent, @NonNull TextView xiangfaItemContentSource) {
    this.rootView = rootView;
    this.xiangfaItemContentAddTime = xiangfaItemContentAddTime;
    this.xiangfaItemContentBtnDele = xiangfaItemContentBtnDele;
    this.xiangfaItemContentContent = xiangfaItemContentContent;
    this.xiangfaItemContentSource = xiangfaItemContentSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleXiangfaItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleXiangfaItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens afterwards
    // through addView, so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.sample_xiangfa_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleXiangfaItemContentBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is add_time, btn_dele, content, source. If add_time and btn_dele are found
    // but xiangfa_item_content_content is not, id holds that ID when the block is left, and source
    // is never searched.
    missingId: {
      id = R.id.xiangfa_item_content_add_time;
      TextView xiangfaItemContentAddTime = ViewBindings.findChildViewById(rootView, id);
      if (xiangfaItemContentAddTime == null) {
        break missingId;
      }

      id = R.id.xiangfa_item_content_btn_dele;
      TextView xiangfaItemContentBtnDele = ViewBindings.findChildViewById(rootView, id);
      if (xiangfaItemContentBtnDele == null) {
        break missingId;
      }

      id = R.id.xiangfa_item_content_content;
      TextView xiangfaItemContentContent = ViewBindings.findChildViewById(rootView, id);
      if (xiangfaItemContentContent == null) {
        break missingId;
      }

      id = R.id.xiangfa_item_content_source;
      TextView xiangfaItemContentSource = ViewBindings.findChildViewById(rootView, id);
      if (xiangfaItemContentSource == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown after all four views were found.
      return new SampleXiangfaItemContentBinding((LinearLayout) rootView,
          xiangfaItemContentAddTime, xiangfaItemContentBtnDele, xiangfaItemContentContent,
          xiangfaItemContentSource);
    }
    // Reached only after a break; getResourceName gives a name like
    // com.example.xiaoshuo:id/xiangfa_item_content_content for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
