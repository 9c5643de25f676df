/*
 * Wraps the activity_yong_hu_xie_yi layout, exposing its root ConstraintLayout and its one WebView
 * as typed fields. inflate creates the view tree and routes it through bind, and bind can also
 * take a tree the caller already owns. The private constructor is reached only after the WebView
 * lookup succeeds, so the public field is set on every instance that bind returns.
 */
package com.example.xiaoshuo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.xiaoshuo.R;

public final class ActivityYongHuXieYiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView yonghuxieyiActivityWebview;

  private ActivityYongHuXieYiBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView yonghuxieyiActivityWebview) {
    this.rootView = rootView;
    this.yonghuxieyiActivityWebview = yonghuxieyiActivityWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYongHuXieYiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYongHuXieYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the inflater build layout params for that
    // parent without adding the view; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_yong_hu_xie_yi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYongHuXieYiBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      id = R.id.yonghuxieyi_activity_webview;
      WebView yonghuxieyiActivityWebview = ViewBindings.findChildViewById(rootView, id);
      if (yonghuxieyiActivityWebview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass; the WebView check above does
      // not test the root's type.
      return new ActivityYongHuXieYiBinding((ConstraintLayout) rootView,
          yonghuxieyiActivityWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
