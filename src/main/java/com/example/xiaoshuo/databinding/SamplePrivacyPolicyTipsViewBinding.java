/*
 * Wraps the sample_privacy_policy_tips_view layout, a FrameLayout root with two Buttons and two
 * TextViews, in a holder with typed fields. inflate builds the view tree and forwards it to bind.
 * bind looks up each id in turn and calls the private constructor only after all four are found,
 * so callers never get a holder with a null field. If any view is missing, bind throws an
 * exception naming its resource.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class SamplePrivacyPolicyTipsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDpppAgree;

  @NonNull
  public final Button btnDpppDisagree;

  @NonNull
  public final TextView tvDpppContent;

  @NonNull
  public final TextView tvDpppTitle;

  private SamplePrivacyPolicyTipsViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDpppAgree, @NonNull Button btnDpppDisagree, @NonNull TextView tvDpppContent,
      @NonNull TextView tvDpppTitle) {
    this.rootView = rootView;
    this.btnDpppAgree = btnDpppAgree;
    this.btnDpppDisagree = btnDpppDisagree;
    this.tvDpppContent = tvDpppContent;
    this.tvDpppTitle = tvDpppTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SamplePrivacyPolicyTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SamplePrivacyPolicyTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params, and attaching is deferred to the addView below. That
    // branch requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sample_privacy_policy_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SamplePrivacyPolicyTipsViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order is btn_dppp_agree, btn_dppp_disagree, tv_dppp_content, then
      // tv_dppp_title. When several views are missing, the first in this order is reported.
      id = R.id.btn_dppp_agree;
      Button btnDpppAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnDpppAgree == null) {
        break missingId;
      }

      id = R.id.btn_dppp_disagree;
      Button btnDpppDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDpppDisagree == null) {
        break missingId;
      }

      id = R.id.tv_dppp_content;
      TextView tvDpppContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDpppContent == null) {
        break missingId;
      }

      id = R.id.tv_dppp_title;
      TextView tvDpppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDpppTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws a
      // ClassCastException.
      return new SamplePrivacyPolicyTipsViewBinding((FrameLayout) rootView, btnDpppAgree,
          btnDpppDisagree, tvDpppContent, tvDpppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
