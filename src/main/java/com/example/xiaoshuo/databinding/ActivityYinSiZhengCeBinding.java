/*
 * Wraps the activity_yin_si_zheng_ce layout so callers reach its root ConstraintLayout and its
 * single WebView through typed fields instead of repeated id lookups. Both inflate overloads
 * inflate the layout and hand the tree to bind. Callers that already hold a view tree can call
 * bind directly. Every path ends in the private constructor, so an instance exists only once the
 * WebView has been found.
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

public final class ActivityYinSiZhengCeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView yinsizhengceActivityWebview;

  private ActivityYinSiZhengCeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView yinsizhengceActivityWebview) {
    this.rootView = rootView;
    this.yinsizhengceActivityWebview = yinsizhengceActivityWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYinSiZhengCeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYinSiZhengCeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params that suit that parent;
    // attaching happens by hand just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yin_si_zheng_ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYinSiZhengCeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, naming the last id looked up.
    int id;
    missingId: {
      id = R.id.yinsizhengce_activity_webview;
      WebView yinsizhengceActivityWebview = ViewBindings.findChildViewById(rootView, id);
      if (yinsizhengceActivityWebview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a tree with any other root
      // type fails here with a ClassCastException rather than at the lookup above.
      return new ActivityYinSiZhengCeBinding((ConstraintLayout) rootView,
          yinsizhengceActivityWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
